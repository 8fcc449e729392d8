/*
 * Builds a CursorAnchorInfo snapshot from the current text state and layout, and sends it to the
 * input method for the host view. update depends on fields the caller has set: placer and tileView
 * for the screen transform, textPatch for the selection and composition, offsetMapping and layout
 * for geometry, and the visible and editor rectangles. The four show flags choose which optional
 * sections are filled in. Nothing is sent while the manager is inactive for the view; after a
 * send, dirty is cleared.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater {
    public ImeHost host;
    public Placer placer;
    public Matrix matrix;
    /**
     * Scratch array for the transform, overwritten on every update.
     */
    public float[] matrixValues;
    /**
     * Reused across calls; update resets it before filling each snapshot.
     */
    public CursorAnchorInfo.Builder builder;
    public TextPatch textPatch;
    public ih1 offsetMapping;
    public sg2 layout;
    public Rect2 visibleRect;
    public Rect2 editorRect;
    public boolean showInsertion;
    public boolean showComposing;
    public boolean showEditorBounds;
    public boolean showHandwriting;
    public Object holder;
    public boolean pendingUpdate;
    /**
     * Cleared only after a snapshot has been sent.
     */
    public boolean dirty;
    public TileView tileView;

    public final void update() {
        Matrix matrix = this.matrix;
        float[] values = this.matrixValues;
        ImeHost host = this.host;
        InputMethodManager inputMethodManager = (InputMethodManager) ((LazyValue) host.holder).getValue();
        View view = (View) host.view;
        // An early return leaves dirty unchanged.
        if (!inputMethodManager.isActive(view)) {
            return;
        }
        Placer placer = this.placer;
        // The placer fills values with the local transform, and tileView converts it to screen
        // space. The result is then transposed into matrix for the builder.
        placer.accept(MatrixValues.wrap(values));
        TileView tileView = this.tileView;
        tileView.localToScreen(values);
        ComposeUtils2.transposeInPlace(matrix, values);
        CursorAnchorInfo.Builder builder = this.builder;
        TextPatch textPatch = this.textPatch;
        long selection = textPatch.selection;
        ih1 offsetMapping = this.offsetMapping;
        sg2 textLayout = this.layout;
        ParagraphLayout paragraphs = textLayout.b;
        Rect2 visible = this.visibleRect;
        float visibleBottom = visible.bottom;
        float visibleTop = visible.top;
        Rect2 editor = this.editorRect;
        boolean insertion = this.showInsertion;
        boolean composing = this.showComposing;
        boolean editorBounds = this.showEditorBounds;
        boolean lineBounds = this.showHandwriting;
        builder.reset();
        builder.setMatrix(matrix);
        SelectionFormat composition = textPatch.composition;
        int selectionStart = SelectionFormat.start(selection);
        builder.setSelectionRange(selectionStart, SelectionFormat.end(selection));
        // Flags: 1 = visible, 2 = invisible, 4 = right-to-left
        if (insertion && selectionStart >= 0) {
            // Text offsets pass through offsetMapping before every layout query, here and in the
            // loops below.
            int offset = offsetMapping.i(selectionStart);
            Rect2 cursor = textLayout.c(offset);
            // The cursor x is clamped between zero and the value in the upper 32 bits of the
            // layout's packed c.
            float x = ComposeSetter.clamp(cursor.left, 0.0f, (int) (textLayout.c >> 32));
            float top = cursor.top;
            boolean topVisible = ResourceUtil.containsPoint(visible, x, top);
            float bottom = cursor.bottom;
            boolean bottomVisible = ResourceUtil.containsPoint(visible, x, bottom);
            boolean rtl = textLayout.a(offset) == BidiDirection.Rtl;
            int flags = 0;
            // Worked flags: top visible but bottom hidden gives 1|2 = 3, both visible gives 1,
            // neither visible gives 2. A right-to-left cursor adds 4.
            if (topVisible || bottomVisible) {
                flags = 1;
            }
            if (!topVisible || !bottomVisible) {
                flags |= 2;
            }
            if (rtl) {
                flags |= 4;
            }
            // bottom is passed both as the baseline and as the line bottom.
            builder.setInsertionMarkerLocation(x, top, bottom, bottom, flags);
        }
        if (composing) {
            int start = -1;
            int end = -1;
            if (composition != null) {
                long range = composition.packed;
                int compositionStart = SelectionFormat.start(range);
                end = SelectionFormat.end(range);
                start = compositionStart;
            }
            // A missing composition leaves start at -1, and an empty one has start equal to end.
            // Either way no composing text or character bounds are added.
            if (start >= 0 && start < end) {
                builder.setComposingText(start, textPatch.content.text.subSequence(start, end));
                int firstOffset = offsetMapping.i(start);
                int lastOffset = offsetMapping.i(end);
                // Four floats per layout offset (left, top, right, bottom). A composition mapping
                // to layout offsets 3..6 needs 12 floats.
                float[] bounds = new float[(lastOffset - firstOffset) << 2];
                paragraphs.fillBoundingBoxes(LayoutUtils2.packRange(firstOffset, lastOffset), bounds);
                while (start < end) {
                    int offset = offsetMapping.i(start);
                    // The slot is relative to the first mapped offset. For offset 5 with
                    // firstOffset 3, left is read from index 8.
                    int index = (offset - firstOffset) << 2;
                    float left = bounds[index];
                    float top = bounds[index + 1];
                    float right = bounds[index + 2];
                    float bottom = bounds[index + 3];
                    // Non-short-circuit & evaluates all four comparisons. Flag 1 is set if the box
                    // overlaps the visible rect at all, and 2 is added below unless both corners
                    // lie inside it.
                    boolean overlaps = (visible.left < right) & (left < visible.right) & (visibleTop < bottom) & (top < visibleBottom);
                    int flags = overlaps ? 1 : 0;
                    if (!ResourceUtil.containsPoint(visible, left, top) || !ResourceUtil.containsPoint(visible, right, bottom)) {
                        flags |= 2;
                    }
                    if (textLayout.a(offset) == BidiDirection.Rtl) {
                        flags |= 4;
                    }
                    // Bounds are recorded under the text index start, not under the mapped layout
                    // offset.
                    builder.addCharacterBounds(start, left, top, right, bottom, flags);
                    start++;
                }
            }
        }
        if (editorBounds) {
            // The same editor rectangle serves as both editor bounds and handwriting bounds.
            builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(fe1.P(editor)).setHandwritingBounds(fe1.P(editor)).build());
        }
        // Visible line bounds need API 34 or later and a non-empty visible rect.
        if (Build.VERSION.SDK_INT >= 34 && lineBounds && !visible.isEmpty()) {
            // With zero lines lastLine would be -1, so it is raised to 0 to keep the clamp range
            // valid.
            int lastLine = paragraphs.lineCount - 1;
            if (lastLine < 0) {
                lastLine = 0;
            }
            // The lines at the visible top and bottom are clamped into range, and every line
            // between them, inclusive, gets bounds. If line exceeds lastVisibleLine, none are
            // added.
            int line = ComposeSetter.clampInt(paragraphs.getLineForVertical(visibleTop), 0, lastLine);
            int lastVisibleLine = ComposeSetter.clampInt(paragraphs.getLineForVertical(visibleBottom), 0, lastLine);
            if (line <= lastVisibleLine) {
                while (true) {
                    // Horizontal extents come from the layout's e and f for the line, vertical
                    // extents from the paragraph's line top and bottom.
                    AnchorInfoCompat.addLineBounds(builder, textLayout.e(line), paragraphs.getLineTop(line), textLayout.f(line), paragraphs.getLineBottom(line));
                    if (line == lastVisibleLine) {
                        break;
                    } else {
                        line++;
                    }
                }
            }
        }
        CursorAnchorInfo cursorAnchorInfo = builder.build();
        ((InputMethodManager) ((LazyValue) host.holder).getValue()).updateCursorAnchorInfo(view, cursorAnchorInfo);
        this.dirty = false;
    }
}
