/*
 * One Function1 that stands for several callbacks, chosen by the kind byte given at construction.
 * The caller fills the captured slots before invoke runs, and what each slot holds depends on the
 * kind. Kind 1 fills a LazyListScope with a "today" chip and one chip per item. Kind 4 starts a
 * map import from a picked Uri. Kind 13 turns drawn strokes into a placed or moved annotation, and
 * kind 14 jumps to an annotation. Any other kind does nothing and returns Unit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.activity.compose.ManagedActivityResultLauncher;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListLambdas implements Function1 {
    public final byte kind;
    /**
     * These untyped slots are cast per kind in invoke. For example, captured0 is a click handler
     * for kind 1 but a Context for kind 4, so a non-null value of the wrong type fails with a
     * ClassCastException.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;
    public Object captured3;

    public ListLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1 -> {
                // Starts as the empty list. Kind 1 replaces it only when there are two or more items.
                List fallbackItems = CollectionsKt.emptyList();
                List items = (List) this.captured1;
                AnnotationFilter viewModel = (AnnotationFilter) this.captured2;
                Function1 onItemClick = (Function1) this.captured0;
                Function1 onSeeAll = (Function1) this.captured3;
                LazyListScope scope = (LazyListScope) p0;
                Function3 header = AnnotationListParts.todayChip(viewModel, onItemClick);
                // The today chip is keyed "today" and always comes first, even when no item chips
                // follow it.
                scope.item("today", null, header);
                // fewer than two items are not shown as a row
                if (items.size() >= 2) {
                    fallbackItems = items;
                }
                int totalCount = fallbackItems.size();
                List typeItems = fallbackItems;
                // Each item is its own lazy-list key, so two equal items would clash as keys. The
                // null content type puts every chip in one type.
                Function1 keyLambda = index -> typeItems.get((Integer) index);
                Function1 typeLambda = index -> null;
                Function4 content = AnnotationListParts.typeChip(typeItems, viewModel, onItemClick);
                scope.items(totalCount, keyLambda, typeLambda, content);
                return unit;
            }
            case 4 -> {
                LibraryTreeViewModel viewModel = (LibraryTreeViewModel) this.captured1;
                ViewerPreferences importLauncher = (ViewerPreferences) this.captured2;
                Context snackbarState = (Context) this.captured0;
                ManagedActivityResultLauncher coroutineScope = (ManagedActivityResultLauncher) this.captured3;
                Uri uri = (Uri) p0;
                // The kind 5 task carries the captured preferences, context and launcher, so
                // MapImportCoroutine can call back with them.
                ContinuationTask importCallback = new ContinuationTask((byte) 5);
                importCallback.owner = importLauncher;
                importCallback.input = snackbarState;
                importCallback.continuation = coroutineScope;
                // Stores before this fence are ordered before later stores, so the task's three
                // fields are written before the task is handed to the coroutine.
                VarHandle.storeStoreFence();

                Application appContext = viewModel.application;
                ImportLog importState = ImportService.importStore;
                // An earlier import's error is cleared before the new job starts.
                AppHelper.clearImportError();
                // The job is launched in the scope ViewModels.scopeOf returns for the view model.
                // The returned job replaces whatever importJob referred to before.
                viewModel.importJob = CoroutineUtil.launch(ViewModels.scopeOf(viewModel), null,
                        new MapImportCoroutine(appContext, viewModel, importCallback, uri), 3);
                return unit;
            }
            case 13 -> {
                Function0 popup = (Function0) this.captured1;
                String annotationId = (String) this.captured2;
                AnnotationStateHolder callback = (AnnotationStateHolder) this.captured3;
                Function1 mapId = (Function1) this.captured0;
                Iterable strokes = (List) p0;
                // The popup callback runs first, before any stroke is checked, even when no stroke
                // survives the filter.
                popup.invoke();
                // A non-null annotationId sends a MOVED update labelled with that id. A null one
                // creates a fresh id and sends a PLACED update.
                if (annotationId != null) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object candidate : strokes) {
                        // This branch keeps strokes with at least four values, while the branch
                        // below accepts two. A stroke of three values is therefore kept only when
                        // placing.
                        if (((StrokeSegment) candidate).points.size() >= 4) {
                            filtered.add(candidate);
                        }
                    }
                    ArrayList clamped = new ArrayList<>(CollectionSizes.sizeOrDefault(filtered, 10));
                    int size = filtered.size();
                    int index = 0;
                    while (index < size) {
                        Object element = filtered.get(index);
                        index++;
                        StrokeSegment stroke = (StrokeSegment) element;
                        Iterable points = stroke.points;
                        ArrayList clampedPoints = new ArrayList<>(CollectionSizes.sizeOrDefault(points, 10));
                        for (Number number : (Iterable<Number>) points) {
                            // Each value is clamped to 0..1; for example, [1.2, -0.5, 0.3, 0.7]
                            // becomes [1.0, 0.0, 0.3, 0.7].
                            clampedPoints.add(Float.valueOf(RangeUtils.clamp(number.floatValue(), 0.0F, 1.0F)));
                        }
                        clamped.add(StrokeSegment.copy(stroke, clampedPoints, 0, 14));
                    }
                    // When every stroke was dropped, no update is sent.
                    if (!clamped.isEmpty()) {
                        PlacementKind event = PlacementKind.MOVED;
                        ListTransformLambda update = new ListTransformLambda((byte) 3);
                        update.label = annotationId;
                        update.values = clamped;
                        VarHandle.storeStoreFence();
                        callback.updateState(event, update);
                    }
                } else {
                    ArrayList filtered = new ArrayList<>();
                    for (Object candidate : strokes) {
                        if (((StrokeSegment) candidate).points.size() >= 2) {
                            filtered.add(candidate);
                        }
                    }
                    ArrayList clamped = new ArrayList<>(CollectionSizes.sizeOrDefault(filtered, 10));
                    int size = filtered.size();
                    int index = 0;
                    while (index < size) {
                        Object element = filtered.get(index);
                        index++;
                        StrokeSegment stroke = (StrokeSegment) element;
                        Iterable points = stroke.points;
                        ArrayList clampedPoints = new ArrayList<>(CollectionSizes.sizeOrDefault(points, 10));
                        for (Number number : (Iterable<Number>) points) {
                            clampedPoints.add(Float.valueOf(RangeUtils.clamp(number.floatValue(), 0.0F, 1.0F)));
                        }
                        clamped.add(StrokeSegment.copy(stroke, clampedPoints, 0, 14));
                    }
                    String newId;
                    // With no surviving stroke there is no id, no PLACED update and no call to
                    // mapId.
                    if (clamped.isEmpty()) {
                        newId = null;
                    } else {
                        // A random UUID string names the new annotation. The same string becomes
                        // the update's label and is handed to mapId.
                        newId = UUID.randomUUID().toString();
                        PlacementKind event = PlacementKind.PLACED;
                        ListTransformLambda update = new ListTransformLambda((byte) 2);
                        update.label = newId;
                        update.values = clamped;
                        VarHandle.storeStoreFence();
                        callback.updateState(event, update);
                    }
                    if (newId != null) {
                        mapId.invoke(newId);
                    }
                }
                return unit;
            }
            case 14 -> {
                Function0 popup = (Function0) this.captured1;
                AnnotationStateHolder pageInfo = (AnnotationStateHolder) this.captured2;
                MapView pageView = (MapView) this.captured3;
                Function1 visibilityEffect = (Function1) this.captured0;
                Annotation bounds = (Annotation) p0;
                popup.invoke();
                // While the annotation display is HIDDEN, it is switched to SHOWN and saved before
                // centering. Any other display value is left unchanged.
                if (((AnnotationState) pageInfo.stateFlow.getValue()).annotationDisplay == AnnotationDisplay.HIDDEN) {
                    pageInfo.saveAnnotationDisplay(AnnotationDisplay.SHOWN);
                }

                // pageView may be null. Then only the display change and visibilityEffect run.
                if (pageView != null) {
                    // The third argument is false for stroke-like annotations and true for all
                    // others.
                    pageView.centerOn(bounds.x, bounds.y, !bounds.isStrokeLike());
                }

                // visibilityEffect receives the annotation's id last, after the display and
                // centering steps.
                visibilityEffect.invoke(bounds.id);
                return unit;
            }
        }
        return unit;
    }
}
