/*
 * Implements one Function1 whose invoke runs one of many unrelated actions, chosen by the label
 * field. Each action reads its two captured objects, captured1 and captured2, together with the
 * call's argument. The actions cover drawing transforms, layout placement, back-stack targeting,
 * touch and tile dispatch, shutdown error recording, scroll dispatch and text-highlight clipping.
 * Most branches return Unit, while a few build and return a wrapper, handle or draw result from
 * the captured values. Two static helpers find an enum constant by its name.
 */
package unnamed;

// Kinds (and helpers) of TaskRunner that nothing constructs or calls; they wait here.

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.LocaleList;
import android.view.MotionEvent;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state lives in label, captured1 and captured2. The captured fields must hold the types the
 * chosen branch casts them to, or invoke throws ClassCastException on its first cast.
 */
public final class TaskRunner implements Function1 {
    /**
     * The type of arg depends on the branch. It may be a draw scope, placement scope, motion
     * event, Throwable, Boolean, layout request and so on, and each case casts it before use.
     */
    public Object invoke(Object arg) {
        switch (this.label) {
            case 2: {
                DrawScope scope = (DrawScope) arg;

                ScaleSource scaleSource = (ScaleSource) this.captured1;
                FloatSource offsetSource = (FloatSource) this.captured2;

                float scale = scaleSource.state.scale.get();
                // Masking with 0xFFFFFFFF keeps the low 32 bits of the packed size, and these are
                // reinterpreted as a float rather than converted numerically.
                int rawBits = (int) (scope.size & 4294967295L);
                float maxWidth = Float.intBitsToFloat(rawBits);
                // The guard skips the transform when either value is NaN or the dimension is zero,
                // so the division on the origin line never divides by zero.
                if (!Float.isNaN(scale) && !Float.isNaN(maxWidth) && maxWidth != 0.0f) {

                    // The offset is read only after the guard passes, and the same value drives
                    // both scale factors.
                    float offset = ((Number)offsetSource.current()).floatValue();
                    scope.setScaleX(Geometry.scaleXFor(scope, offset));
                    scope.setScaleY(Geometry.scaleYFor(scope, offset));
                    // The vertical origin fraction is (scale + maxWidth) / maxWidth. For example,
                    // scale 0.5 and a dimension of 200 give 200.5 / 200 = 1.0025, and the
                    // horizontal origin stays centred at 0.5.
                    scope.setOrigin(LayoutUtils2.transformOrigin(0.5f, (scale + maxWidth) / maxWidth));
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                ((EventDispatcher) this.captured1).dispatch((Key) this.captured2, arg);

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                ViewNode viewNode = (ViewNode) this.captured1;
                ViewerController viewerController = ((TopBarState) this.captured2).viewerController;

                ViewerStateHolder viewerState = (ViewerStateHolder) arg;
                viewerState.getClass();

                // The enter and exit values are cleared on every call, before any root-node
                // handling, so even non-root nodes get zeroed options.
                viewerState.options.enterValue = 0;
                viewerState.options.exitValue = 0;
                // Back-stack targeting happens only for RootNode instances, and other nodes just
                // keep the cleared options.
                if (viewNode instanceof RootNode) {
                    boolean found = false;
                    // The loop searches viewNode's ancestors for one equal to the current node's
                    // parent. When there is no current node it compares each ancestor against
                    // null.
                    Iterator ancestors = TreeUtils.ancestors(viewNode).iterator();
                    while (ancestors.hasNext()) {
                        ViewNode node = (ViewNode) ancestors.next();
                        ViewNode current = viewerController.currentNode();
                        if (Strings.objectsEqual(node, current != null ? current.parent : null)) {
                            found = true;
                            break;
                        }
                    }
                    // No ancestor is the current node's parent: target the last matching back stack entry
                    if (!found) {
                        // This runs only when no ancestor matched. It filters the controller's
                        // back stack and keeps the last entry that passes the filter.
                        Iterator entries = SequenceUtils.filter(viewerController.backStack(), new NodeFilter((byte) 23)).iterator();
                        if (!entries.hasNext()) {
                            // An empty filtered sequence logs a warning and returns null instead
                            // of Unit, leaving targetId untouched.
                            Warnings.warn("Sequence is empty.");
                            return null;
                        }
                        // The loop consumes the whole iterator, so last ends up as the final
                        // matching entry, not the first.
                        Object last = entries.next();
                        while (entries.hasNext()) {
                            last = entries.next();
                        }

                        // The options target that entry's id, excluding the entry itself and
                        // asking for its state to be saved.
                        viewerState.targetId = ((ViewNode) last).info.id;
                        viewerState.inclusive = false;
                        viewerState.saveState = true;
                    }
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                // The event argument is ignored here, and only the captured controller and pointer
                // are used.
                EventSource unused = (EventSource) arg;

                Controller controller = (Controller) this.captured1;
                Pointer pointer = (Pointer) this.captured2;
                // The pointer is attached to the controller before being wrapped, so callers get
                // the wrapper only after attachment is done.
                Controller.attach(controller, pointer);

                ValueBox wrapper = new ValueBox((byte) 12);
                wrapper.value = pointer;
                // The fence keeps the store to wrapper.value from being reordered after the stores
                // that publish the wrapper.
                VarHandle.storeStoreFence();

                return wrapper;
            }
            case 6: {
                EventSource tapEvent = (EventSource) arg;

                EventKeyProvider eventKeyProvider = (EventKeyProvider) this.captured1;
                Source valueProvider = (Source) this.captured2;

                // The tap event is unused, and the result just pairs the two captured providers.
                Wrapper wrapper = new Wrapper((byte) 6);
                wrapper.first = eventKeyProvider;
                wrapper.second = valueProvider;
                VarHandle.storeStoreFence();

                return wrapper;
            }
            case 7: {
                TopBarState controller = (TopBarState)this.captured1;

                SchedulerProvider newPagerStateProvider = (SchedulerProvider)this.captured2;
                EventSource instance = (EventSource) arg;
                // Calling getClass on each value throws NullPointerException at once if either
                // captured object is null.
                controller.getClass();
                newPagerStateProvider.getClass();

                ViewerController viewerController = controller.viewerController;
                LifecycleObserverAdapter pagerStateProviderChangeObserver = viewerController.pagerStateObserver;
                // Observer registration moves only when the provider actually changes by equals.
                // Passing the same provider again leaves registrations alone and avoids adding a
                // duplicate observer.
                if (!newPagerStateProvider.equals(viewerController.pagerStateProvider)) {
                    SchedulerProvider oldPagerStateProvider = viewerController.pagerStateProvider;
                    // The observer is removed from the old provider first, skipping this step when
                    // there is no old provider or it has no observer list. Without the removal the
                    // old provider would keep notifying the controller.
                    if (oldPagerStateProvider != null) {
                        Subscription observers = oldPagerStateProvider.observers();
                        if (observers != null) {
                            observers.remove(pagerStateProviderChangeObserver);
                        }
                    }
                    // The field is updated before the observer is added to the new provider's
                    // list.
                    viewerController.pagerStateProvider = newPagerStateProvider;
                    newPagerStateProvider.observers().add(pagerStateProviderChangeObserver);
                }

                // A fresh handle is returned whether or not the provider changed.
                return new NoopHandle((byte) 2);
            }
            case 8: {
                boolean value = (boolean) arg;

                ViewerPreferences optionsHandler = (ViewerPreferences) this.captured1;
                Holder displayLayoutController = (Holder) this.captured2;
                // The options get the inverse of the flag while the holder gets it unchanged. For
                // example, true gives update(false) and setValue(true).
                optionsHandler.update(!value);
                displayLayoutController.setValue(value);

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 9: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;

                FixedSizeLayout layoutController = (FixedSizeLayout) this.captured1;
                Placeable2 nestedPlaceable = (Placeable2) this.captured2;
                // RTL-aware layouts use placeRelative, which mirrors the x position in
                // right-to-left layouts. Otherwise place is used at the same pixel offsets with
                // zIndex 0.
                if (layoutController.rtlAware) {
                    // Both offsets go through roundToPx, so fractional density values are rounded
                    // to whole pixels before placement.
                    Placeable.PlacementScope.placeRelative(placementScope, nestedPlaceable, placementScope.roundToPx(layoutController.offsetX), placementScope.roundToPx(layoutController.offsetY));
                } else {
                    placementScope.place(nestedPlaceable, placementScope.roundToPx(layoutController.offsetX), placementScope.roundToPx(layoutController.offsetY), 0.0f);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 10: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;

                OffsetLayout offsetLayout = (OffsetLayout) this.captured1;
                Placeable2 nestedPlaceable = (Placeable2) this.captured2;

                // The offset block runs inside the placement scope on every placement, and its
                // packed result holds x in the high 32 bits and y in the low 32 bits.
                long packed = ((IntOffset)offsetLayout.offsetBlock.run(placementScope)).packedValue;
                if (offsetLayout.rtlAware) {
                    // The shift and mask split the packed offset into its signed x and y parts.
                    Placeable.PlacementScope.placeRelativeWithLayer(placementScope, nestedPlaceable, (int) (packed >> 32), (int) (packed & 4294967295L));
                } else {
                    Placeable.PlacementScope.placeWithLayer(placementScope, nestedPlaceable, (int) (packed >> 32), (int) (packed & 4294967295L), null, 12);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 11: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;

                SizedLayout layoutController = (SizedLayout) this.captured1;
                Placeable2 nestedPlaceable = (Placeable2) this.captured2;
                // This is the same RTL choice as the fixed-size branch, applied to a SizedLayout's
                // offsets.
                if (layoutController.rtlAware) {
                    Placeable.PlacementScope.placeRelative(placementScope, nestedPlaceable, placementScope.roundToPx(layoutController.offsetX), placementScope.roundToPx(layoutController.offsetY));
                } else {
                    placementScope.place(nestedPlaceable, placementScope.roundToPx(layoutController.offsetX), placementScope.roundToPx(layoutController.offsetY), 0.0f);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 12: {
                MotionEvent event = (MotionEvent) arg;

                Controller controller = (Controller) this.captured1;
                Handler inputDelegate = (Handler) this.captured2;
                int action = event.getActionMasked();
                // The Boolean result is kept only for ACTION_DOWN, value 0, which starts a
                // gesture. It sets dispatchState for the rest of that gesture.
                if (action == 0) {
                    controller.dispatchState = ((Boolean)(((InputHandler) inputDelegate.delegate()).handle(event))).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    ((InputHandler) inputDelegate.delegate()).handle(event);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 14: {
                Dispatcher tileManager = (Dispatcher) this.captured1;
                Consumer tileListener = (Consumer) this.captured2;

                // The dispatcher always receives the value, and the listener is optional and
                // called after it.
                tileManager.dispatch(arg);
                if (tileListener != null) {
                    tileListener.accept(arg);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 15: {
                CompletionState lock = (CompletionState) this.captured1;
                Throwable backlog1 = (Throwable) this.captured2;
                Throwable backlog2 = (Throwable) arg;

                // Merging errors and recording shutdown both happen under the shared monitor, so
                // concurrent completions cannot interleave their writes.
                synchronized (lock.monitor) {
                    // Errors are merged only when both exist. With only backlog2 present,
                    // closeCause still becomes backlog1, which may be null.
                    if (backlog1 != null && backlog2 != null) {
                        // Cancellation is not recorded as a suppressed error
                        if (backlog2 instanceof CancellationException) {
                            backlog2 = null;
                        }
                        if (backlog2 != null) {
                            // For example, an IOException as backlog1 with an
                            // IllegalStateException as backlog2 keeps the IOException as the cause
                            // with the second attached as suppressed.
                            ResourceUtil.addSuppressed(backlog1, backlog2);
                        }
                    }
                    lock.closeCause = backlog1;
                    lock.runState.getClass();
                    // compareAndSet from null records ShutDown only if no run state was set yet,
                    // so an earlier mode is never overwritten.
                    lock.runState.compareAndSet(null, ShutdownMode.ShutDown);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
            }
            case 16: {
                StateValue snapshot = (StateValue)arg;

                ValueHolder component = (ValueHolder) this.captured1;
                Source2 ctx = (Source2) this.captured2;
                // A new Snapshot pairs the captured source with the incoming value, and the fence
                // orders its field stores before it is published into the state.
                Snapshot valueHolder = new Snapshot();
                valueHolder.source = ctx;
                valueHolder.value = snapshot;
                VarHandle.storeStoreFence();
                component.state.setValue(valueHolder);

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 17: {
                DragDelta deltaInfo = (DragDelta) arg;

                ScrollState state = (ScrollState) this.captured1;
                FlingController layoutSettings = (FlingController) this.captured2;
                // The sign is -1 for a reversed drag and +1 otherwise, and it later scales the
                // whole packed delta.
                float delta = deltaInfo.reversed ? -1f : 1f;
                long packedDelta = deltaInfo.delta;
                float treeDelta = delta;
                boolean headless = layoutSettings.orientation == Orientation.Horizontal;
                float length = treeDelta;
                long dragDeltaOffset = packedDelta;
                long pixelDelta;
                // The orientation picks which Offsets.copy variant is applied to the packed drag
                // delta before scaling.
                if (headless) {
                    pixelDelta =Offsets.copy(dragDeltaOffset, 0.0f, 1);
                } else {
                    pixelDelta = Offsets.copy(dragDeltaOffset, 0.0f, 2);
                }
                // The adjusted offset is multiplied by the sign and dispatched with 1 as the first
                // argument.
                state.dispatchScroll(1, Offsets.times(length, pixelDelta));

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 18: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;

                Placeable2 underlay = (Placeable2) this.captured1;
                Extras extras = (Extras) this.captured2;
                // The underlay is placed at the origin, with the extras' layer block applied.
                Placeable.PlacementScope.placeWithLayer(placementScope, underlay, 0, 0, extras.layerBlock, 4);

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 19: {
                PendingCall pendingCall = (PendingCall) arg;

                Function2 layer = (Function2) this.captured1;
                Selection owner = (Selection) this.captured2;
                // The pending call's current state value is paired with the semantics entry at the
                // call's own index. An index outside semantics fails as that list's get does.
                Object value = pendingCall.state.getValue();
                int index = pendingCall.index;
                layer.invoke(value, owner.semantics.get(index));

                Unit unit = Unit.INSTANCE;
                return unit;
            }

            case 20: {
                DrawContext drawContext = (DrawContext) arg;

                SymbolRenderer renderer = (SymbolRenderer) this.captured1;
                String src = (String) this.captured2;
                drawContext.getClass();
                // The high 32 bits of the packed size hold the width and the low 32 bits the
                // height. For example, a 100 by 40 size gives the centre (50, 20).
                float centerX = Float.intBitsToFloat((int)(drawContext.getSize() >> 32)) / 2.0f;
                float centerY = Float.intBitsToFloat((int)(drawContext.getSize() & 4294967295L)) / 2.0f;

                // The symbol is drawn straight on the platform canvas behind the draw context.
                SymbolRenderer.drawSymbol(renderer, Canvases.nativeCanvas(drawContext.getDrawContext().getCanvas()), src, centerX, centerY);

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 21: {
                Boolean bl = (Boolean) arg;

                List<String> onComplete = (List<String>) this.captured1;
                File onUpdate = (File) this.captured2;

                List updated = null;
                // A false flag appends "v2" to a new list from the captured names. A true flag
                // leaves updated null, so the stored payload is null.
                if (!bl) {
                    updated = ListUtils.plus(onComplete, "v2");
                }

                // The cache is written only when a file is captured. Otherwise the computed list
                // is dropped.
                if (onUpdate != null) {
                    MessageEvent alphaState = new MessageEvent((byte) 5);
                    alphaState.payload = updated;
                    VarHandle.storeStoreFence();
                    FileStateCache.INSTANCE.updateValue(onUpdate, alphaState);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 22: {
                PackedScale imageState = (PackedScale) arg;

                ProgressViewModel viewModel = (ProgressViewModel) this.captured1;
                Holder holder = (Holder) this.captured2;
                // Progress scales both dimensions, so 200 by 100 with progress 0.5 becomes 100 by
                // 50.
                float progress = ((Number) viewModel.progress.getValue()).floatValue();
                float newWidth = Float.intBitsToFloat((int) (imageState.packedValue >> 32)) * progress;
                float newHeight = Float.intBitsToFloat((int) (imageState.packedValue & 4294967295L)) * progress;
                PackedScale currentOffset = (PackedScale) holder.getValue();
                float currentWidth = Float.intBitsToFloat((int) (currentOffset.packedValue >> 32));
                float currentHeight = Float.intBitsToFloat((int) (currentOffset.packedValue & 4294967295L));

                // The holder is written only when a component differs, which avoids redundant
                // state writes. In the example, a holder already at 100 by 50 is left alone.
                if (currentWidth != newWidth || currentHeight != newHeight) {
                    int hi = Float.floatToRawIntBits(newWidth);
                    int lo = Float.floatToRawIntBits(newHeight);
                    // The width bits go in the high half. The height bits are masked so sign
                    // extension of a negative int cannot overwrite the width.
                    long newOffset = (long) hi << 32 | (long) lo & 4294967295L;
                    holder.setValue(PackedScale.box(newOffset));
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 23: {
                LayoutRequest layoutRequest = (LayoutRequest) arg;

                ViewportConfig viewportConfig = (ViewportConfig) this.captured1;
                ConstantsHolder outputHandler = (ConstantsHolder) this.captured2;
                // The outline is built from the request's size and layout direction, with the
                // request passed as the density source.
                TileFactory tileFactory = viewportConfig.createOutline(layoutRequest.params.getSize(), layoutRequest.params.getLayoutDirection(), layoutRequest);
                // Case 24 reads captured1 as a TileFactory and captured2 as a ConstantsHolder,
                // which matches what is stored here.
                TaskRunner layoutParams = new TaskRunner((byte) 24);
                layoutParams.captured1 = tileFactory;
                layoutParams.captured2 = outputHandler;
                VarHandle.storeStoreFence();
                CallbackLambda dimensionPoller = new CallbackLambda((byte) 14);
                dimensionPoller.captured1 = layoutParams;
                VarHandle.storeStoreFence();

                // Drawing is deferred: the returned draw result invokes the callback chain later,
                // and only then is the outline painted.
                return layoutRequest.drawWith(dimensionPoller);
            }
            case 24: {
                DrawContext drawingContext = (DrawContext) arg;

                TileFactory tileFactory = (TileFactory) this.captured1;
                ConstantsHolder componentConstants = (ConstantsHolder) this.captured2;
                // The colour is read from the constants' current value each time the outline
                // draws, so a newer colour applies on the next draw.
                long backgroundColor = ((Constants)componentConstants.current.get()).color;
                LayoutUtils2.drawOutline(drawingContext, tileFactory, backgroundColor);

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 25: {
                EventSource wptr = (EventSource) arg;

                Holder state = (Holder) this.captured1;
                PanelRef focusManager = (PanelRef) this.captured2;
                // The event argument is ignored, and the result pairs the state holder with the
                // panel reference.
                Wrapper wrapper = new Wrapper((byte) 7);
                wrapper.first = state;
                wrapper.second = focusManager;
                VarHandle.storeStoreFence();

                return wrapper;
            }
            case 26: {
                Releasable releasable = (Releasable) arg;

                Function0 previousCloser = (Function0) this.captured1;
                BooleanSource closingConditionFactory = (BooleanSource) this.captured2;
                // The previous closer always runs before the releasable is considered.
                previousCloser.invoke();
                // Without a condition source the releasable is always closed, and with one it is
                // closed only when the source returns true.
                boolean isClosing = closingConditionFactory != null ? (boolean)closingConditionFactory.get() : true;

                if (isClosing) {
                    releasable.close();
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 27: {
                SpanRange spanRange = (SpanRange) this.captured1;
                Flagged anyUpdateCtx = (Flagged) this.captured2;
                Sink2 structureChangedCallback = (Sink2) arg;

                // Each extra is read from a fresh lookup.current() call, so a null span at any
                // step just leaves that extra null.
                SpanLookup lookup = (SpanLookup) spanRange.owner;
                Span span = lookup.current();
                Combiner base = span != null ? span.base : null;

                // Chain the parts enabled by the flag bits 1, 2 and 4 onto the base
                Combiner first;
                Span span2;
                if ((anyUpdateCtx.flags.mask() & 1) != 0 && (span2 = lookup.current()) != null) {
                    first = span2.firstExtra;
                } else {
                    first = null;
                }
                // Combining runs in order: base, then first, then second, then third. Each step
                // wraps whatever the previous steps produced.
                if (base != null) {
                    first = base.combine(first);
                }

                Combiner second;
                Span span3;
                if ((anyUpdateCtx.flags.mask() & 2) != 0 && (span3 = lookup.current()) != null) {
                    second = span3.secondExtra;
                } else {
                    second = null;
                }
                if (first != null) {
                    second = first.combine(second);
                }

                Combiner third = null;
                if ((anyUpdateCtx.flags.mask() & 4) != 0) {
                    Span span4 = lookup.current();
                    if (span4 != null) {
                        third = span4.thirdExtra;
                    }
                }

                // back is null only when every part is absent, and it may still be passed on as
                // null.
                Object back = second != null ? second.combine(third) : third;

                MutableFlag mutableFlagUpdateCtx = new MutableFlag();
                ComposeCall composeCall = new ComposeCall((byte) 27);
                composeCall.captured1 = mutableFlagUpdateCtx;
                composeCall.captured2 = spanRange;
                composeCall.captured3 = back;
                VarHandle.storeStoreFence();
                // A new ComposeCall holding a fresh flag, the span range and the combined value is
                // appended to the sink's modifier with then. The result replaces the sink's
                // result.
                structureChangedCallback.result = structureChangedCallback.modifier.then(composeCall);

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 28: {
                Selection2 selection = (Selection2) this.captured1;
                SpanRange spanRange = (SpanRange) this.captured2;
                DrawScope instance = (DrawScope) arg;

                PathResult ancestor = null;
                PathHolder highlight = null;
                TextLayout target = (TextLayout) selection.layoutState.getValue();
                // A highlight is built only when the selection key matches the key of the current
                // text layout, and a null layout compares its key as null.
                if (Strings.objectsEqual(selection.key, target != null ? target.input.key : null)) {
                    target = (TextLayout) selection.layoutState.getValue();
                    if (target != null) {
                        LineMetrics lineDirections = target.lines;
                        SpanRange range = Selection2.rangeIn(spanRange, target);
                        // A null range, meaning the span does not fall within this layout, leaves
                        // highlight null, so no shape or clip is set.
                        if (range != null) {
                            int lastOffset = range.end;
                            int firstOffset = range.start;
                            highlight = target.pathForRange(firstOffset, lastOffset);
                            Rect firstOffsetBounds = target.boundsAt(firstOffset);
                            // boundsAt(lastOffset - 1) treats end as one past the last character
                            // and uses that character's bounds.
                            Rect lastOffsetBounds = target.boundsAt(lastOffset - 1);
                            float first = 0.0f;
                            // The horizontal shift is taken only when the range starts and ends on
                            // one line, using the smaller left edge. Multi-line ranges keep an x
                            // of 0.
                            if (lineDirections.lineOf(firstOffset) == lineDirections.lineOf(lastOffset - 1)) {
                                first = Math.min(lastOffsetBounds.left, firstOffsetBounds.left);
                            }

                            float firstTop = firstOffsetBounds.top;
                            // The left edge and the first character's top are packed as float
                            // bits, x high and y low, for the translation below.
                            long highlightOffset = ((long) Float.floatToRawIntBits(first) << 32) | ((long) Float.floatToRawIntBits(firstTop) & 4294967295L);
                            // Negate both packed coordinates
                            long highlightOffset2 = highlightOffset ^ 0x8000000080000000L;
                            Path path = highlight.path;
                            // The path's matrix is created on first use and reset on later uses,
                            // so earlier translations never build up.
                            if (highlight.matrix == null) {
                                highlight.matrix = new Matrix();
                            } else {
                                highlight.matrix.reset();
                            }

                            // For example, a left edge of 12 and a top of 30 translate the path by
                            // (-12, -30), moving the highlight to the local origin.
                            highlight.matrix.setTranslate(Float.intBitsToFloat((int) (highlightOffset2 >> 32)), Float.intBitsToFloat((int) (highlightOffset2 & 4294967295L)));
                            Matrix matrix = highlight.matrix;
                            path.transform(matrix);
                        }
                    }
                }

                if (highlight != null) {
                    ancestor = new PathResult();
                    ancestor.highlight = highlight;
                    VarHandle.storeStoreFence();
                }

                if (ancestor != null) {
                    // The highlight path becomes the draw scope's shape and clipping is turned on.
                    // With no highlight the scope keeps its previous shape and clip.
                    instance.setShape(ancestor);
                    instance.setClip(true);
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }


    /**
     * The search is linear and returns the first constant whose name() equals savedName by
     * Strings.objectsEqual, or null when nothing matches.
     */
    private static SizeEnum findSizeEnum(final Iterable<SizeEnum> iterable, final String savedName) {
        for (SizeEnum size : iterable) {
            if (Strings.objectsEqual(size.name(), savedName)) {
                return size;
            }
        }
        return null;
    }

    /**
     * This is the same name lookup as the size version, over ShapeEnum constants, and it likewise
     * returns null when no name matches.
     */
    private static ShapeEnum findShapeEnum(final Iterable<ShapeEnum> iterable, final String savedName) {
        for (ShapeEnum size : iterable) {
            if (Strings.objectsEqual(size.name(), savedName)) {
                return size;
            }
        }
        return null;
    }

}
