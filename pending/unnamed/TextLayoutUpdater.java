/*
 * One action class whose kind byte picks one of three handlers over a shared TextLayoutState. Kind
 * 0 builds a TextLayout snapshot from the current request, appends it to the given list and
 * returns whether it could. Kind 1 takes new annotated text: it updates the cached request in
 * place, or creates the cache on first use, then runs layout update, refresh and change
 * notification. Any other kind sets the cache's dirty flag from a Boolean, runs the same three
 * steps and returns false when no cache exists.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class TextLayoutUpdater implements ActionLambda {
    public final byte kind;
    /**
     * Not set by the constructor; it must be assigned before invoke is called, or every kind fails
     * on first use.
     */
    public TextLayoutState state;

    public TextLayoutUpdater(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object object) {
        TextLayout textLayout = null;
        boolean z2 = true;
        TextLayoutState state = this.state;
        switch (this.kind) {
            case 0: {
                List list = (List) object;
                LayoutRequest tl = state.currentRequest();
                // Derives the snapshot style from the state's style through copyWith with
                // Constants.DEFAULT_COLOR; the other arguments are passed as given.
                StyleSpec style = StyleSpec.copyWith(state.style, Constants.DEFAULT_COLOR, 0L, null, 0L, 0, 0L, 16777214);
                LayoutDirection direction = tl.layoutDirection;
                TextLayout textLayout2;
                // A layout is produced only when direction, density, intrinsics and paragraph are
                // all set on the request; if any is missing, nothing is added to the list and
                // false is returned.
                if (direction != null) {
                    Density density = tl.density;
                    if (density != null) {
                        AnnotatedString annotatedString = new AnnotatedString(tl.text);
                        if (tl.intrinsics != null && tl.paragraph != null) {
                            // Clears bits 2 through 32 of the packed constraints and keeps all
                            // other bits.
                            long j = tl.constraints & ~0x1fffffffcL;
                            int minLines = tl.minLines;
                            boolean softWrap = tl.softWrap;
                            int maxLines = tl.maxLines;
                            FontSource fontSource = tl.fontSource;
                            ColorSet placeholders = ColorSet.EMPTY;
                            LayoutParams rg = new LayoutParams(annotatedString, style, placeholders, minLines, softWrap, maxLines, density, direction, fontSource, j);
                            ParagraphMeasure measure = new ParagraphMeasure(annotatedString, style, placeholders, density, fontSource, softWrap);
                            int i2 = tl.minLines;
                            int i3 = tl.maxLines;
                            // The paragraph stack reuses the same measure, masked constraints and
                            // line limits as the LayoutParams, so the two stay consistent.
                            ParagraphStack paragraphs = new ParagraphStack(measure, j, i2, i3);
                            long size = tl.layoutSize;
                            textLayout2 = new TextLayout(rg, paragraphs, size);
                        } else {
                            textLayout2 = null;
                        }
                    } else {
                        textLayout2 = null;
                    }
                } else {
                    textLayout2 = null;
                }
                if (textLayout2 != null) {
                    list.add(textLayout2);
                    textLayout = textLayout2;
                }
                // The result is true only when a layout was built and appended.
                if (textLayout == null) {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            }
            case 1: {
                String str = ((AnnotatedString) object).text;
                CachedRequest annotatedString2 = state.cache;
                // With an existing cache, the request is rebuilt only when the text differs;
                // identical text skips the reset but still reaches the update calls below.
                if (annotatedString2 != null) {
                    if (!UiHelpers.objectsEqual(str, annotatedString2.text)) {
                        annotatedString2.text = str;
                        LayoutRequest d = annotatedString2.request;
                        if (d != null) {
                            StyleSpec t = state.style;
                            FontSource u = state.fontSource;
                            int i7 = state.maxLines;
                            boolean z4 = state.softWrap;
                            int i8 = state.minLines;
                            int i9 = state.overflow;
                            // Copies the state's current style, font source and line settings into
                            // the request. It also clears every measured result, intrinsic sizes,
                            // constraints and layout size, so the next layout starts from nothing.
                            d.text = str;
                            d.style = t;
                            d.fontSource = u;
                            d.maxLines = i7;
                            d.softWrap = z4;
                            d.minLines = i8;
                            d.overflow = i9;
                            // Shifts the history left two bits and ORs in 2; for example, a
                            // history of 1 becomes 6.
                            d.layoutHistory = d.layoutHistory << 2 | 2L;
                            d.intrinsics = null;
                            d.paragraph = null;
                            d.layoutDirection = null;
                            d.cachedIntrinsicWidth = -1;
                            d.cachedIntrinsicHeight = -1;
                            d.constraints = ConstraintsBuilder.pack(0, 0, 0, 0);
                            d.layoutSize = 0L;
                            d.overflowed = false;
                        }
                    }
                } else {
                    // On first text, creates a cache keyed by state.key and marked not dirty, then
                    // attaches a new request built from the state's settings.
                    String str2 = state.key;
                    CachedRequest ih1 = new CachedRequest();
                    ih1.key = str2;
                    ih1.text = str;
                    ih1.dirty = false;
                    ih1.request = null;
                    // The fence orders the cache field writes before the stores that follow.
                    VarHandle.storeStoreFence();
                    StyleSpec style2 = state.style;
                    FontSource source = state.fontSource;
                    int i4 = state.maxLines;
                    boolean z3 = state.softWrap;
                    int i5 = state.minLines;
                    int i6 = state.overflow;
                    LayoutRequest tl2 = new LayoutRequest(str, style2, source, i4, z3, i5, i6);
                    // Density is taken from the current request, so currentRequest must already
                    // return a usable request here.
                    tl2.setDensity(state.currentRequest().density);
                    ih1.request = tl2;
                    state.cache = ih1;
                }
                // Every path through this case reaches these three calls and returns true.
                LayoutHelpers.updateLayout(state);
                CommonHelpers.refresh(state);
                CheckEffect.notifyChanged(state);
                return Boolean.TRUE;
            }
            default: {
                // The argument must be a Boolean; any other type throws ClassCastException.
                boolean zBooleanValue = ((Boolean) object).booleanValue();
                CachedRequest annotatedString3 = state.cache;
                if (annotatedString3 != null) {
                    annotatedString3.dirty = zBooleanValue;
                    LayoutHelpers.updateLayout(state);
                    CommonHelpers.refresh(state);
                    CheckEffect.notifyChanged(state);
                } else {
                    // With no cache yet, nothing is updated and false is returned.
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            }
        }
    }
}
