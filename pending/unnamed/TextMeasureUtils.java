/*
 * Measures the size of laid-out sample text. measureLayout builds a paragraph of lineCount lines
 * with empty colors and fixed constraints. measureSize rounds its width and height up and packs
 * them into one long.
 */
package unnamed;

public abstract class TextMeasureUtils {

    public static final String DEFAULT_TEXT = TextSamples.sample();

    // Packs the measured width into the high 32 bits and the height into the low 32 bits.
    public static long measureSize(LayoutNode2 text, RowScope style, FontResolver display) {
        MeasuredText textLayoutResult = measureLayout(text, style, display, 1, false);
        // The mask stops a negative height from sign-extending into the width bits. Width 120 and
        // height 40 give (120 << 32) | 40.
        return (long) NumberUtils.ceilToInt(textLayoutResult.paragraph.intrinsicWidth()) << 32
                | NumberUtils.ceilToInt(textLayoutResult.height) & 4294967295L;
    }

    public static final MeasuredText measureLayout(LayoutNode2 text, RowScope style, FontResolver display, int lineCount, boolean overflow) {
        ColorSet empty;
        // The text joins the entries of ComposeSetter.range(0, lineCount) with newlines, each
        // mapped by LineMapper, and ColorSet.EMPTY fills both color slots.
        return LayoutResults.build(
                ParagraphFactory.create(ListSorter.joinToString(ComposeSetter.range(0, lineCount), "\n", null, null, new LineMapper((byte) 17), 30),
                        text, empty = ColorSet.EMPTY, style, display, empty, overflow),
                ConstraintsBuilder.create(0, 0, 0, 0, 15), lineCount, 1);
    }
}
