/*
 * Bundles many small no-argument callbacks into one class. The constructor records a kind code and
 * up to three untyped slots (owner, payload, extra). invoke switches on the kind, casts the slots
 * to the types that branch expects and runs it, so slots filled for another kind fail with a
 * ClassCastException at call time. Most branches return Unit; some return a computed value such as
 * a rectangle, a Boolean, a pair, a measured list or a copy result. Any throwable, checked ones
 * included, is rethrown unchanged through sneakyThrow, so invoke declares none.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public final class TaskRunnable implements Function0 {
   /**
    * Selects the branch in invoke; any value not matched by cases 0 to 25 runs the default branch,
    * which posts a DELETED event.
    */
   public final byte kind;
   /**
    * The meaning of each slot depends on kind, and each branch casts all three itself, so they
    * must be set to match the kind before invoke runs.
    */
   public Object owner;
   public Object payload;
   public Object extra;

   /**
    * All three slots start null here, so the caller must assign them before invoke.
    */
   public TaskRunnable(byte kind) {
      this.kind = kind;
   }

   public TaskRunnable(Object owner, MutableState payload, MutableState extra, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.kind) {
            case (byte) 0: {
               Function2 function = (Function2) this.owner;
               String content = (String) this.payload;
               String metaContent = (String) this.extra;
               // Both strings are trimmed and turned into plain Strings before the callback sees
               // them.
               function.invoke(StringUtils.trim(content).toString(), StringUtils.trim(metaContent).toString());
               return Unit.INSTANCE;
            }
            case (byte) 1: {
               ActionGate processor = (ActionGate) this.owner;
               ActionHolder state = (ActionHolder) this.payload;
               ActionState otherState = (ActionState) this.extra;
               // prepare runs before the counter is touched, so the gate is ready before the count
               // can drop.
               processor.prepare();
               AtomicInteger counter = (CounterBox) state.counter;
               int targetInt = otherState.code;
               int current;
               // Decrements the counter only when its 4-bit field at bits 27 to 30 equals the
               // target code; otherwise the same value is written back, and the loop retries until
               // compareAndSet succeeds so concurrent changes are not lost. Example: 0x18000005
               // >>> 27 & 0xF is 3, so with code 3 it becomes 0x18000004.
               do {
                  current = counter.get();
               } while (!counter.compareAndSet(current, (current >>> 27 & 0xF) == targetInt ? current - 1 : current));
               return Unit.INSTANCE;
            }
            case (byte) 2: {
               Dismissable dismissable = (Dismissable) this.owner;
               CoroutineScope scope = (CoroutineScope) this.payload;
               MutableState state = (MutableState) this.extra;
               // When dismissal is not allowed, nothing is launched and the state keeps its value.
               if (dismissable.canDismiss()) {
                  CoroutineLauncher.launch(scope, null, new ShowSnackbarTask(dismissable, null, (byte) 3), 3);
                  state.setValue(Boolean.FALSE);
               }
               return Unit.INSTANCE;
            }
            case (byte) 3: {
               BringIntoViewModifier node = (BringIntoViewModifier) this.owner;
               Rect request = BringIntoViewModifier.computeRequest(node, (NodeCoordinator) this.payload, (BringRequest) this.extra);
               Object result = null;
               // A null request leaves result null, and that null is what invoke returns.
               if (request != null) {
                  BringIntoViewNode viewNode = node.viewNode;
                  // The error message is reported when the viewport size still equals -1L, before
                  // any destination is computed from it.
                  if (PackedSize.sameSize(viewNode.viewportSize, -1L)) {
                     StateChecks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                  }
                  // the xor flips the sign of both packed coordinates
                  result = request.translate(viewNode.computeDestination(request, viewNode.containerSize(), 0L) ^ 0x8000000080000000L);
               }
               return result;
            }
            case (byte) 4: {
               BringIntoViewNode modifier = (BringIntoViewNode) this.owner;
               OffsetHolder offsetHolder = (OffsetHolder) this.payload;
               ViewPort parentBounds = (ViewPort) this.extra;
               MutableVectorHolder queue = modifier.requests;
               // Works from the tail of the queue. Each request whose rectangle is null or is
               // brought into view has its continuation resumed and is removed; the first request
               // that fails ends the loop and stays queued.
               while (true) {
                  RequestVector vector = queue.vector;
                  int size = vector.size;
                  if (size == 0) {
                     break;
                  }
                  if (size == 0) {
                     PointerFilter.fail("MutableVector is empty.");
                     return null;
                  }
                  size--;
                  // After the decrement, size is the index of the last entry, so the newest
                  // request is tried first.
                  Rect localRect = (Rect) ((ModifierEntry) vector.content[size]).provider.run();
                  // stop at the first request that is not in view yet
                  if (localRect == null ? false : !BringIntoViewNode.tryBringIntoView(modifier, localRect, 0L, 0L, 3)) {
                     break;
                  }
                  // The vector is read again from the queue before the tail is removed, and the
                  // removed entry's continuation is then resumed with Unit.
                  RequestVector current = queue.vector;
                  ((ModifierEntry) current.removeAt(current.size - 1)).continuation.resume(Unit.INSTANCE);
               }

               // The pending flag is cleared only once requestSource yields a rectangle that is
               // brought into view; otherwise it stays set for a later pass.
               if (modifier.pending) {
                  Rect pending = (Rect) modifier.requestSource.run();
                  if (pending != null && BringIntoViewNode.tryBringIntoView(modifier, pending, 0L, 0L, 3)) {
                     modifier.pending = false;
                  }
               }

               // The offset is computed only after the queue is drained, and it is handed back
               // through the holder.
               offsetHolder.value = modifier.computeOffset(parentBounds, 0L);
               return Unit.INSTANCE;
            }
            case (byte) 5: {
               ViewerPreferences preferences = (ViewerPreferences) this.owner;
               Context context = (Context) this.payload;
               PermissionRequester requester = (PermissionRequester) this.extra;
               // Asks for the permission only when the user has not declined it in preferences and
               // checkSelfPermission is nonzero, which on Android means not granted.
               if (!(Boolean) preferences.notificationsDeclinedFlow.flow.getValue()
                     && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                  requester.request("android.permission.POST_NOTIFICATIONS");
               }
               return Unit.INSTANCE;
            }
            case (byte) 6: {
               Composer composer = (Composer) this.owner;
               Snapshot snapshot = (Snapshot) this.payload;
               Content group = (Content) this.extra;
               SnapshotState snapshots = composer.snapshots;
               Snapshot old = snapshots.snapshot;
               // Swaps in the given snapshot and content group, clears saved ints and errors, and
               // turns applying off; the nested finally blocks restore each value in reverse
               // order, so the composer's previous state comes back however the inner block ends.
               try {
                  snapshots.snapshot = snapshot;
                  Content oldGroup = composer.content;
                  int[] oldSavedInts = composer.savedInts;
                  PendingValues oldSavedErrors = composer.savedErrors;
                  composer.savedInts = null;
                  composer.savedErrors = null;
                  try {
                     composer.content = group;
                     boolean oldApplying = snapshots.applying;
                     try {
                        snapshots.applying = false;
                        // always ends in a NullPointerException
                        throw null;
                     } finally {
                        snapshots.applying = oldApplying;
                     }
                  } finally {
                     composer.content = oldGroup;
                     composer.savedInts = oldSavedInts;
                     composer.savedErrors = oldSavedErrors;
                  }
               } finally {
                  snapshots.snapshot = old;
               }
            }
            case (byte) 7: {
               StateFlowHolder holder = (StateFlowHolder) this.owner;
               Scope2 scope = (Scope2) this.payload;
               Wiring wiring = (Wiring) this.extra;
               Value1 current = (Value1) holder.getValue();
               Value2 pendingChild = (Value2) scope.holder.stateFlow.getValue();
               Pair2 pair = new Pair2(pendingChild, current);
               Result result = new Result();
               result.scope = scope;
               result.current = current;
               result.wiring = wiring;
               result.pair = pair;
               // The fence keeps the four field stores from being moved after the store that
               // publishes result.
               VarHandle.storeStoreFence();
               return result;
            }
            case (byte) 8: {
               Function2 render = (Function2) this.owner;
               Holder3 holder = (Holder3) this.payload;
               ObserverKey target = (ObserverKey) this.extra;
               Node queue = (Node) holder.value;
               LongMap map = queue.map;
               // The map is created on first use and stored back on the node, so later calls reuse
               // it.
               if (map == null) {
                  long[] emptyKeys = LongArrays.EMPTY;
                  map = new LongMap();
                  queue.map = map;
               }

               Object mapped = map.get(target);
               // There is one observer per target: it is created on first sight and the same one
               // is used on later calls.
               if (mapped == null) {
                  mapped = new Observer(queue);
                  map.put(target, mapped);
               }

               Observer observer = (Observer) mapped;
               // The flag is cleared before each render call, so every call starts with the
               // observer inactive.
               observer.active = false;
               render.invoke(observer, target);
               return Unit.INSTANCE;
            }
            case (byte) 9: {
               Sink consumer = (Sink) this.owner;
               Entry2 entry = ((Index) this.extra).find((String) this.payload);
               // A key missing from the index emits null and does not throw.
               consumer.emit(entry != null ? entry.value : null);
               return Unit.INSTANCE;
            }
            case (byte) 10: {
               FileCopier copier = (FileCopier) this.owner;
               Uri uri = (Uri) this.payload;
               File dest = (File) this.extra;
               // openInputStream may return null, and that case falls through to the "cannot open"
               // error below.
               InputStream input = copier.importService.getContentResolver().openInputStream(uri);
               if (input != null) {
                  CopyResult copied;
                  try {
                     copied = FileOps.copyTo(input, dest, copier.cancelled);
                  } catch (Throwable failure) {
                     try {
                        throw failure;
                     } finally {
                        Closer.closeSuppressed(input, failure);
                     }
                  }

                  input.close();
                  return copied;
               }

               // The message travels inside an ErrorInfo attached to the thrown Throwable2.
               ErrorInfo error = new ErrorInfo();
               error.message = "cannot open";
               Throwable2 exception = new Throwable2();
               exception.error = error;
               throw exception;
            }
            case (byte) 11: {
               Holder3 holder = (Holder3) this.owner;
               File file = (File) this.payload;
               List entries = (List) this.extra;

               Object loaded;
               try {
                  // A load failure is stored as a failure result instead of being thrown, so the
                  // holder still gets a wrapped value.
                  loaded = Reader.load(file, entries, false);
               } catch (Throwable t) {
                  loaded = Results.fail(t);
               }

               holder.value = ResultWrapper.wrap(loaded);
               return Unit.INSTANCE;
            }
            // Passes the two rectangles to the callback in slot order: payload first, extra
            // second.
            case (byte) 12: {
               ((Function2) this.owner).invoke((Rect) this.payload, (Rect) this.extra);
               return Unit.INSTANCE;
            }
            case (byte) 13: {
               Repository viewModel = (Repository) this.owner;
               MapSource item = (MapSource) this.payload;
               MutableState visible = (MutableState) this.extra;
               MutableStateRef ref = viewModel.items;
               String id = item.id;
               Application app = viewModel.application;
               app.getClass();
               Job job = viewModel.job;
               // Any running job is cancelled before the item is removed.
               if (job != null) {
                  job.cancel(null);
               }

               Object computed;
               List result;
               // Builds a new list with every item whose source id matches the removed id left
               // out, and retries against a fresh read until compareAndSet succeeds; a null list
               // stays null. Example: [a(x), b(y), c(x)] becomes [b(y)].
               do {
                  computed = ref.getValue();
                  List current = (List) computed;
                  if (current != null) {
                     result = new ArrayList<>();
                     for (Object element : current) {
                        if (!((Item) element).source.id.equals(id)) {
                           result.add(element);
                        }
                     }
                  } else {
                     result = null;
                  }
               } while (!ref.compareAndSet(computed, result));

               // The list is read again after the swap, and the RecentSymbolsAction is posted only
               // when that list is not null.
               List list = (List) ref.getValue();
               if (list != null) {
                  RecentSymbolsAction recent = new RecentSymbolsAction((byte) 1);
                  recent.symbols = list;
                  VarHandle.storeStoreFence();
                  viewModel.post(recent);
               }

               Cache annotations = viewModel.cache;
               annotations.getClass();
               ((HashMap) annotations.map).remove(id);
               CoroutineLauncher.launch(ViewModels.scopeOf(viewModel), null, new RemoveTask(viewModel, app, item, null, (byte) 19), 3);
               visible.setValue(null);
               return Unit.INSTANCE;
            }
            case (byte) 14: {
               Repository repo = (Repository) this.owner;
               String scope = (String) this.payload;
               // The index is read from the state at call time; a scope that is not in it selects
               // null.
               Entry2 entry = ((Index) ((MutableState) this.extra).getValue()).find(scope);
               String query = null;
               if (entry != null) {
                  query = entry.value;
               }
               repo.setSelected(query);
               return Unit.INSTANCE;
            }
            case (byte) 15: {
               Repository repo = (Repository) this.owner;
               String selectedFile = (String) this.payload;
               Function0 task = (Function0) this.extra;
               // pendingQuery is set before the task runs, so the task already sees the new value.
               repo.pendingQuery = selectedFile;
               task.invoke();
               return Unit.INSTANCE;
            }
            case (byte) 16: {
               ViewerStateModel model = (ViewerStateModel) this.owner;
               MutableState results = (MutableState) this.payload;
               State2 mapState = (MutableState) this.extra;
               // Only a Success status carries a key, so any other status gives a null id.
               Status status = (Status) results.getValue();
               Success selected = status instanceof Success ? (Success) status : null;
               String geometryId = selected != null ? selected.key : null;
               MapViewState view = (MapViewState) mapState.getValue();
               CoordinatePair center = null;
               if (view != null) {
                  center = view.getCenter();
               }
               // The status is reset to Idle before the check, but a MOVED event is sent only when
               // both an id and a map center exist.
               results.setValue(Idle.INSTANCE);
               if (geometryId != null && center != null) {
                  float cx = ((Number) center.first).floatValue();
                  float cy = ((Number) center.second).floatValue();
                  EventType geomType = EventType.MOVED;
                  Event nextEvent = new Event((byte) 1);
                  nextEvent.id = geometryId;
                  nextEvent.x = cx;
                  nextEvent.y = cy;
                  VarHandle.storeStoreFence();
                  model.updateState(geomType, nextEvent);
               }
               return Unit.INSTANCE;
            }
            case (byte) 17: {
               Function0 close = (Function0) this.owner;
               State2 result = (MutableState) this.payload;
               MutableState state = (MutableState) this.extra;
               // An error in the loaded result sets the state to CLOSE; otherwise the close
               // callback runs directly.
               if (((Loaded) result.getValue()).error != null) {
                  state.setValue(Action.CLOSE);
               } else {
                  close.invoke();
               }
               return Unit.INSTANCE;
            }
            case (byte) 18: {
               State2 busy = (MutableState) this.owner;
               State2 stateResult = (MutableState) this.payload;
               State2 pendingAction = (MutableState) this.extra;
               Status value;
               boolean done;
               // Returns false only when not busy, the status is neither terminal nor Pending, and
               // no action is waiting; the status is read only after busy proves false. Example:
               // busy false with a Pending status gives true.
               if (!(Boolean) busy.getValue() && !(value = (Status) stateResult.getValue()).isTerminal() && !(value instanceof Pending)
                     && (Action) pendingAction.getValue() == null) {
                  done = false;
               } else {
                  done = true;
               }
               return done;
            }
            case (byte) 19: {
               ViewerStateModel model = (ViewerStateModel) this.owner;
               List edited = (List) this.payload;
               List current = (List) this.extra;
               // A previously saved edit list, when one exists, takes the place of the edited
               // argument; it stays in scanner.saved until the merged result is written.
               FileBundle scanner = model.scopeHolder;
               File dir = (File) scanner.dir;
               List saved = (List) scanner.saved;
               if (saved != null) {
                  edited = saved;
               }

               scanner.saved = edited;
               Iterable stored = AnnotationHelpers.loadAnnotations(dir);
               List result;
               // When loadAnnotations returns null, an existing annotations.json is moved to a
               // ".bak" name and current is written unchanged.
               if (stored == null) {
                  File file = new File(dir, "annotations.json");
                  if (file.exists()) {
                     String name = file.getName() + ".bak";
                     FileMover.move(file, new File(dir, name), 4);
                  }
                  result = current;
               } else if (!stored.equals(edited)) {
                  String json = AnnotationHelpers.toJsonAnnotations(edited).toString();
                  // The edited list is sent through JSON and parsed back before a second
                  // comparison, so differences that disappear in that round trip also count as
                  // equal.
                  if (!stored.equals(AnnotationHelpers.parseAnnotations(new JSONArray(json)))) {
                     // The map capacity is never below 16, and the same lower bound is applied
                     // again for changedById.
                     int capacity = MathUtils.mapCapacity(CollectionUtils.collectionSize(edited, 10));
                     LinkedHashMap editedById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                     Iterator editedIterator = edited.iterator();
                     while (editedIterator.hasNext()) {
                        Object element = editedIterator.next();
                        editedById.put(((Annotation) element).id, element);
                     }

                     HashSet currentIds = new HashSet<>();
                     Iterator idIterator = current.iterator();
                     while (idIterator.hasNext()) {
                        currentIds.add(((Annotation) idIterator.next()).id);
                     }

                     // entries changed locally since the last save
                     ArrayList changed = new ArrayList<>();
                     Iterator currentIterator = current.iterator();
                     while (currentIterator.hasNext()) {
                        Object element = currentIterator.next();
                        Annotation item = (Annotation) element;
                        // An entry counts as changed when the edited list holds a different value
                        // for its id or has no entry for it.
                        if (!Objects2.equal(editedById.get(item.id), item)) {
                           changed.add(element);
                        }
                     }

                     int changedCapacity = MathUtils.mapCapacity(CollectionUtils.collectionSize(changed, 10));
                     LinkedHashMap changedById = new LinkedHashMap<>(changedCapacity >= 16 ? changedCapacity : 16);
                     int changedSize = changed.size();
                     for (int i = 0; i < changedSize; i++) {
                        Object element = changed.get(i);
                        changedById.put(((Annotation) element).id, element);
                     }

                     HashSet storedIds = new HashSet<>();
                     for (Object element : stored) {
                        storedIds.add(((Annotation) element).id);
                     }

                     // drop stored entries that were deleted locally
                     ArrayList kept = new ArrayList<>();
                     for (Object element : stored) {
                        Annotation item = (Annotation) element;
                        // A stored entry is dropped only if its id was in the edited list but is
                        // no longer in current; ids that the edited list never held are kept.
                        if (editedById.containsKey(item.id) && !currentIds.contains(item.id)) {
                           continue;
                        }
                        kept.add(element);
                     }

                     ArrayList updated = new ArrayList<>(CollectionUtils.collectionSize(kept, 10));
                     int keptSize = kept.size();
                     for (int i = 0; i < keptSize; i++) {
                        // Each kept entry is replaced by its changed version when one exists, so
                        // the order of the stored list is kept.
                        Annotation item = (Annotation) kept.get(i);
                        Annotation replacement = (Annotation) changedById.get(item.id);
                        if (replacement != null) {
                           item = replacement;
                        }
                        updated.add(item);
                     }

                     ArrayList added = new ArrayList<>();
                     for (Object element : changedById.values()) {
                        // Changed entries whose ids are not on disk are treated as new.
                        if (!storedIds.contains(((Annotation) element).id)) {
                           added.add(element);
                        }
                     }

                     // New entries come first, then the updated stored ones. Example: stored [A1,
                     // B1, D1], edited [A1, B1], current [A2, C1] gives changed [A2, C1], kept
                     // [A1, D1], updated [A2, D1], added [C1], and result [C1, A2, D1].
                     result = ListUtils.plus(added, updated);
                  } else {
                     result = current;
                  }
               } else {
                  result = current;
               }

               AnnotationHelpers.saveAnnotations(dir, result);
               // saved is cleared only after the write, so a pass that fails first leaves the edit
               // list for the next call.
               scanner.saved = null;
               // The document key is recorded only when the written result differs from current.
               if (!result.equals(current)) {
                  Logger2 logger = Tracker.logger;
                  String key = model.documentKey;
                  key.getClass();
                  Tracker.logger.record(key);
               }
               return Unit.INSTANCE;
            }
            case (byte) 20: {
               Pair3 sheet = (Pair3) this.owner;
               CoroutineScope scope = (CoroutineScope) this.payload;
               Pair3 requester = (Pair3) this.extra;
               // The loader is launched only when the Expanded mode is allowed, but TRUE is
               // returned either way.
               if ((Boolean) sheet.anchors.stateFlow.isAllowed(Mode.Expanded)) {
                  CoroutineLauncher.launch(scope, null, new Loader(requester, null, (byte) 6), 3);
               }

               return Boolean.TRUE;
            }
            case (byte) 21: {
               Sink sink = (Sink) this.owner;
               NodeCoordinator coordinator = (NodeCoordinator) this.payload;
               Scratch ref = (Scratch) this.extra;
               Defaults defaults = NodeCoordinator.DEFAULTS;
               // The shared defaults are handed to the sink before their measurer, layout state
               // and measure inputs are read below.
               sink.emit(defaults);
               boolean sameMeasurer = Objects2.equal(coordinator.lastMeasurer, defaults.measurer);
               boolean layoutChanged = coordinator.lastLayoutState != defaults.layoutState;
               MeasuredShape measured = defaults.measurer.measure(defaults.measureSpec, defaults.measureHint, defaults.measureMode);
               defaults.measured = measured;
               boolean sameBounds = Objects2.equal(coordinator.cachedBounds, measured != null ? measured.bounds() : null);
               // changed reflects only a change of bounds, not a change of measurer or layout
               // state.
               ref.changed = !sameBounds;
               // The cached measurer, layout state and rectangles are refreshed when any one of
               // the three differs.
               if (!sameMeasurer || layoutChanged || !sameBounds) {
                  coordinator.lastMeasurer = defaults.measurer;
                  coordinator.lastLayoutState = defaults.layoutState;
                  MeasuredShape latest = defaults.measured;
                  Rect empty = Rect.EMPTY;
                  Rect bounds;
                  // A missing measurement or bounds falls back to Rect.EMPTY, and cachedRect falls
                  // back the same way.
                  if (latest == null || (bounds = latest.bounds()) == null) {
                     bounds = empty;
                  }
                  coordinator.cachedBounds = bounds;
                  MeasuredShape shape = defaults.measured;
                  if (shape != null) {
                     Rect shapeBounds = shape.bounds();
                     if (shapeBounds != null) {
                        // cachedRect holds the bounds after Geometry.toBounds has converted them,
                        // while cachedBounds keeps the raw ones.
                        Bounds rounded = Geometry.toBounds(shapeBounds);
                        empty = new Rect(rounded.left, rounded.top, rounded.right, rounded.bottom);
                     }
                  }
                  coordinator.cachedRect = empty;
                  // Invalidation happens only after a first pass has set initialized, and only if
                  // the layout state changed, or if the new layout state is true and the measurer
                  // changed.
                  if (coordinator.initialized && (layoutChanged || coordinator.lastLayoutState && !sameMeasurer)) {
                     coordinator.invalidator.invalidate();
                  }
               }

               // The flag is set at the end, so the first pass never invalidates.
               coordinator.initialized = true;
               return Unit.INSTANCE;
            }
            case (byte) 22: {
               Anchor anchor = (Anchor) this.owner;
               Measurer measurer = (Measurer) this.payload;
               Measurable fixedSize = (Measurable) this.extra;
               if (anchor != null) {
                  // When an anchor is given, the measurer is shifted by the gap between the
                  // anchor's position and the current offset.
                  measurer.shift(measurer.positionOf(anchor) - measurer.offset);
               }

               // The index of the first placed line, or null when none was placed, is what
               // fixedSize measures against.
               List newLines = Placement.place(measurer, null, measurer.offset, null);
               Line firstLine = (Line) ListUtils.firstOrNull(newLines);
               Integer index;
               if (firstLine != null) {
                  index = firstLine.index;
               } else {
                  index = null;
               }
               List result = fixedSize.measure(index);
               // When an index exists, the first measured line moves to the end, rebuilt with the
               // same position and that index. Example: [L0, L1, L2] becomes [L1, L2, L0'].
               if (index != null && !result.isEmpty()) {
                  Line leading = (Line) ListUtils.first(result);
                  List rest = ListUtils.drop(1, result);
                  int position = leading.position;
                  result = ListUtils.plus(rest, CoroutineLauncher.listOf(new Line(position, null, index)));
               }

               // The fixed lines come before the newly placed lines in the combined list.
               ArrayList combined = ListUtils.plus(result, newLines);
               boolean hasMore = fixedSize.hasMore();
               return new Measured(combined, hasMore);
            }
            case (byte) 23: {
               Sink processor = (Sink) this.owner;
               Selection details = (Selection) this.payload;
               MutableState state = (MutableState) this.extra;
               // The selection is emitted before the state is set to false.
               processor.emit(details);
               state.setValue(Boolean.FALSE);
               return Unit.INSTANCE;
            }
            case (byte) 24: {
               Function0 onShow = (Function0) this.owner;
               Function0 onHide = (Function0) this.payload;
               // The pair is created in the Hidden mode with both callbacks and the consumer.
               Mode initialState = Mode.Hidden;
               Sink consumer = (Sink) this.extra;
               return new Pair3(onShow, onHide, initialState, consumer);
            }
            case (byte) 25: {
               View view = (AttachedView) this.owner;
               AttachListener listener = (AttachListener) this.payload;
               PointerFilter filter = (PointerFilter) this.extra;
               // The listener is removed from the view first, then the filter is removed from the
               // root's filter list.
               view.removeOnAttachStateChangeListener(listener);
               ViewRoots.rootOf(view).filters.remove(filter);
               return Unit.INSTANCE;
            }
            default: {
               ViewerStateModel model = (ViewerStateModel) this.owner;
               String id = (String) this.payload;
               Function0 listener = (Function0) this.extra;
               // A DELETED event carrying the id is posted to the model before the listener runs.
               EventType eventType = EventType.DELETED;
               Event2 event = new Event2((byte) 13);
               event.key = id;
               VarHandle.storeStoreFence();
               model.updateState(eventType, event);
               listener.invoke();
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable undeclared) {
         // sneakyThrow never returns normally; the throw keyword here only ends the method, and
         // the original throwable leaves invoke unchanged.
         throw sneakyThrow(undeclared);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable is thrown as it is, without
      // wrapping.
      throw (T) thrown;
   }
}
