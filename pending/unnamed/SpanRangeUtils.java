/*
 * Cuts annotation span lists down to a text window. sliceSpans returns null for an empty window or
 * when there are no ranges. A window covering the whole text returns the ranges unshifted,
 * filtered only if a predicate is given. Otherwise it keeps the intersecting ranges that pass the
 * predicate, clamped to the window and shifted so the window start becomes 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SpanRangeUtils {

    public static final AnnotatedString EMPTY = new AnnotatedString("");

    public static final List sliceSpans(AnnotatedString annotatedString, int start, int end, SpanPredicate predicate) {
        if (start != end) {
            List spans = annotatedString.ranges;
            if (spans == null) return null;

            // A window starting at 0 and reaching at least the text length takes the unshifted
            // path, even if end passes the length.
            if (start != 0 || end < annotatedString.text.length()) {
                ArrayList result = new ArrayList(spans.size());
                int size = spans.size();
                for (int i = 0; i < size; i++) {
                    SpanRange range = (SpanRange) spans.get(i);
                    if (predicate != null ? ((Boolean) predicate.invoke(range.item)).booleanValue() : true) {
                        int rangeStart = range.start;
                        int rangeEnd = range.end;
                        if (intersects(start, end, rangeStart, rangeEnd)) {
                            String tag = range.tag;
                            SpanAnnotation style = (SpanAnnotation) range.item;
                            // Clamped into the window, then shifted by start. For text "hello
                            // world" cut to 6..11, a range 4..8 becomes 6..8 and then 0..2.
                            int newStart = ComposeSetter.coerceIn(range.start, start, end) - start;
                            int newEnd = ComposeSetter.coerceIn(rangeEnd, start, end) - start;
                            result.add(new SpanRange(style, newStart, newEnd, tag));
                        }
                    }
                }
                return result;
            }

            if (predicate == null) return spans;

            ArrayList filtered = new ArrayList(spans.size());
            int size = spans.size();
            for (int i = 0; i < size; i++) {
                Object styleRange = spans.get(i);
                if (((Boolean) predicate.invoke(((SpanRange) styleRange).item)).booleanValue()) {
                    filtered.add(styleRange);
                }
            }
            return filtered;
        }
        return null;
    }

    public static final boolean intersects(int start, int end, int otherStart, int otherEnd) {
        boolean empty1 = start == end;
        boolean empty2 = otherStart == otherEnd;
        // A collapsed range intersects only when both start at the same index, so 3..3 with 3..5
        // is true. Otherwise ranges must overlap by at least one position, so 2..4 with 4..6 is
        // false because 4 < 4 fails.
        return (empty1 | empty2) & (start == otherStart) | (start < otherEnd) & (otherStart < end);
    }
}
