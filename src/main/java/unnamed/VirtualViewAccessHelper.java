/*
 * Exposes each on-screen map annotation of a MapView as a virtual accessibility child of the host
 * view. getVirtualViewTexts projects annotation points through the camera, pads and clamps a
 * screen box, labels and sorts the nodes, and keys them by an index fixed per annotation id. It
 * caches that map until onInitializeAccessibilityNodeInfo clears it. createNodeInfo builds either
 * the host node, listing those keys as children, or a virtual node filled by
 * populateNodeForVirtualView, then checks it and derives screen bounds and visibility. Events
 * reuse it, and the scratch rects and location array are overwritten on every call.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class VirtualViewAccessHelper extends AccessibilityDelegateCompat {
    /**
     * An inverted rectangle used as a sentinel: bounds still equal to it after population mean the
     * callback did not set them.
     */
    public static final Rect EMPTY_BOUNDS = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

    public AnnotationHost adapterHolder;
    public MapView hostView;
    /**
     * Sorted nodes keyed by their stable index; null marks it stale so the next
     * getVirtualViewTexts call rebuilds it.
     */
    public LinkedHashMap cache;
    public ViewNodeProvider nodeProvider;
    /**
     * Filled by getLocationOnScreen inside createNodeInfo and reused across calls.
     */
    public int[] locationOnScreen;
    public AccessibilityManager accessibilityManager;

    public int hoveredId;

    /**
     * Compared with the requested id in createNodeInfo to choose between the focus and clear-focus
     * actions and to set the focused flags.
     */
    public int accessibilityFocusedId;
    public int focusedId;

    // Stable index per node id
    public ArrayList indexList;
    /**
     * Maps an annotation id to its position in indexList. Entries are added but not removed here,
     * so an id keeps its index even while it is not visible.
     */
    public HashMap idToIndex;

    /**
     * Scratch rects reused by createNodeInfo to read back node bounds and the visible area of the
     * view.
     */
    public Rect boundsInScreen;
    public Rect boundsInParent;
    public Rect visibleBounds;

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View view) {
        // Created on first request and reused for every later call.
        if (nodeProvider == null) {
            nodeProvider = new ViewNodeProvider(this, (byte) 1);
        }
        return nodeProvider;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Clearing the cache makes the next getVirtualViewTexts call rebuild the map, so the count
        // below reflects the current annotations.
        cache = null; // Invalidate cache before refreshing
        AnnotationHost holder = this.adapterHolder;
        int size = getVirtualViewTexts().size();
        Resources resources = holder.view.getResources();
        // The plural string is chosen by the node count and also takes the count as its format
        // argument.
        String quantityString = resources.getQuantityString(2131296276, size, size);
        nodeInfo.setContentDescription(quantityString);
    }

    public final AccessibilityEvent createEvent(int id, int eventType) {
        MapView view = hostView;
        // Id -1 stands for the host view, whose event the view initializes itself. Any other id
        // gets an event copied from the node info that createNodeInfo returns.
        if (id != -1) {
            AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
            AccessibilityNodeInfoCompat node = this.createNodeInfo(id);
            event.getText().add(node.getText());
            AccessibilityNodeInfo info = node.unwrap();
            event.setContentDescription(info.getContentDescription());
            event.setScrollable(info.isScrollable());
            event.setPassword(info.isPassword());
            event.setEnabled(info.isEnabled());
            event.setChecked(info.isChecked());
            // An event with neither text nor content description is rejected before its source and
            // package are set.
            if (event.getText().isEmpty() && event.getContentDescription() == null) {
                throw new RuntimeException("Callbacks must add text or a content description in populateEventForVirtualViewId()");
            }
            event.setClassName(info.getClassName());
            event.setSource(view, id);
            event.setPackageName(view.getContext().getPackageName());
            return event;
        }

        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        view.onInitializeAccessibilityEvent(event);
        return event;
    }

    public final Map getVirtualViewTexts() {
        ArrayList indexList = this.indexList;
        LinkedHashMap cache = this.cache;
        // The list is rebuilt only when the cache is null; otherwise the previous map is returned
        // unchanged.
        if (cache == null) {
            MapView mapView = this.adapterHolder.view;
            MapMetadata mapInfo = mapView.mapInfo;
            StrokeRenderer renderer = mapView.annotationRenderer;
            Camera camera = mapView.camera;
            List virtualNodes = CollectionsKt.emptyList();
            // Nodes are built only when map metadata exists, the camera is ready, annotations are
            // reachable and the renderer is visible. Otherwise an empty list is sorted and cached.
            if (mapInfo != null && camera.isReady() && mapView.getAnnotationsReachable() && renderer.visible) {
                Iterable annotations = mapView.getAnnotations();

                ArrayList virtualNodesList = new ArrayList();
                for (Annotation annotation : (Iterable<Annotation>) annotations) {
                    // The padding is 24 times the renderer density, so density 2 adds 48 pixels on
                    // every side of the box.
                    float offset = renderer.density * 24.0F;

                    String label = annotation.text;
                    float p_y = annotation.y;
                    float p_x = annotation.x;
                    List annotationPoints1 = annotation.points;
                    List annotationPoints2 = annotationPoints1;
                    // Drawn annotations use the points of all their stroke segments joined in
                    // order. Other annotations with fewer than two values use the still-empty
                    // virtualNodes list, so only the anchor point shapes their box.
                    if (annotation.isDraw()) {
                        Iterable segments = annotation.buildStrokes();
                        ArrayList coordinates = new ArrayList();
                        for (StrokeSegment segment : (Iterable<StrokeSegment>) segments) {
                            coordinates.addAll(segment.points);
                        }
                        annotationPoints2 = coordinates;
                    } else if (annotationPoints1.size() < 2) {
                        annotationPoints2 = virtualNodes;
                    }
                    float screenX1 = camera.projectX(p_x, p_y);
                    float screenY1 = camera.projectY(p_x, p_y);
                    // Points are stored as consecutive x, y pairs
                    IntProgression range = RangesKt.step(RangesKt.until(0, annotationPoints2.size() - 1), 2);
                    // until(size - 1) stepped by 2 yields the start of each full pair. Six values
                    // give 0, 2 and 4; five values give 0 and 2, leaving the last value unused;
                    // zero or one value gives an empty range.
                    int first = range.getFirst();
                    int last = range.getLast();
                    int step = range.getStep();
                    // The box starts at the projected anchor, so it contains the anchor even when
                    // no points follow.
                    float minY = screenY1;
                    float maxX = screenX1;
                    float maxY = screenY1;
                    float minX = screenX1;
                    // The guard skips an empty progression. Inside, the loop stops when first
                    // reaches last, which the stepped progression hits exactly.
                    if (step > 0 && first <= last || step < 0 && last <= first) {
                        while (true) {
                            float x1 = ((Number) annotationPoints2.get(first)).floatValue();
                            float x2 = ((Number) annotationPoints2.get(first + 1)).floatValue();
                            float screenX = camera.projectX(x1, x2);
                            float y = ((Number) annotationPoints2.get(first)).floatValue();
                            float y2 = ((Number) annotationPoints2.get(first + 1)).floatValue();
                            float screenY = camera.projectY(y, y2);
                            minX = Math.min(minX, screenX);
                            maxX = Math.max(maxX, screenX);
                            minY = Math.min(minY, screenY);
                            maxY = Math.max(maxY, screenY);
                            if (first == last) {
                                break;
                            }
                            first += step;
                        }
                    }
                    // The cast truncates toward zero before clamping to the view, so minX 10 at
                    // density 2 gives -38, which is then clamped to 0.
                    int bucketMinX = (int) (minX - offset);
                    int bucketMinY = (int) (minY - offset);
                    int bucketMaxX = (int) (maxX + offset);
                    int bucketMaxY = (int) (offset + maxY);
                    if (bucketMinX < 0) {
                        bucketMinX = 0;
                    }
                    if (bucketMinY < 0) {
                        bucketMinY = 0;
                    }
                    if (bucketMaxX > camera.viewWidth) {
                        bucketMaxX = camera.viewWidth;
                    }
                    if (bucketMaxY > camera.viewHeight) {
                        bucketMaxY = camera.viewHeight;
                    }

                    // Don't show node if bounds are degenerate after clamping
                    VirtualBounds virtualBounds = new VirtualBounds();
                    virtualBounds.left = bucketMinX;
                    virtualBounds.top = bucketMinY;
                    virtualBounds.right = bucketMaxX;
                    virtualBounds.bottom = bucketMaxY;
                    VarHandle.storeStoreFence();
                    VirtualBounds virtualBounds2 = null;
                    // For example, an annotation projected at x 1200 in a 1080-wide view at
                    // density 2 gives left 1152 and right clamped to 1080, so it is dropped.
                    if (bucketMinX < bucketMaxX && bucketMinY < bucketMaxY) {
                        virtualBounds2 = virtualBounds;
                    }

                    VirtualNode virtualNode = null;
                    if (virtualBounds2 != null) {
                        String labelText = renderer.labelRenderer.resolveLabel(annotation.symbolId);
                        String id = annotation.id;

                        String text;
                        // Non-empty annotation text follows the resolved symbol label after a
                        // comma and a space; otherwise the label stands alone.
                        if (label.length() != 0) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(labelText).append(", ").append(label);
                            text = builder.toString();
                        } else {
                            text = labelText;
                        }

                        VirtualNode node = new VirtualNode();
                        node.id = id;
                        node.text = text;
                        node.bounds = virtualBounds2;
                        VarHandle.storeStoreFence();
                        virtualNode = node;
                    }
                    if (virtualNode != null) {
                        virtualNodesList.add(virtualNode);
                    }
                }
                virtualNodes = virtualNodesList; // Use computed list
            }

            // Nodes are ordered by a ComparatorChain holding a KeySelector of kind 10. The
            // LinkedHashMap built below keeps that order for the children list.
            ComparatorChain chain = new ComparatorChain((byte) 2);
            KeySelector selector = new KeySelector((byte) 10);
            chain.selector = selector;
            VarHandle.storeStoreFence();
            Iterable sorted = CollectionsKt.sortedWith(virtualNodes, chain);

            // Key the sorted nodes by the stable index of their id
            LinkedHashMap map = new LinkedHashMap();
            for (Object element : sorted) {
                VirtualNode vNode = (VirtualNode) element;
                Object indexObj = this.idToIndex.get(vNode.id);
                // An id seen for the first time is appended and gets the next index, so with three
                // ids known it receives 3. Later rebuilds find the same index again. Two nodes
                // sharing an id map to one key, and the later one replaces the earlier.
                if (indexObj == null) {
                    indexList.add(vNode.id);
                    indexObj = indexList.size() - 1;
                    idToIndex.put(vNode.id, indexObj);
                }
                map.put(((Number) indexObj).intValue(), element);
            }
            // The new map becomes the cache and is also the return value.
            cache = this.cache = map;
        }
        return cache;
    }

    public final AccessibilityNodeInfoCompat createNodeInfo(int id) {
        MapView view = hostView;
        int[] location;
        Rect boundsInScreen;
        Rect boundsInParent;
        AccessibilityNodeInfoCompat nodeInfo2;
        // Id -1 builds the host node: the view initializes it, and every key of the node map is
        // added as a virtual child.
        if (id == -1) {
            nodeInfo2 = AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain(view));
            AccessibilityNodeInfo info = nodeInfo2.unwrap();
            view.onInitializeAccessibilityNodeInfo(info);
            ArrayList virtualViewIds = new ArrayList();
            // The map keys are the virtual view ids
            virtualViewIds.addAll(((LinkedHashMap) getVirtualViewTexts()).keySet());

            if (info.getChildCount() > 0 && virtualViewIds.size() > 0) {
                throw new RuntimeException("Views cannot have both real and virtual children");
            }

            int count = virtualViewIds.size();
            for (int i = 0; i < count; i++) {
                info.addChild(view, ((Integer) virtualViewIds.get(i)).intValue());
            }
        } else { // Process virtual nodes
            Rect visibleBounds = this.visibleBounds;
            boundsInParent = this.boundsInParent;
            location = this.locationOnScreen;
            boundsInScreen = this.boundsInScreen;
            nodeInfo2 = AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain());
            AccessibilityNodeInfo nodeInfo = nodeInfo2.unwrap();
            nodeInfo.setEnabled(true);
            nodeInfo.setFocusable(true);
            nodeInfo2.setClassName("android.view.View");
            // Bounds start at the sentinel so the checks after population can tell whether the
            // callback set them; the parent is the host view itself.
            nodeInfo.setBoundsInParent(EMPTY_BOUNDS);
            nodeInfo2.setBoundsInScreen(EMPTY_BOUNDS);
            nodeInfo2.mParentVirtualDescendantId = -1;
            nodeInfo.setParent(view);

            populateNodeForVirtualView(id, nodeInfo2);

            // Ensure text/description is set
            if (nodeInfo2.getText() == null && nodeInfo.getContentDescription() == null) {
                throw new RuntimeException("Callbacks must add text or a content description in populateNodeForVirtualViewId()");
            }

            // Both bounds are copied into the shared scratch rects, and at least one of the two
            // must differ from the sentinel.
            nodeInfo.getBoundsInParent(boundsInParent);
            nodeInfo.getBoundsInScreen(boundsInScreen);

            if (boundsInParent.equals(EMPTY_BOUNDS) && boundsInScreen.equals(EMPTY_BOUNDS)) {
                throw new RuntimeException("Callbacks must set parent bounds or screen bounds in populateNodeForVirtualViewId()");
            }

            // Sanity checks for actions
            int actions = nodeInfo.getActions();
            // The two accessibility focus actions are reserved for this method, which adds exactly
            // one of them below depending on accessibilityFocusedId.
            if ((actions & AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) != 0) {
                throw new RuntimeException("Callbacks must not add ACTION_ACCESSIBILITY_FOCUS in populateNodeForVirtualViewId()");
            }
            if ((actions & AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) != 0) {
                throw new RuntimeException("Callbacks must not add ACTION_CLEAR_ACCESSIBILITY_FOCUS in populateNodeForVirtualViewId()");
            }

            // Set package/source and focus actions
            nodeInfo.setPackageName(view.getContext().getPackageName());
            nodeInfo2.setSource(view, id);

            // Accessibility focus
            if (accessibilityFocusedId == id) {
                nodeInfo.setAccessibilityFocused(true);
                nodeInfo2.addAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
            } else {
                nodeInfo.setAccessibilityFocused(false);
                nodeInfo2.addAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
            }

            boolean z2 = false; // Focus
            // Input focus follows focusedId the same way, except that ACTION_FOCUS is added only
            // when the node is focusable.
            if (focusedId == id) {
                z2 = true;
                nodeInfo2.addAction(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS);
            } else if (nodeInfo.isFocusable()) {
                nodeInfo2.addAction(AccessibilityNodeInfo.ACTION_FOCUS);
            }
            nodeInfo.setFocused(z2);
            // Compute screen location and bounds
            view.getLocationOnScreen(location);

            // Derive screen bounds from the parent bounds when none were set
            if (boundsInScreen.equals(EMPTY_BOUNDS)) {
                nodeInfo.setBoundsInParent(boundsInParent);
                // When only parent bounds were set, screen bounds are derived from them. Parent
                // bounds (10,20,50,60), with the view at screen (100,200) and no scroll, give
                // (110,220,150,260).
                Rect rect = new Rect();
                rect.set(boundsInParent); // Start with parent bounds

                // Offset by the bounds of each virtual ancestor
                if (nodeInfo2.mParentVirtualDescendantId != -1) {
                    AccessibilityNodeInfoCompat wrap = AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain());
                    AccessibilityNodeInfo info2 = wrap.unwrap();
                    Rect rect3 = new Rect();
                    AccessibilityNodeInfoCompat parent = nodeInfo2;
                    while (true) {
                        // Each pass repopulates the ancestor into the reused wrap node and adds
                        // its parent-relative top-left to rect, stopping once an ancestor reports
                        // no virtual parent.
                        int parentId = parent.mParentVirtualDescendantId;
                        if (parentId == -1) {
                            break;
                        }
                        wrap.mParentVirtualDescendantId = -1;
                        info2.setParent(view, -1);
                        info2.setBoundsInParent(EMPTY_BOUNDS);
                        populateNodeForVirtualView(parentId, wrap);
                        info2.getBoundsInParent(rect3);
                        rect.offset(rect3.left, rect3.top);
                        parent = wrap;
                    }
                }
                // Adjust for scroll and absolute position to get screen bounds
                view.getLocationOnScreen(location);
                // Adding the screen location minus the scroll converts the accumulated rect to
                // screen coordinates.
                rect.offset(location[0] - view.getScrollX(), location[1] - view.getScrollY());
                nodeInfo2.setBoundsInScreen(rect);

                // The scratch boundsInScreen is refreshed so the visibility check below uses the
                // derived rect.
                nodeInfo.getBoundsInScreen(boundsInScreen);
            }

            // Check visibility and set VisibleToUser flag
            if (view.getLocalVisibleRect(visibleBounds)) {
                visibleBounds.offset(location[0] - view.getScrollX(), location[1] - view.getScrollY());
                if (boundsInScreen.intersect(visibleBounds)) {
                    nodeInfo2.setBoundsInScreen(boundsInScreen); // Ensure node has the clipped bounds

                    // Check window visibility, alpha and ancestors
                    if (!boundsInScreen.isEmpty() && view.getWindowVisibility() == View.VISIBLE) {
                        // A zero-alpha or non-visible ancestor ends the walk without marking the
                        // node. Reaching a parent that is not a View marks it visible, and a null
                        // parent leaves it unmarked.
                        ViewParent vp = view.getParent();
                        while (true) {
                            if (vp instanceof View) {
                                View pView = (View) vp;
                                if (pView.getAlpha() <= 0.0f || pView.getVisibility() != View.VISIBLE) {
                                    break; // An invisible ancestor hides the node
                                }
                                vp = pView.getParent();
                            } else if (vp != null) {
                                // No invisible ancestor and the chain ends in a non-view parent
                                nodeInfo.setVisibleToUser(true);
                                break;
                            } else {
                                // Reached the top without a parent (not attached)
                                break;
                            }
                        }
                    }
                }
            }
        }
        return nodeInfo2;
    }

    public final void populateNodeForVirtualView(int id, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo nodeInfo = node.unwrap();
        AnnotationHost holder = this.adapterHolder;
        Map texts = getVirtualViewTexts();
        // The id is looked up as a key of the cached map, so it must be an index handed out by
        // getVirtualViewTexts.
        VirtualNode virtualNode = (VirtualNode) ((LinkedHashMap) texts).get(id);
        // An id with no node, for example one whose annotation left the view after the children
        // were listed, gets an empty description and 1x1 parent bounds instead of node data.
        if (virtualNode == null) {
            nodeInfo.setContentDescription("");
            nodeInfo.setBoundsInParent(new Rect(0, 0, 1, 1)); // Minimal bounds
            return;
        }

        nodeInfo.setContentDescription(virtualNode.text);
        VirtualBounds b = virtualNode.bounds;
        nodeInfo.setBoundsInParent(new Rect(b.left, b.top, b.right, b.bottom));
        // Clicking is offered only while the view is not touch locked; the lock is read once for
        // the flag and again for the action.
        boolean touchLocked = holder.view.getTouchLocked();
        nodeInfo.setClickable(!touchLocked);

        if (!holder.view.getTouchLocked()) {
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        }
    }

    public final void sendEventForVirtualView(int virtualViewId, int eventType) {
        MapView view = this.hostView;
        // Integer.MIN_VALUE means no virtual view, so nothing is sent. Events are also dropped
        // when accessibility is off or the view has no parent.
        if (virtualViewId != Integer.MIN_VALUE) {
            if (this.accessibilityManager.isEnabled()) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    AccessibilityEvent event = this.createEvent(virtualViewId, eventType);
                    parent.requestSendAccessibilityEvent(view, event);
                }
            }
        }
    }
}
