/*
 * Single-argument callback whose kind byte selects one of four actions, all driven by the packed
 * long in value, which must be set before invoke. The actions fill a shape with a tint, pass the
 * value to a pending callback, publish a cursor property, or round a packed float pair into packed
 * ints.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

import java.lang.invoke.VarHandle;

public final class DrawActionLambda
implements SuspendAction {
    public long value;
    public final byte kind;

    public DrawActionLambda(byte by) {
        this.kind = by;
    }

    @Override
    public final Object invoke(Object object) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (by) {
            case 0: {
                long l2 = this.value;
                DrawCache drawCache = (DrawCache)object;
                // The radius is half the float held in the high 32 bits of the packed size; if
                // those bits hold 200f the radius is 100f.
                float radius = Float.intBitsToFloat((int)(drawCache.drawContext.size() >> 32)) / 2.0f;
                ShapePath shapePath = ShapePaths.ofRadius(drawCache, radius);
                TintFilter tintFilter = new TintFilter(new BlendModeColorFilter(Layout2.toArgb(l2), CoreUtils.toBlendMode(5)));
                tintFilter.color = l2;
                tintFilter.blendMode = 5;
                // The fence keeps the field writes above from being reordered after later stores,
                // so code that receives the object sees them set.
                VarHandle.storeStoreFence();
                FilledShapeDraw filledShapeDraw = new FilledShapeDraw((byte)0);
                filledShapeDraw.radius = radius;
                filledShapeDraw.path = shapePath;
                filledShapeDraw.filter = tintFilter;
                VarHandle.storeStoreFence();
                return drawCache.drawWith(filledShapeDraw);
            }
            case 1: {
                long l2 = this.value;
                PendingCallback pendingCallback = (PendingCallback)object;
                SuspendAction callback = pendingCallback.callback;
                // Nothing happens unless both a callback and a sink are present; a throw from the
                // callback becomes a failure result, so the sink is resumed in both cases.
                if (callback != null) {
                    ResultSink resultSink = pendingCallback.sink;
                    if (resultSink != null) {
                        Object result;
                        try {
                            result = callback.invoke(l2);
                        }
                        catch (Throwable throwable) {
                            result = Results.failure(throwable);
                        }
                        resultSink.resumeWith(result);
                    }
                }
                return unit;
            }
            case 2: {
                long l2 = this.value;
                ((PropertyReceiver)object).set(Cursor.KEY, new CursorInfo(CursorType.Cursor, l2, Anchor.Middle, true));
                return unit;
            }
            default: {
                long l2 = this.value;
                // Each 32-bit half is read as float bits, rounded to an int and repacked in its
                // place; the low half is masked so a negative value cannot spill into the high
                // bits. Halves 1.6f and -2.4f become 2 and -2.
                return PackedInts.of((long)Rounding.roundToInt(Float.intBitsToFloat((int)(l2 >> 32))) << 32
                        | Rounding.roundToInt(Float.intBitsToFloat((int)(l2 & 0xFFFFFFFFL))) & 0xFFFFFFFFL);
            }
        }
    }
}
