/*
 * Runs one of three callbacks, chosen by the variant byte, on the vo2 holder in view and the gt0
 * node in layoutNode; both fields are set after construction. Variant 0 handles new coordinates
 * and re-sends window insets when the holder moved or resized. Variant 1 links holder and node in
 * the owner's views handler and puts the hosted view inside the holder. Any other variant only
 * calls dl2.E. Every branch returns um2.a.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class AndroidViewAttacher implements pg0 {
    public final byte variant;

    public vo2 view;
    public gt0 layoutNode;

    public AndroidViewAttacher(byte classId) {
        this.variant = classId;
    }

    @Override
    public final Object h(Object obj) {
        um2 unit = um2.a;
        switch(this.variant) {
            case 0:
                vo2 androidViewsHandler = this.view;
                gt0 layoutNode = this.layoutNode;
                os0 coordinates = (os0)obj;
                dl2.E(androidViewsHandler, layoutNode);
                androidViewsHandler.g.H = true;
                // getLocationOnScreen overwrites this same array, so the old x and y are copied
                // out first for the comparison below.
                int[] windowPosition = androidViewsHandler.r;
                int previousX = windowPosition[0];
                int previousY = windowPosition[1];
                View hostedView = androidViewsHandler.f;
                hostedView.getLocationOnScreen(windowPosition);
                long previousSize = androidViewsHandler.s;
                long size = coordinates.L();
                androidViewsHandler.s = size;
                bs2 insetsSource = androidViewsHandler.t;
                // Insets are sent only when t is set and x, y or the size differs, e.g. x going
                // from 100 to 120 at the same size.
                if(insetsSource != null && (previousX != windowPosition[0] || previousY != windowPosition[1] || !ep0.b(previousSize, size))) {
                    WindowInsets insets = androidViewsHandler.e(insetsSource).b();
                    if(insets != null) {
                        hostedView.dispatchApplyWindowInsets(insets);
                    }
                }

                return unit;
            case 1:
                vo2 holder = this.view;
                View childView = holder.f;
                gt0 node = this.layoutNode;
                q5 owner = (q5)obj;
                if(!(owner instanceof q5)) {
                    owner = null;
                }

                if(owner != null) {
                    owner.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(holder, node);
                    owner.getAndroidViewsHandler$ui().addView(holder);
                    owner.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(node, holder);
                    holder.setImportantForAccessibility(1);
                    so2.a(holder, new k5(owner, node, owner));
                }

                // ViewGroup.addView rejects a child that already has a parent, so the add is
                // skipped when the holder is already its parent.
                if(childView.getParent() == holder) {
                    return unit;
                }

                holder.addView(childView);
                return unit;
            default:
                vo2 detachedHolder = this.view;
                gt0 detachedNode = this.layoutNode;
                ko1 placementScope = (ko1)obj;
                dl2.E(detachedHolder, detachedNode);
                return unit;
        }
    }
}
