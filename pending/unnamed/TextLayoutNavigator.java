/*
 * Computes text ranges that span roughly one view-width of line coordinates before or after an
 * offset, using the text layout in layoutResult and the width of the node's bounds. Both range
 * methods measure that width, find the line holding the offset, shift that line's getLineLeft
 * coordinate by the width, map the result back to a line with getLineForX, and turn that line into
 * a character offset through getLineBoundary. The fields layoutResult and node must be assigned
 * before any call; every read rechecks them and calls throwUninitialized if they are null.
 */
package unnamed;

public final class TextLayoutNavigator extends TextNavigator {

    public static final TextDirection rtlDirection = TextDirection.Rtl;
    public static final TextDirection ltrDirection = TextDirection.Ltr;
    public TextLayout layoutResult;
    public NodeState node;

    public static TextLayoutNavigator instance = null;

    @Override
    public final int[] getWordRangeBefore(int offset) {
        int targetOffset = offset;
        // Null is returned for empty text and for offsets at or past the end, since no range lies
        // beyond them.
        if ((getText().length() <= 0) || targetOffset >= getText().length()) {
            return null;
        }
        int width;
        try {
            NodeState nodeState = this.node;
            if (nodeState == null) {
                UiHelpers.throwUninitialized("node");
                throw null;
            }
            Rect2 bounds = nodeState.getBounds();
            // The node's width, rounded to whole pixels, is the distance moved; an
            // IllegalStateException while reading the bounds makes the method return null instead
            // of failing.
            width = Math.round(bounds.right - bounds.left);
        } catch (IllegalStateException e) {
            return null;
        }
        if (targetOffset <= 0) {
            targetOffset = 0;
        }
        TextLayout textLayout = this.layoutResult;
        if (textLayout == null) {
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        }

        int lineForOffset = textLayout.lines.getLineForOffset(targetOffset);

        TextLayout topLayout = this.layoutResult;
        if (topLayout == null) {
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        }

        // The line's coordinate plus the width is the target, and it is compared against the last
        // line's coordinate to tell whether the target falls inside the text.
        float lineLeft = topLayout.lines.getLineLeft(lineForOffset) + width;
        TextLayout lastLineLayout = this.layoutResult;
        if (lastLineLayout == null) {
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        }
        LineList lineList = lastLineLayout.lines;
        float lastLineLeft = lineList.getLineLeft(lineList.lineCount - 1);
        TextLayout searchLayout = this.layoutResult;
        int lineForX;
        if (lineLeft < lastLineLeft) {
            if (searchLayout == null) {
                UiHelpers.throwUninitialized("layoutResult");
                throw null;
            }
            lineForX = searchLayout.lines.getLineForX(lineLeft);
        } else {
            if (searchLayout == null) {
                UiHelpers.throwUninitialized("layoutResult");
                throw null;
            }
            // Past the last line, lineCount is used, so lineForX - 1 below is the last line and
            // the range runs to its end.
            lineForX = searchLayout.lines.lineCount;
        }
        return rangeOf(targetOffset, getLineBoundary(lineForX - 1, ltrDirection) + 1);
    }

    @Override
    public final int[] getWordRangeAfter(int offset) {
        // An offset of 0 or less has nothing before it, so null is returned, as it is for empty
        // text.
        if ((getText().length() <= 0) || offset <= 0) {
            return null;
        }
        int width;
        try {
            NodeState nodeState = this.node;
            if (nodeState == null) {
                UiHelpers.throwUninitialized("node");
                throw null;
            }
            Rect2 bounds = nodeState.getBounds();
            width = Math.round(bounds.right - bounds.left);
        } catch (IllegalStateException ex) {
            return null;
        }
        int length = getText().length();
        int targetOffset = offset;

        if (length <= targetOffset) {

            // Offsets past the end are clamped to the text length so getLineForOffset stays in
            // range.
            targetOffset = length;

        }

        TextLayout textLayout = this.layoutResult;
        if (textLayout == null) {
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        }
        int lineForOffset = textLayout.lines.getLineForOffset(targetOffset);

        TextLayout topLayout = this.layoutResult;

        if (topLayout == null) {
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        }

        // Subtracting the width moves the target back; a result of 0 or less keeps lineForX at 0,
        // the first line.
        float lineLeft = topLayout.lines.getLineLeft(lineForOffset) - width;
        int lineForX = 0;
        if (lineLeft > 0.0f) {
            TextLayout searchLayout = this.layoutResult;
            if (searchLayout == null) {
                UiHelpers.throwUninitialized("layoutResult");
                throw null;
            }
            lineForX = searchLayout.lines.getLineForX(lineLeft);
        }

        // At the very end of the text, the start moves one line down while it is still above the
        // offset's line, so the range does not reach a full width back.
        if (targetOffset == getText().length() && lineForX < lineForOffset) {
            lineForX++;
        }

        // The range starts at the right-to-left boundary of lineForX and ends at the clamped
        // offset.
        return rangeOf(getLineBoundary(lineForX, rtlDirection), targetOffset);
    }

    public final int getLineBoundary(int lineIndex, TextDirection direction) {
        TextLayout textLayout = this.layoutResult;
        if (textLayout == null) {
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        }
        // The direction of the line is looked up at the value lineIndexOf returns for this line.
        int lineStart = textLayout.lineIndexOf(lineIndex);
        TextLayout directionLayout = this.layoutResult;
        if (directionLayout == null) {
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        }
        TextDirection directionOf = directionLayout.getLineDirection(lineStart);
        TextLayout resultLayout = this.layoutResult;
        // When the line's direction matches the requested one, the result is one before
        // findLineBoundary(lineIndex, false); otherwise lineIndexOf(lineIndex) is returned as is.
        if (direction == directionOf) {
            if (resultLayout != null) {

                return resultLayout.lines.findLineBoundary(lineIndex, false) - 1;
            }
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        } else {
            if (resultLayout != null) {
                return resultLayout.lineIndexOf(lineIndex);
            }
            UiHelpers.throwUninitialized("layoutResult");
            throw null;
        }
    }
}
