/*
 * Turns a line count into height constraints for text in the resolved style. It measures a
 * one-line and a two-line sample once, caches the one-line height and the extra height per line,
 * and extrapolates linearly for other counts.
 */
package unnamed;

public final class TextOffsetMapper {
    public static TextOffsetMapper instance;
    public LayoutDensity density;
    public LayoutDirection typeface;
    public Shape textStyle;
    public FontResolver fontFamily;
    public Shape resolvedStyle;
    public float scale;
    public float baseWidth;

    public final long mapOffset(int offset, long constraints) {
        int result;
        LayoutDensity density = this.density;
        Shape style = this.resolvedStyle;
        float base = this.baseWidth;
        float step = this.scale;
        // A NaN in either cached field forces both measurements; later calls reuse the cached
        // values.
        if(Float.isNaN(base) || Float.isNaN(step)) {
            float lineHeight = Outline.measure(
                StateFactory.createParagraph(
                    SampleTexts.oneLine,
                    style,
                    ColorSet.empty,
                    density,
                    this.fontFamily,
                    ColorSet.empty,
                    false
                ),
                ConstraintsBuilder.constraintsWithDefaults(0, 0, 0, 0, 15),
                1,
                1).height;
            float twoLineHeight = Outline.measure(
                StateFactory.createParagraph(
                    SampleTexts.twoLines,
                    style,
                    ColorSet.empty,
                    density,
                    this.fontFamily,
                    ColorSet.empty,
                    true
                ),
                ConstraintsBuilder.constraintsWithDefaults(0, 0, 0, 0, 15),
                2,
                1).height;
            this.baseWidth = lineHeight;
            this.scale = twoLineHeight - lineHeight;
            base = lineHeight;
            step = twoLineHeight - lineHeight;
        }
        // A count of 1 keeps the incoming minimum height instead of the measured one.
        if(offset == 1) {
            result = Constraints2.minHeight(constraints);
        }else {
            // Example: one line measuring 20 and two lines measuring 44 give a step of 24, so a
            // count of 3 gives round(2 * 24 + 20) = 68, which is then clamped to 0 through
            // maxHeight.
            result = Math.round(((((float)(offset - 1))) * step) + base);
            if(result < 0) {
                result = 0;
            }
            int maxHeight = Constraints2.maxHeight(constraints);
            if(result > maxHeight) {
                result = maxHeight;
            }
        }
        int maxHeight = Constraints2.maxHeight(constraints);
        // Both width bounds and the max height pass through unchanged; only the computed value
        // replaces the minimum height.
        return ConstraintsBuilder.constraints(Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints), result, maxHeight);
    }
}
