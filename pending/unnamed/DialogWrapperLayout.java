/*
 * A Compose host view that sizes and centres its single child for a dialog window. composeContent
 * invokes the composable held in contentState and attaches a scope update pointing at this view.
 * measureContent limits the child to the spec size minus padding, and layoutContent centres it
 * inside the padding. If the content outgrows a wrap-content window height, measureContent widens
 * the window to match its parent. onApplyWindowInsets derives new insets from the gaps around the
 * child.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import java.lang.invoke.VarHandle;

public final class DialogWrapperLayout extends ComposeHostView implements oh1 {
    public Window window;
    /**
     * When set, insets pass through untouched, the extra pixel of measuring room is withheld, and
     * the window is never adjusted.
     */
    public boolean fixedHeight;
    /**
     * When set, the extra pixel of height is withheld, and after an overflow only the window flag
     * is added, with no setLayout call.
     */
    public boolean fullWidth;
    public boolean wrapContent;
    /**
     * Its value is the composable invoked on each composition of this view.
     */
    public bm1 contentState;
    public boolean shouldCreateComposition;

    @Override
    public final bs2 onApplyWindowInsets(bs2 insets) {
        if (this.fixedHeight) {
            return insets;
        }
        View childAt = getChildAt(0);
        if (childAt == null) {
            return insets;
        }
        // Each gap between the child and this view's edges is clamped at zero. For a 1000-wide
        // view with the child at 100..900, left and right are both 100, and the four gaps are
        // passed to r on the inset's a.
        int left = Math.max(0, childAt.getLeft());
        int top = Math.max(0, childAt.getTop());
        int right = Math.max(0, getWidth() - childAt.getRight());
        int bottom = Math.max(0, getHeight() - childAt.getBottom());
        // When there is no gap on any side, the original insets object is returned.
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? insets : insets.a.r(left, top, right, bottom);
    }

    @Override
    public final void composeContent(int changed, mh0 composer) {
        composer.Y(1735448596);
        // Bit 4 records that the composer saw this view as changed, and bit 2 that it did not.
        int dirty = changed | (composer.h(this) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            ((BinaryFunction) this.contentState.getValue()).invoke(composer, 0);
        } else {
            composer.R();
        }
        // The update that refers back to this view is attached only when s returns a scope update.
        ScopeUpdate scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            ItemLabelParams params = new ItemLabelParams((byte) 13);
            params.target = this;
            VarHandle.storeStoreFence();
            scopeUpdate.update = params;
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final void layoutContent(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        int paddingLeft = getPaddingLeft();
        int horizontalPadding = getPaddingRight() + paddingLeft;
        int paddingTop = getPaddingTop();
        int verticalPadding = getPaddingBottom() + paddingTop;
        int measuredWidth = childAt.getMeasuredWidth();
        int measuredHeight = childAt.getMeasuredHeight();
        int paddingLeft2 = getPaddingLeft();
        // Centres within the padded area. With right-left 500, a 300-wide child and padding 20+20,
        // childLeft = (500-300-40)/2 + 20 = 100.
        int childLeft = (right - left - measuredWidth - horizontalPadding) / 2 + paddingLeft2;
        int paddingTop2 = getPaddingTop();
        int childTop = (bottom - top - measuredHeight - verticalPadding) / 2 + paddingTop2;
        childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
    }

    @Override
    public final void measureContent(int widthSpec, int heightSpec) {
        Window window = this.window;
        View childAt = getChildAt(0);
        if (childAt == null) {
            super.measureContent(widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int maxHeight = height;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and -2 is WRAP_CONTENT. In that case the child
        // may measure one pixel past the limit, which lets the check below notice an overflow.
        if (heightMode == Integer.MIN_VALUE && !this.fullWidth && window.getAttributes().height == -2 && !this.fixedHeight) {
            maxHeight = height + 1;
        }
        int paddingLeft = getPaddingLeft();
        int horizontalPadding = getPaddingRight() + paddingLeft;
        int paddingTop = getPaddingTop();
        int verticalPadding = getPaddingBottom() + paddingTop;
        int availableWidth = width - horizontalPadding;
        if (availableWidth < 0) {
            availableWidth = 0;
        }
        int availableHeight = maxHeight - verticalPadding;
        if (availableHeight < 0) {
            availableHeight = 0;
        }
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        // Mode 0 is UNSPECIFIED and is passed through as is. Otherwise the child gets AT_MOST of
        // the padded-down size, floored at zero.
        int childWidthSpec = widthMode != 0 ? View.MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE) : widthSpec;
        int childHeightSpec = heightMode != 0 ? View.MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE) : heightSpec;
        childAt.measure(childWidthSpec, childHeightSpec);
        // 1073741824 is EXACTLY. AT_MOST takes the smaller of the spec and child-plus-padding,
        // EXACTLY keeps the spec, and UNSPECIFIED uses child-plus-padding.
        if (widthMode == Integer.MIN_VALUE) {
            width = Math.min(width, childAt.getMeasuredWidth() + horizontalPadding);
        } else if (widthMode != 1073741824) {
            width = childAt.getMeasuredWidth() + horizontalPadding;
        }
        int measuredHeight = height;
        if (heightMode == Integer.MIN_VALUE) {
            measuredHeight = Math.min(height, childAt.getMeasuredHeight() + verticalPadding);
        } else if (heightMode != 1073741824) {
            measuredHeight = childAt.getMeasuredHeight() + verticalPadding;
        }
        setMeasuredDimension(width, measuredHeight);
        // The window is changed only when the child plus padding is taller than the spec height,
        // the window height is WRAP_CONTENT, and fixedHeight is off.
        if (this.fixedHeight || childAt.getMeasuredHeight() + verticalPadding <= height || window.getAttributes().height != -2) {
            return;
        }
        // As a window flag, Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.addFlags(Integer.MIN_VALUE);
        if (this.fullWidth) {
            return;
        }
        // -1 is MATCH_PARENT, applied to both width and height.
        window.setLayout(-1, -1);
    }

    public DialogWrapperLayout(Context context) {
        super(context);
    }
}
