/*
 * Runs one of many small callbacks, chosen by stateIndex. Each case reads the three captured
 * values owner, input and continuation and casts them to the types it needs. The callbacks cover
 * cached node entries, a lock-free counter, launching loads and expansions, bring-into-view
 * geometry and request draining, composer state swapping, saved grid size, shape outline tracking,
 * paged segment merging and several UI state resets. Most cases yield Unit; cases 3, 4 (on an
 * empty queue), 7, 18, 20 and 24 yield their own value, which invoke returns.
 */
package unnamed;

// Kinds (and helpers) of ContinuationTask that nothing constructs or calls; they wait here.

import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContinuationTask implements Function0 {
    public Object invoke() {
            // Any stateIndex not listed falls through to the default placement case.
            return (switch (stateIndex) {
                case 8 -> {
                    Function2 renderer = (Function2) this.owner;
                    NodeHolder holder = (NodeHolder) this.input;
                    HeaderWriter key = (HeaderWriter) this.continuation;
                    ResultNode node = (ResultNode) holder.node;
                    KeyedMap entries = node.entries;
                    if (entries == null) {
                        // reads the shared empty metadata before the first map is created
                        long[] emptyMetadata = MapDefaults.EMPTY_METADATA;
                        entries = new KeyedMap();
                        node.entries = entries;
                    }
                    // On the first miss for a key, a NodeEntry bound to this node is created and
                    // stored, so later calls with the same key reuse it.
                    Object entry = entries.get(key);
                    if (entry == null) {
                        entry = new NodeEntry(node);
                        entries.put(key, entry);
                    }
                    NodeEntry nodeEntry = (NodeEntry) entry;
                    // The entry is marked valid again before the renderer receives it with its
                    // key.
                    nodeEntry.invalid = false;
                    renderer.render(nodeEntry, key);
                    yield unit;
                }
                // The owner task runs first, and only then is the counter adjusted.
                case 1 -> {((Task)owner).run(); {
                    AtomicInteger counter = (AtomicCounter) ((CounterHolder) input).counter;
                    int slot = ((CounterToken) continuation).slot;
                    int current;
                    // decrement only while bits 27-30 of the counter hold this token's slot
                    do {
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == slot ? current - 1 : current));
                    yield unit;
                }}
                // When the source is unavailable, nothing is launched and pending keeps its value.
                case 2 -> {DataSource source = (DataSource)this.owner; TaskScope scope = (TaskScope)this.input; MutableState pending = (MutableState)this.continuation; if (source.isAvailable()) {
                    // 3: default context and start mode
                    CoreUtils.launch(scope, null, new ImportBlockLoader(source, null, (byte)2), 3);
                    pending.setValue(Boolean.FALSE);
                }

                yield unit;}
                case 3 -> {
                    BringIntoViewParent parent = (BringIntoViewParent) owner;
                    Rect rect = BringIntoViewParent.localRectOf(parent, (ViewState) input, (TaskDispatcher) continuation);
                    Object translated = null;
                    // When localRectOf gives null, the case yields null.
                    if (rect != null) {
                        BringIntoViewNode node = parent.node;
                        // A viewport size equal to packed -1 means parents are not placed yet;
                        // this is reported, but the translation still proceeds.
                        if (PackedSize.isEqual(node.viewportSize, -1L)) {
                            InternalErrors.report("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // flipping both sign bits negates the packed offset
                        translated = rect.translate(node.calculateOffset(rect, node.currentSize(), 0L) ^ 0x8000000080000000L);
                    }
                    yield translated;
                }
                case 4 -> {
                    BringIntoViewNode node = (BringIntoViewNode) owner;
                    ResultRef result = (ResultRef) input;
                    ScrollSession session = (ScrollSession) continuation;
                    RequestQueue queue = node.requestQueue;
                    // Requests are taken from the end of the queue. Each one whose rect is null or
                    // already fully visible is removed and resumed with Unit. The loop stops at
                    // the first request still not fully visible, or when the queue is empty.
                    while (true) {
                        ObjectVector requests = queue.requests;
                        int size = requests.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            ContainerListener.throwNoSuchElement("MutableVector is empty.");
                            yield null;
                        }
                        size--;
                        Rect rect = (Rect) ((BringIntoViewRequest) requests.content[size]).rectProvider.invoke();
                        if (rect != null && !BringIntoViewNode.isFullyVisible(node, rect, 0L, 0L, 3)) {
                            break;
                        }
                        ObjectVector current = queue.requests;
                        ((BringIntoViewRequest) current.removeAt(current.size - 1)).continuation.resume(unit);
                    }
                    // Focus tracking is switched off once the focused rect is fully visible.
                    if (node.isTrackingFocus) {
                        Rect focused = (Rect) node.focusedRectProvider.invoke();
                        if (focused != null && BringIntoViewNode.isFullyVisible(node, focused, 0L, 0L, 3)) {
                            node.isTrackingFocus = false;
                        }
                    }
                    // The destination is computed after draining, so it only accounts for requests
                    // still pending, and is handed back through result.
                    result.value = node.computeDestination(session, 0L);
                    yield unit;
                }
                case 6 -> {
                    Composer composer = (Composer) owner;
                    SlotFrame frame = (SlotFrame) input;
                    SlotAnchor anchor = (SlotAnchor) continuation;
                    CompositionTracker tracker = composer.tracker;
                    // The current frame, anchor, group offsets, pending items and collecting flag
                    // are saved and replaced. Nested finally blocks restore them in reverse order,
                    // so composer and tracker are left as they were however the body exits.
                    SlotFrame previousFrame = tracker.currentFrame;
                    try {
                        tracker.currentFrame = frame;
                        SlotAnchor previousAnchor = composer.currentAnchor;
                        int[] previousOffsets = composer.groupOffsets;
                        PendingMap previousItems = composer.pendingItems;
                        composer.groupOffsets = null;
                        composer.pendingItems = null;
                        try {
                            composer.currentAnchor = anchor;
                            boolean previousCollecting = tracker.collecting;
                            try {
                                tracker.collecting = false;
                                // always fails with a NullPointerException
                                throw null;
                            } finally {
                                tracker.collecting = previousCollecting;
                            }
                        } finally {
                            composer.currentAnchor = previousAnchor;
                            composer.groupOffsets = previousOffsets;
                            composer.pendingItems = previousItems;
                        }
                    } finally {
                        tracker.currentFrame = previousFrame;
                    }
                }
                // ResolvedState pairs the holder's current record with the derived record and
                // keeps holder and content. The fence orders its field stores before the object is
                // yielded.
                case 7 -> {DerivedStateImpl derived = (DerivedStateImpl)this.owner; StateHolder2 holder = (StateHolder2)this.input; ItemContent content = (ItemContent)this.continuation; ValueRecord record = (ValueRecord)derived.getValue(); ValueRecord2 current = (ValueRecord2)holder.state.current.getValue(); ValuePair pair = new ValuePair(current, record); ResolvedState sw = new ResolvedState(); sw.holder=(holder); sw.record=(record); sw.content=(content); sw.pair=(pair); VarHandle.storeStoreFence(); yield sw;}
                case 15 -> {
                    Context context = (Context) owner;
                    String key = (String) input;
                    int cells = (int) ((ValueHolder2) continuation).get();
                    // E.g. key "a" is stored as "grid_cells_a" in the "viewer_state" preferences.
                    // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously.
                    String prefKey = "grid_cells_".concat(key);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("viewer_state", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt(prefKey, cells);
                    editor.commit();
                    yield unit;
                }
                // The expand task is launched only when an Expanded anchor exists, but TRUE is
                // yielded either way.
                case 18 -> {QueryPipeline sheet = (QueryPipeline)this.owner; TaskScope scope = (TaskScope)this.input; QueryPipeline target = (QueryPipeline)this.continuation; if ((Boolean)sheet.anchoredState.anchors.hasAnchorFor(SheetPosition.Expanded)) {
                    CoreUtils.launch(scope, null, new ExpandTask(target, null, (byte)6), 3);
                }

                yield Boolean.TRUE;}
                case 19 -> {
                    Function1 onUpdate = (Function1) owner;
                    ViewState view = (ViewState) input;
                    MutableFlag boundsChanged = (MutableFlag) continuation;
                    // One shared scope is reused for every call; onUpdate fills its shape, clip,
                    // size, layout direction and density before they are read.
                    ShapeScope scope = ViewState.SHARED_SCOPE;
                    onUpdate.dispatch(scope);
                    boolean sameShape = Equality.areEqual(view.lastShape, scope.shape);
                    boolean clipChanged = false;
                    if (view.lastClip != scope.clip) {
                        clipChanged = true;
                    }
                    ShapeOutline outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                    scope.outline = outline;
                    // boundsChanged is set true when the new outline bounds differ from the last
                    // recorded ones, including when the outline or its bounds are null but the
                    // last bounds were not.
                    boolean sameBounds = Equality.areEqual(view.lastBounds, outline != null ? outline.bounds() : null);
                    boundsChanged.value = !sameBounds;
                    // The recorded shape, clip and bounds are refreshed only when something
                    // changed. Both lastBounds and lastPixelBounds fall back to Rect.EMPTY when
                    // there is no outline or no bounds; pixel bounds are the rounded-out version.
                    if (!sameShape || clipChanged || !sameBounds) {
                        view.lastShape = scope.shape;
                        view.lastClip = scope.clip;
                        ShapeOutline current = scope.outline;
                        Rect pixelRect = Rect.EMPTY;
                        Rect bounds;
                        if (current == null || (bounds = current.bounds()) == null) {
                            bounds = pixelRect;
                        }
                        view.lastBounds = bounds;
                        ShapeOutline latest = scope.outline;
                        if (latest != null) {
                            Rect latestBounds = latest.bounds();
                            if (latestBounds != null) {
                                PixelBounds pixels = Utilities.roundOut(latestBounds);
                                float left = pixels.left;
                                float top = pixels.top;
                                float right = pixels.right;
                                float bottom = pixels.bottom;
                                pixelRect = new Rect(left, top, right, bottom);
                            }
                        }
                        view.lastPixelBounds = pixelRect;
                        // lastClip already holds the new clip here, so this invalidates when the
                        // clip toggled, or when the clip is on and the shape changed, but never on
                        // a first call.
                        if (view.initialized && (clipChanged || view.lastClip && !sameShape)) {
                            view.host.invalidateLayer();
                        }
                    }
                    // Set after the check, so the first call only records state.
                    view.initialized = true;
                    yield unit;
                }
                case 20 -> {
                    SeekTarget previousEntry = ((SeekTarget)owner);
                    PageCursor page = ((PageCursor)input);
                    Page loader = ((Page)continuation);
                    if (previousEntry != null) {
                        // Seeks by the distance from the current position to the previous entry's
                        // offset.
                        page.seek(page.offsetOf(previousEntry) - page.position);
                    }
                    List items = ScopeFactory.collectSegments(page, null, page.position, null);
                    Segment anchor = (Segment) ListDslKt.lastOrNull(items);
                    Integer anchorKey;
                    if (anchor != null) {
                        // The count of the last collected segment is the key passed to fetch; it
                        // is null when nothing was collected.
                        anchorKey = anchor.count;
                    } else {
                        anchorKey = null;
                    }
                    List older = loader.fetch(anchorKey);
                    if (anchorKey != null && !older.isEmpty()) {
                        // replace the first fetched segment with one keyed by the anchor
                        Segment head = (Segment) ListDslKt.first(older);
                        List tail = ListDslKt.drop(1, older);
                        int headIndex = head.index;
                        // E.g. fetched [s(index 4), t, u] with anchor key 7 becomes [Segment(4,
                        // null, 7), t, u].
                        older = ListDslKt.plus(CoreUtils.listOf(new Segment(headIndex, null, anchorKey)), tail);
                    }
                    // Collected segments come first, then the fetched ones, paired with the
                    // loader's hasMore flag.
                    ArrayList combined = ListDslKt.plus(items, older);
                    boolean hasMore = loader.hasMore();
                    yield new SegmentPage(combined, hasMore);
                }
                // TRANSFORM flips to POINTS, and any other mode becomes TRANSFORM. The float is
                // reset to 0, and both the toggle and the flag are set false.
                case 21 -> {SpecPair pair = (SpecPair)this.owner; MutableState mode = (MutableState)this.input; MutableState flag = (MutableState)this.continuation; Mode current = (Mode)mode.getValue(); mode.setValue(current == Mode.TRANSFORM ? Mode.POINTS : Mode.TRANSFORM); pair.first.setFloatValue(0.0F); ToggleState toggle = pair.second; Boolean off = Boolean.FALSE; toggle.setValue(off); flag.setValue(off); yield unit;}
                // Only the last two recent entries are kept, e.g. [a,b,c] becomes [b,c], while
                // shorter lists stay whole. The trimmed list is passed to onChange, then pending
                // is cleared.
                case 22 -> {Function1 onChange = (Function1)owner; MutableState recent = (MutableState)input; MutableState pending = (MutableState)continuation; List lastTwo = ListDslKt.takeLast(2, (List)recent.getValue()); recent.setValue(lastTwo); onChange.invoke(lastTwo); pending.setValue(null); yield unit;}
                // The option is dispatched before the menu is closed.
                case 23 -> {Function1 onSelect = (Function1)this.owner; SelectedOption option = (SelectedOption)this.input; MutableState menuOpen = (MutableState)this.continuation; onSelect.dispatch(option); menuOpen.setValue(Boolean.FALSE); yield unit;}
                // A new pipeline always starts Hidden.
                case 24 -> {Function0 onShow = (Function0)this.owner; Function0 onHide = (Function0)this.input; SheetPosition initial = SheetPosition.Hidden; Function1 onChange = (Function1)this.continuation; yield new QueryPipeline(onShow, onHide, initial, onChange);}
                // Selection becomes -1 and the drag index becomes Integer.MIN_VALUE. Only
                // TRANSFORM mode is switched to POINTS; other modes stay as they are.
                case 25 -> {MutableIntState selected = (MutableIntState)owner; MutableIntState dragged = (MutableIntState)input; MutableState mode = (MutableState)continuation; selected.setIntValue(-1); dragged.setIntValue(Integer.MIN_VALUE); if ((Mode)mode.getValue() == Mode.TRANSFORM) { mode.setValue(Mode.POINTS); } yield unit;}
                // The attach listener is removed from the view, and the container listener from
                // the view's pooling listener holder.
                case 26 -> {View view = (AttachedView)owner; AttachListener listener = (AttachListener)input; ContainerListener containerListener = (ContainerListener)continuation; view.removeOnAttachStateChangeListener(listener); PoolingContainers.getListenerHolder(view).listeners.remove(containerListener); yield unit;}
                // An arrow tool gets a DirectPlacement for the name; otherwise a PlacementRecord
                // with its name set is fenced before onPlace receives it.
                default -> {Function1 onPlace = ((Function1)this.owner); AnnotationTool state = ((AnnotationTool)this.continuation); String name = ((String)this.input); Object placement; if (state.isArrow()) { placement = new DirectPlacement(name); } else { PlacementRecord record = new PlacementRecord(); placement = record; record.name = name; VarHandle.storeStoreFence(); } onPlace.invoke(placement); yield unit;}
            });
    }

}
