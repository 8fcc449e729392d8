/*
 * Fills in the platform accessibility node for one layout node hosted in a TileView.
 * onInitializeNodeInfo first lets the base delegate populate the node. It then hides the node when
 * view.A.o() is true, links it to a virtual parent under parentView, and sets traversal-before and
 * traversal-after targets looked up from view.A.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class TraversalAccessibilityDelegate extends AccessibilityHelper {
    public final TileView androidComposeView;
    public final ComposerEffects layoutNode;
    public final TileView parentView;

    public TraversalAccessibilityDelegate(TileView androidComposeView, ComposerEffects layoutNode, TileView parentView) {
        super();
        this.androidComposeView = androidComposeView;
        this.layoutNode = layoutNode;
        this.parentView = parentView;
    }

    @Override
    public final void onInitializeNodeInfo(View host, n1 info) {
        AccessibilityNodeInfo node = info.a;
        delegate.onInitializeAccessibilityNodeInfo(host, node);
        TileView view = this.androidComposeView;
        x5 accessibility = view.A;
        if (accessibility.o()) {
            node.setVisibleToUser(false);
        }
        ComposerEffects current = this.layoutNode;
        // The search starts at the node's u() result, not at the node itself, and stops at the
        // first ancestor whose J.e(8) returns true.
        ComposerEffects parent = current.u();
        Integer parentId;
        // Walk up to the nearest ancestor that carries semantics.
        while (true) {
            parentId = null;
            if (parent == null) {
                break;
            }
            if (parent.J.e(8)) {
                break;
            }
            parent = parent.u();
        }
        if (parent != null) {
            parentId = parent.f;
        }
        // -1 is the host-view id for setParent. It is used when no ancestor matched and when the
        // match is the semantics root, so top-level nodes hang directly under parentView.
        if (parentId != null) {
            int rootId = view.getSemanticsOwner().a().f;
            if (parentId.intValue() == rootId) {
                parentId = -1;
            }
        } else {
            parentId = -1;
        }
        int virtualParentId = info.b = parentId;
        TileView parentHost = this.parentView;
        node.setParent(parentHost, virtualParentId);
        int semanticsId = current.f;
        int beforeId = accessibility.F.d(semanticsId);
        // A lookup result of -1 means no ordering entry. When an Android view is found under the
        // id, that view is used directly; otherwise the id is set as a virtual child of
        // parentHost.
        if (beforeId != -1) {
            View realNode = ResultUtil.L(view.getAndroidViewsHandler$ui(), beforeId);
            if (realNode != null) {
                node.setTraversalBefore(realNode);
            } else {
                node.setTraversalBefore(parentHost, beforeId);
            }
            view.f(semanticsId, node, accessibility.H);
        }
        int afterId = accessibility.G.d(semanticsId);
        if (afterId != -1) {
            View foundNode = ResultUtil.L(view.getAndroidViewsHandler$ui(), afterId);
            if (foundNode != null) {
                node.setTraversalAfter(foundNode);
            } else {
                node.setTraversalAfter(parentHost, afterId);
            }
            view.f(semanticsId, node, accessibility.I);
        }
    }
}
