/*
 * Serves the accessibility framework for virtual views drawn in MapView. It keeps two focus ids,
 * accessibility and input, in the shared VirtualViewAccessHelper, with Integer.MIN_VALUE meaning
 * no node holds that focus. Node info is built by the helper. performAction updates those ids and
 * reports each change through the helper's sendEventForVirtualView; id -1 means the host view
 * itself.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Kind 1: the node provider of the map's accessibility helper. Nodes come from the helper; the
 * actions move the accessibility and input focus between annotations, and a click opens the
 * annotation as a tap on it does.
 */
public final class ViewNodeProvider extends AccessibilityNodeProviderCompat {
    public final VirtualViewAccessHelper helper;
    public final byte kind;

    public ViewNodeProvider(VirtualViewAccessHelper helper, byte kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return helper.createNodeInfo(virtualViewId);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focus) {
        // FOCUS_ACCESSIBILITY reads the accessibility focus id and any other focus type reads the
        // input focus id; with none held it returns null.
        int id = focus == AccessibilityNodeInfoCompat.FOCUS_ACCESSIBILITY ? helper.accessibilityFocusedId : helper.focusedId;
        return id == Integer.MIN_VALUE ? null : createAccessibilityNodeInfo(id);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        VirtualViewAccessHelper helper = this.helper;
        MapView view = helper.hostView;
        if (virtualViewId == -1) {
            // Actions on the host are passed to the view itself, so it keeps its normal behaviour.
            return ViewCompat.performAccessibilityAction(view, action, arguments);
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS: {
                // Refuses when accessibility is off or the node already has focus. Only one node
                // holds accessibility focus, so the previous holder is cleared first through the
                // clear action, which also sends its cleared event.
                if (!helper.accessibilityManager.isEnabled() || helper.accessibilityFocusedId == virtualViewId) {
                    return false;
                }
                int previous = helper.accessibilityFocusedId;
                if (previous != Integer.MIN_VALUE) {
                    performAction(previous, AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                }
                helper.accessibilityFocusedId = virtualViewId;
                view.invalidate();
                // TYPE_VIEW_ACCESSIBILITY_FOCUSED
                helper.sendEventForVirtualView(virtualViewId, 32768);
                return true;
            }
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS: {
                if (helper.accessibilityFocusedId != virtualViewId) {
                    return false;
                }
                helper.accessibilityFocusedId = Integer.MIN_VALUE;
                view.invalidate();
                // TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                helper.sendEventForVirtualView(virtualViewId, 65536);
                return true;
            }
            case AccessibilityNodeInfoCompat.ACTION_FOCUS: {
                // A virtual node can take input focus only while the host is focused; if the host
                // refuses, focusedId is left unchanged.
                if (!view.isFocused() && !view.requestFocus()) {
                    return false;
                }
                helper.focusedId = virtualViewId;
                // TYPE_VIEW_FOCUSED
                helper.sendEventForVirtualView(virtualViewId, 8);
                return true;
            }
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_FOCUS: {
                // Unlike clearing accessibility focus, this sends no event and does not redraw.
                if (helper.focusedId != virtualViewId) {
                    return false;
                }
                helper.focusedId = Integer.MIN_VALUE;
                return true;
            }
            case AccessibilityNodeInfoCompat.ACTION_CLICK: {
                // The node is found by id among the helper's virtual view texts and matched to an
                // annotation by id, so onTap gets that annotation's own coordinates. A missing
                // node, locked touch, no tap handler or no matching annotation each return false.
                VirtualNode node = (VirtualNode) helper.getVirtualViewTexts().get(virtualViewId);
                Function3 onTap = view.onTap;
                if (node == null || view.getTouchLocked() || onTap == null) {
                    return false;
                }
                for (Annotation annotation : (List<Annotation>) view.getAnnotations()) {
                    if (annotation.id.equals(node.id)) {
                        onTap.invoke(annotation.id, annotation.x, annotation.y);
                        // TYPE_VIEW_CLICKED
                        helper.sendEventForVirtualView(virtualViewId, 1);
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }
}
