/*
 * Converts or acts on one argument according to kind. Kinds 0 and 1 ignore it, 2 splits a text
 * span into original and link-styled copies, and 3 writes a marker property. Kind 4 builds a
 * Float3 from a list, and 5 resynchronises seek progress after observing. Kinds 6 to 23 convert
 * between packed longs, boxed numbers, Rect and the Vector types; 24 and 26 reject null; 28 and
 * every unlisted kind pick one half of a DualValue.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Each kind selects one conversion or side effect; the argument must already have the type that
 * case casts it to, or a ClassCastException follows.
 */
// Kinds of ValueConverter that nothing constructs; they wait here.
public final class ValueConverter implements Function1 {
    public final byte kind;

    public ValueConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object paramObject) {
        byte b = this.kind;
        List list;
        switch (b) {
        case 0:
            return Unit.a;
        case 1:
            return Unit.a;
        // Yields a one-element array for a plain span. When the item is a LinkItem with any style
        // set, it yields two elements instead: the original, then a copy over the same start and
        // end with the link's base style. Either array goes to ej.g.
        case 2: {
            SpanRange spanRange = (SpanRange)paramObject;
            Object item = spanRange.item;
            if (item instanceof LinkItem) {
                LinkStyles styles = ((LinkItem)item).styles();
                // A link with only second, third or fourth set still gets the styled copy, using
                // the empty fallback style.
                if (styles != null && (styles.first != null || styles.second != null || styles.third != null || styles.fourth != null)) {
                    Object object = spanRange.item;
                    object.getClass();
                    LinkStyles currentStyles = ((LinkItem)object).styles();
                    CharStyle style;
                    // Falls back to an empty style when no base style is set
                    CharStyle linkStyle = (currentStyles == null || (style = currentStyles.first) == null) ? new CharStyle( 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535) : style;
                    int i = spanRange.start;
                    SpanRange original = spanRange;
                    SpanRange styled = new SpanRange(i, spanRange.end, linkStyle);
                    return ej.g(new SpanRange[] { original, styled });
                }
            }
            return ej.g(new SpanRange[] { spanRange });
        }
        case 3:
            ((PropertySink)paramObject).put(PropertyKeys.MARKER, Unit.a);
            return Unit.a;
        case 4:
            // Needs at least three Number elements; extras are ignored, and a shorter list makes
            // List.get throw IndexOutOfBoundsException.
            list = (List)paramObject;
            return new Float3(
                    ((Number)list.get(0)).floatValue(),
                    ((Number)list.get(1)).floatValue(),
                    ((Number)list.get(2)).floatValue());
        case 5: {
            SeekState seekState = (SeekState)paramObject;
            // Duration is sampled before observing and compared afterwards; only a change triggers
            // the updates below.
            long duration = seekState.duration;
            StateObserver observer = seekState.observer;
            if (observer != null) {
                observer.observe(seekState, ComposeUtils2.changeCallback, seekState.block);
            }
            long newDuration = seekState.duration;
            if (duration != newDuration) {
                SeekProgress progress = seekState.progress;
                if (progress != null) {
                    // Progress past the new end resets the state. Otherwise the total is updated
                    // and, with nothing pending, remaining is rebuilt from the first fraction:
                    // fraction 0.25 with duration 2000 gives 0.75 * 2000 = 1500 before
                    // MapScreenKt.E.
                    if (progress.offset > newDuration) {
                        seekState.reset();
                    } else {
                        progress.totalDuration = newDuration;
                        if (progress.pending == null) {
                            double d = 1.0D - progress.fractions.valueAt(0);
                            progress.remaining = MapScreenKt.E(d * seekState.duration);
                        }
                    }
                } else if (newDuration != 0L) {
                    seekState.resume();
                }
            }
            return Unit.a;
        }
        case 6:
            return new Vector1(((Float)paramObject).floatValue());
        case 7:
            return new Vector1(((Integer)paramObject).intValue());
        case 8: {
            Vector1 vector = (Vector1)paramObject;
            // The float is narrowed toward zero, so 2.9 gives 2 and -2.9 gives -2.
            return (int)vector.value;
        }
        case 9:
            return new Vector1(((f50)paramObject).e);
        case 10: {
            float f = ((Vector1)paramObject).value;
            return f50.a(f);
        }
        case 11: {
            // The high 32 bits hold the first float and the low 32 bits the second; kinds 12, 14
            // and 16 pack the same layout in reverse.
            long l = ((PackedPair)paramObject).packed;
            float f = Float.intBitsToFloat((int)(l >> 32L));
            l = ((PackedPair)paramObject).packed;
            return new Vector2(f, Float.intBitsToFloat((int)(l & 0xFFFFFFFFL)));
        }
        case 12: {
            float f1 = ((Vector2)paramObject).first;
            float f2 = ((Vector2)paramObject).second;
            PackedPair packedPair = new PackedPair();
            // Masking the second value's bits stops a negative int from sign-extending over the
            // first value's half.
            packedPair.packed = (long)Float.floatToRawIntBits(f1) << 32L | Float.floatToRawIntBits(f2) & 0xFFFFFFFFL;
            // The fence orders the store into packed before the new object is returned.
            VarHandle.storeStoreFence();
            return packedPair;
        }
        case 13: {
            long l = ((PackedSize)paramObject).packed;
            float f = Float.intBitsToFloat((int)(l >> 32L));
            l = ((PackedSize)paramObject).packed;
            return new Vector2(f, Float.intBitsToFloat((int)(l & 0xFFFFFFFFL)));
        }
        case 14: {
            float f = ((Vector2)paramObject).first;
            float f2 = ((Vector2)paramObject).second;
            return PackedSize.of((long)Float.floatToRawIntBits(f) << 32L | Float.floatToRawIntBits(f2) & 0xFFFFFFFFL);
        }
        case 15: {
            long l = ((fh1)paramObject).a;
            float f = Float.intBitsToFloat((int)(l >> 32L));
            l = ((fh1)paramObject).a;
            return new Vector2(f, Float.intBitsToFloat((int)(l & 0xFFFFFFFFL)));
        }
        case 16: {
            float f3 = ((Vector2)paramObject).first;
            float f2 = ((Vector2)paramObject).second;
            return fh1.a((long)Float.floatToRawIntBits(f3) << 32L | Float.floatToRawIntBits(f2) & 0xFFFFFFFFL);
        }
        case 17: {
            long l = ((wo0)paramObject).a;
            return new Vector2((int)(l >> 32L), (int)(l & 0xFFFFFFFFL));
        }
        case 18: {
            // Rounding is half up: 2.5 becomes 3 and -2.5 becomes -2.
            int x = Math.round(((Vector2)paramObject).first);
            int y = Math.round(((Vector2)paramObject).second);
            return wo0.a((long)x << 32L | y & 0xFFFFFFFFL);
        }
        case 19: {
            long l = ((PackedIntSize)paramObject).packed;
            return new Vector2((int)(l >> 32L), (int)(l & 0xFFFFFFFFL));
        }
        case 20: {
            // Negative components are clamped to zero
            int i = Math.round(((Vector2)paramObject).first);
            // For example, (-1.7, 3.6) rounds to (-2, 4) and is stored as (0, 4).
            i=Math.max(i,0);
            int j = Math.round(((Vector2)paramObject).second);
            j=Math.max(j,0);
            return PackedIntSize.of((long)i << 32L | j & 0xFFFFFFFFL);
        }
        case 21:
            // Components map in the order left, top, right, bottom onto v1 to v4, and kind 22
            // reverses the mapping.
            return new Vector4(((Rect)paramObject).left, ((Rect)paramObject).top, ((Rect)paramObject).right, ((Rect)paramObject).bottom);
        case 22:
            return new Rect(((Vector4)paramObject).v1, ((Vector4)paramObject).v2, ((Vector4)paramObject).v3, ((Vector4)paramObject).v4);
        case 23:
            return Float.valueOf(((Vector1)paramObject).value);
        case 24: {
            Serializable serializable = (Serializable)paramObject;
            // getClass forces a NullPointerException for a null argument before the cast.
            serializable.getClass();
            return (SpecialValue)serializable;
        }
        case 26:
            // Rejects null by the same getClass call and otherwise returns Unit.
            paramObject.getClass();
            return Unit.a;
        case 28:
            return ((DualValue)paramObject).secondValue;
        // Every kind without its own case, such as 25, 27 or anything above 28, returns
        // firstValue.
        default:
            return ((DualValue)paramObject).firstValue;
        }
    }
}
