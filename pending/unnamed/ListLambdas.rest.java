/*
 * One invoke method serves many kinds of callback. It switches on `kind`, casts the captured0 to
 * captured3 fields and the argument p0 to the types that kind expects, and acts on them. Several
 * kinds drive an animation or scroll through a PendingCall, reading its current value and closing
 * it to stop. Others register a session entry, advance a transition group per frame, sum placed
 * item sizes, build grid intervals, navigate, create a map view or update recent searches. Kinds
 * with no case of their own run the default branch. Where a case fills fields of a new lambda or
 * holder, it runs a store-store fence before handing that object on.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// Kinds of ListLambdas (formerly ResumableLambda.2.java, then CapturedLambda) that nothing
// constructs; they wait here.

public final class ListLambdas implements ActionLambda {
    public final Object invoke(Object p0) {
        // Starts as the empty list; kind 11 passes it on unchanged.
        List fallbackItems = EmptyItemList.INSTANCE;
        switch (this.kind) {
            case 0 -> {
                Fetcher fetcher = (Fetcher) this.captured1;
                ViewerState outputsController = (ViewerState) this.captured2;
                ActionLambda controller = (ActionLambda) this.captured0;
                MutableFlag cancelled = (MutableFlag) this.captured3;
                PendingCall call = (PendingCall) p0;
                // Brings the call in line with fetcher.state before its current value is read.
                AnimationHelpers.syncState(call, fetcher.state);
                ObservableValue current = call.currentValue;
                Object newValue = fetcher.coerce(current.getValue());
                // When coerce returns a value not equal to the current one, that value goes to
                // both states, the controller runs, and the call is closed with the cancelled flag
                // set; otherwise only the controller runs.
                if (!ObjectUtils.objectsEqual(newValue, current.getValue())) {
                    fetcher.state.value.setValue(newValue);
                    outputsController.valueState.setValue(newValue);
                    if (controller != null) {
                        controller.invoke(fetcher);
                    }
                    call.close();
                    // The flag records that this callback closed the call.
                    cancelled.value = true;
                } else if (controller != null) {
                    controller.invoke(fetcher);
                }

                return unit;
            }
            case 2 -> {
                ImportLog usePersistentComposition = (ImportLog) this.captured1;
                InstanceCache sessionToken = (InstanceCache) this.captured2;
                SessionKey importId = (SessionKey) this.captured0;
                SessionOwner controller = (SessionOwner) this.captured3;
                // Nothing is registered while the log is inactive, yet a DisposeHandle is returned
                // either way.
                if (usePersistentComposition.isActive()) {
                    SharedState persistentComposition = usePersistentComposition.composition;

                    ContextHolder compositionContext = usePersistentComposition.context;

                    ContextHolder itemStore = usePersistentComposition.itemStore;

                    // Created empty so the callback can capture it now and later reach the entry,
                    // which exists only after registration.
                    EntryRef linkFile = new EntryRef();
                    CallbackLambda invokable = new CallbackLambda((byte) 28);
                    invokable.captured0 = persistentComposition;
                    invokable.captured1 = compositionContext;
                    invokable.captured2 = linkFile;
                    VarHandle.storeStoreFence();
                    SessionRegistry lambda = sessionToken.registry;
                    // Registers the callback under importId and controller, passing the log's item
                    // store along.
                    lambda.register(importId, controller, invokable, itemStore);

                    // The same entry becomes the token's current value, the content of linkFile
                    // and the log's entry.
                    RegisteredEntry entry = new RegisteredEntry(sessionToken, lambda);
                    sessionToken.current.set(entry);
                    linkFile.value = entry;

                    usePersistentComposition.entry = entry;
                }

                return new DisposeHandle((byte) 1);
            }
            case 3 -> {
                MutableFloat previousValue = (MutableFloat) this.captured1;
                ScrollDispatcher sliderPref = (ScrollDispatcher) this.captured2;
                MutableFloat menuController = (MutableFloat) this.captured0;
                PendingCall call = (PendingCall) p0;
                // delta is the step since the last callback; e.g. previous 10 and current 30 give
                // 20.
                float delta = ((Number) call.currentValue.getValue()).floatValue() - previousValue.value;
                float consumed = sliderPref.dispatch(delta);
                // previous moves to the current value even when the dispatcher did not consume the
                // whole step.
                previousValue.value = ((Number) call.currentValue.getValue()).floatValue();
                // Records the call's velocity in menuController.
                menuController.value = ((Number) call.velocity()).floatValue();
                // stop when the dispatcher could not consume the whole step
                if (Math.abs(delta - consumed) > 0.5F) {
                    // E.g. a delta of 20 with 19 consumed leaves 1, above 0.5, so the call closes;
                    // with 19.8 consumed, 0.2 is left and it runs on.
                    call.close();
                }
                return unit;
            }
            case 5 -> {
                ValueState animationEnabledProvider = (MutableValueState) this.captured1;
                TransitionGroup sharedCameraMover = (TransitionGroup) this.captured2;
                MutableFloat cameraMover = (MutableFloat) this.captured0;
                FrameContext coroutineScope = (FrameContext) this.captured3;
                // p0 is the frame time in nanoseconds; a non-null override state replaces it as
                // the time the animations are evaluated at, while a restart still records the real
                // frame time.
                long frameNanos = (Long) p0;
                ValueState overrideTime = (ValueState) animationEnabledProvider.getValue();
                long effectiveFrameNanos = overrideTime != null ? ((Number) overrideTime.getValue()).longValue() : frameNanos;
                long startTime = sharedCameraMover.startTimeNanos;
                ObjectVector animations = sharedCameraMover.animations;
                // restart all animations on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE
                        || cameraMover.value != AnimationHelpers.durationScale(coroutineScope.coroutineContext())) {
                    // A restart sets the shared start time, flags each animation to take a new
                    // start offset, and stores the current duration scale so the check fires once
                    // per change.
                    sharedCameraMover.startTimeNanos = frameNanos;
                    Object[] contents = animations.content;
                    int count = animations.size;
                    for (int i = 0; i < count; i++) {
                        ((AnimationEntry) contents[i]).needsReset = true;
                    }
                    cameraMover.value = AnimationHelpers.durationScale(coroutineScope.coroutineContext());
                }
                float durationScale = cameraMover.value;
                // A scale of 0 also keeps the division below from running with a zero divisor.
                if (durationScale == 0.0F) {
                    // animations are disabled: jump straight to the target values
                    Object[] contents = animations.content;
                    int count = animations.size;
                    for (int i = 0; i < count; i++) {
                        AnimationEntry animation = (AnimationEntry) contents[i];
                        Object target = animation.animation.targetValue;
                        animation.value.setValue(target);
                        animation.needsReset = true;
                    }
                } else {
                    // Elapsed time is divided by the scale: effective 3,000,000 and start
                    // 1,000,000 with scale 2 give 1,000,000 ns.
                    long durationNanos = (long) ((effectiveFrameNanos - sharedCameraMover.startTimeNanos) / durationScale);
                    Object[] contents = animations.content;
                    int count = animations.size;
                    boolean allFinished = true;
                    for (int i = 0; i < count; i++) {
                        AnimationEntry animation = (AnimationEntry) contents[i];
                        boolean finished = animation.finished;
                        // Animations already finished are neither advanced nor checked again.
                        if (!finished) {
                            animation.parent.runningState.setValue(Boolean.FALSE);
                            if (animation.needsReset) {
                                animation.needsReset = false;
                                // A reset animation takes the current elapsed time as its offset,
                                // so its play time starts at 0 on this frame.
                                animation.startOffset = durationNanos;
                            }
                            long playTime = durationNanos - animation.startOffset;
                            Object animatedValue = animation.animation.valueAt(playTime);
                            animation.value.setValue(animatedValue);
                            finished = animation.animation.isFinishedAt(playTime);
                            animation.finished = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    // isRunning stays true while at least one animation has not finished.
                    sharedCameraMover.isRunning.setValue(!allFinished);
                }
                return unit;
            }
            case 6 -> {
                ArrayList entries = (ArrayList) this.captured1;
                MutableInt handler = (MutableInt) this.captured2;
                List topBar = (List) this.captured0;
                ListLayoutInfo pagerState = (ListLayoutInfo) this.captured3;
                PlacedItem item = (PlacedItem) p0;
                PlaceableList placeables = item.placeables;
                // With no placeables the count is 0, the loop is skipped and the total stays 0.
                int count = placeables != null ? placeables.count() : 0;
                int totalSize = 0;
                for (int index = 0; index < count; index++) {
                    LayoutOrientation orientation = pagerState.orientation;
                    LayoutOrientation vertical = LayoutOrientation.Vertical;
                    PlaceableList current = item.placeables;
                    long packed = 0L;
                    long size;
                    // packed sizes hold the width in the high and the height in the low 32 bits
                    if (orientation == vertical) {
                        if (current != null) {
                            packed = current.packedSize(index);
                        }
                        // Vertical layouts add heights; e.g. a packed size with width 100 and
                        // height 40 adds 40, while a horizontal layout would add 100.
                        size = packed & 0xffffffffL;
                    } else {
                        if (current != null) {
                            packed = current.packedSize(index);
                        }
                        size = packed >> 32;
                    }
                    totalSize += (int) size;
                }
                // The total is recorded only when a list was captured.
                if (entries != null) {
                    entries.add(Integer.valueOf(totalSize));
                }
                // The counter grows by one per call while it differs from topBar's size.
                if (handler.value != topBar.size()) {
                    handler.value++;
                }
                return unit;
            }
            case 7 -> {
                ItemHost host = (ItemHost) this.captured1;
                ItemProvider provider = (ItemProvider) this.captured2;
                ItemState state = (ItemState) this.captured0;
                ItemScope scope = (ItemScope) this.captured3;
                // The info is filled completely and fenced before host.info publishes it; the
                // returned DisposeAction of kind 8 holds the host.
                ItemInfo info = new ItemInfo();
                info.provider = provider;
                info.state = state;
                info.scope = scope;
                info.active = true;
                VarHandle.storeStoreFence();
                host.info = info;
                DisposeAction dispose = new DisposeAction((byte) 8);
                dispose.target = host;
                VarHandle.storeStoreFence();
                return dispose;
            }
            case 8 -> {
                KeyedTab tab = (KeyedTab) this.captured1;
                String title = (String) this.captured2;
                LoadRequest viewModel = (LoadRequest) this.captured0;
                ArrayList topBar = (ArrayList) this.captured3;
                LoadResult requestResult = (LoadResult) p0;
                // Loads with the tab's key, the title, the request's value (the request must be a
                // SimpleLoadRequest) and the captured list.
                return requestResult.load(tab.getKey(), title, ((SimpleLoadRequest) viewModel).value, topBar);
            }
            case 9 -> {
                List sections = (List) this.captured1;
                String r = (String) this.captured2;
                ActionLambda window = (ActionLambda) this.captured0;
                CardActions manager = (CardActions) this.captured3;
                GridScope scope = (GridScope) p0;
                // Each section adds one header interval followed by its items, in list order.
                for (CategorySection section : (List<CategorySection>) sections) {
                    Category category = section.category;
                    String categoryId;
                    // A section without a category gets the id "recent", giving the header key
                    // "title-recent"; a category with id "maps" would give "title-maps".
                    if (category != null) {
                        categoryId = category.id;
                    } else {
                        categoryId = "recent";
                    }
                    String titleKey = "title-".concat(categoryId);
                    HeaderLambda span = new HeaderLambda((byte) 13);
                    ItemLambda view = new ItemLambda((byte) 6);
                    view.captured1 = section;
                    view.captured0 = r;
                    VarHandle.storeStoreFence();
                    KeyedComposable titleContent = new KeyedComposable(-92703810, true, view);
                    IntervalList intervals = scope.intervals;
                    ConstantKeyLambda key = new ConstantKeyLambda((byte) 3);
                    key.captured0 = titleKey;
                    VarHandle.storeStoreFence();
                    SpanProvider spanProvider = new SpanProvider((byte) 16);
                    spanProvider.captured0 = span;
                    VarHandle.storeStoreFence();
                    ContentTypeLambda contentType = new ContentTypeLambda((byte) 15);
                    VarHandle.storeStoreFence();
                    ItemContentAdapter adapter = new ItemContentAdapter((byte) 0);
                    adapter.captured0 = titleContent;
                    VarHandle.storeStoreFence();
                    KeyedComposable headerContent = new KeyedComposable(-291643851, true, adapter);
                    // section title spanning the full row
                    intervals.add(1, new GridInterval(key, spanProvider, contentType, headerContent));
                    // Records that the scope now holds an item with a custom span.
                    scope.hasSpannedItems = true;
                    ArrayList items = section.items;
                    // The item key lambda captures this category-keyed lambda and the section's
                    // items; the type and content lambdas capture the same list.
                    CategoryKeyLambda categoryKey = new CategoryKeyLambda((byte) 15);
                    categoryKey.captured0 = categoryId;
                    VarHandle.storeStoreFence();
                    int size = items.size();
                    IndexedKeyLambda itemKey = new IndexedKeyLambda((byte) 9);
                    itemKey.captured0 = categoryKey;
                    itemKey.captured1 = items;
                    VarHandle.storeStoreFence();
                    ItemTypeLambda itemType = new ItemTypeLambda((byte) 1);
                    itemType.captured0 = items;
                    VarHandle.storeStoreFence();
                    RowContentLambda contentChanged = new RowContentLambda((byte) 0);
                    contentChanged.captured1 = items;
                    contentChanged.captured0 = window;
                    contentChanged.captured2 = manager;
                    contentChanged.captured3 = r;
                    VarHandle.storeStoreFence();
                    // Adds all of the section's items in one call, counted by the list's size.
                    scope.items(size, itemKey, itemType, new KeyedComposable(-1117249557, true, contentChanged));
                }
                return unit;
            }
            case 10 -> {
                MutableFloat previousValue = (MutableFloat) this.captured1;
                ScrollState filterBarProgress = (ScrollState) this.captured2;
                ScrollContext scope = (ScrollContext) this.captured0;
                FloatPredicate coroutineScope = (FloatPredicate) this.captured3;
                PendingCall call = (PendingCall) p0;
                float delta = ((Number) call.currentValue.getValue()).floatValue() - previousValue.value;
                // A near-zero step skips the scroll but still reaches the stop check below.
                if (!FloatChecks.isNearZero(delta)) {
                    // stop when the scroll did not consume the whole step
                    if (!FloatChecks.isNearZero(delta - filterBarProgress.scrollBy(scope, delta))) {
                        // Returns before previous is advanced, so an unconsumed step is not
                        // counted.
                        call.close();
                        return unit;
                    }
                    // previous now equals the call's current value.
                    previousValue.value += delta;
                }
                // The predicate sees the position reached so far; a true result ends the call.
                if ((Boolean) coroutineScope.invoke(previousValue.value)) {
                    call.close();
                }
                return unit;
            }
            case 11 -> {
                MutableFlag viewState = (MutableFlag) this.captured3;
                RouteNavigator navigator = (RouteNavigator) this.captured1;
                RouteTarget outputUri = (RouteTarget) this.captured2;
                Bundle databaseBackup = (Bundle) this.captured0;
                RouteEntry it = (RouteEntry) p0;
                // Sets the flag before navigating, passing the empty list as the last argument.
                viewState.value = true;
                navigator.navigate(outputUri, databaseBackup, it, fallbackItems);
                return unit;
            }
            case 12 -> {
                MapAppearance controller = (MapAppearance) this.captured1;
                MapViewport transformationFlow = (MapViewport) this.captured2;
                RotationTarget transformBlock = (RotationTarget) this.captured0;
                MutableValueState chapterInfoManager = (MutableValueState) this.captured3;
                Context context = (Context) p0;
                // Builds a map view with rotation on, long press off and annotations hidden;
                // rotation changes reach transformBlock through a RotationListener.
                TileMapView mapView = new TileMapView(context);
                mapView.setAppearance(controller);
                mapView.setRotationEnabled(true);
                mapView.setLongPressEnabled(false);
                mapView.setAnnotationsVisible(false);
                RotationListener rotationListener = new RotationListener((byte) 2);
                rotationListener.captured0 = transformBlock;
                VarHandle.storeStoreFence();
                mapView.setOnRotationChanged(rotationListener);
                MapSize size = transformationFlow.size;
                mapView.setViewport(transformationFlow, size);
                // The center is half the viewport size; the rotation is the negated bearing in
                // radians, e.g. bearing 90 gives about -1.5708.
                float centerX = size.width / 2.0F;
                float centerY = size.height / 2.0F;
                float rotation = (float) Math.toRadians(-(double) transformationFlow.bearing);
                // Only a view with non-zero width and height gets the transform now: zoom from
                // MathUtils.clamp of 0 with the min and max zoom, then rotation and center,
                // applied and redrawn.
                if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
                    ViewTransform transform = mapView.transform;
                    transform.zoom = MathUtils.clamp(0.0F, transform.minZoom, transform.maxZoom);
                    transform.setRotation(rotation);
                    transform.setCenter(centerX, centerY);
                    transform.apply();
                    mapView.invalidate();
                    mapView.notifyTransformChanged();
                } else {
                    // not laid out yet: apply the transform once the view has a size
                    mapView.pendingTransform = new float[]{0.0F, centerX, centerY, rotation};
                }
                // The state receives the view in both branches, and the same view is returned.
                chapterInfoManager.setValue(mapView);
                return mapView;
            }
            // Picking a category dismisses the popup, moves the category to the front of the
            // recent searches and starts a search over the current selection.
            default -> {
                PopupController popup = (PopupController) this.captured1;
                ViewerPreferences notesPrefs = (ViewerPreferences) this.captured2;
                SearchCallback onChipSelected = (SearchCallback) this.captured0;
                SpecialValue textInputState = (SpecialValue) this.captured3;
                String category = (String) p0;
                popup.dismiss();
                RecentListState recentSearches = notesPrefs.recentSearches;
                Iterable previous = (List) recentSearches.getValue();
                List head = KotlinHelpers.listOf(category);
                ArrayList others = new ArrayList<>();
                // Earlier copies of the category are left out, so it appears once.
                for (Object entry : previous) {
                    if (!ObjectUtils.objectsEqual((String) entry, category)) {
                        others.add(entry);
                    }
                }
                // most recent first, at most five entries
                List updated = IterableUtils.take(IterableUtils.plus(head, others), 5);
                // E.g. previous [a, b, c, d, e] with c chosen gives [c, a, b, d, e]; a new f gives
                // [f, a, b, c, d].
                recentSearches.update(null, updated);
                RecentSearchesUpdate change = new RecentSearchesUpdate((byte) 2);
                change.captured0 = updated;
                VarHandle.storeStoreFence();
                // The list is written both to recentSearches and, through a RecentSearchesUpdate
                // of kind 2, to notesPrefs.
                notesPrefs.update(change);
                // textInputState must be a SelectionValue; its start and end are passed to the
                // search.
                SelectionValue selection = (SelectionValue) textInputState;
                onChipSelected.search(category, selection.start, selection.end);
                return unit;
            }
        }
    }
}
