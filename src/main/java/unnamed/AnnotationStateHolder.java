/*
 * A view model that keeps annotation state in a MutableStateFlow. Each editing method packs its
 * arguments into a mutation object and passes it to updateState. updateState merges the mutation's
 * output with the current annotations, swaps in a new state with an optional undo offer through a
 * compare-and-set loop, and then publishes the merged list via SettingsRepo. loadNextPage picks
 * the next zoom level allowed by the page manifest, records it in state and launches a PageLoader
 * in the view-model scope.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import fr.drarotor.offlinemaptiles.R;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class AnnotationStateHolder extends ViewModel {
    public Application app;
    public String title;
    public MutableStateFlow stateFlow;
    public File file;
    public int maxPages;
    public float[] values;
    public StateFlow pageFlow;
    public HashSet pendingPages;
    public AtomicBoolean loadingFlag;
    public AtomicBoolean pendingSaveFlag;

    public final void recordPlacement(String name, float startFraction, float endFraction, String category, float rate, String description) {
        PlacementKind recordType = PlacementKind.PLACED;
        ItemCreator itemCreator = new ItemCreator();
        itemCreator.name = name;
        itemCreator.startFraction = startFraction;
        itemCreator.endFraction = endFraction;
        itemCreator.category = category;
        itemCreator.rate = rate;
        itemCreator.description = description;
        VarHandle.storeStoreFence();
        // PLACED makes updateState offer an undo for exactly one item.
        updateState(recordType, itemCreator);
    }

    /**
     * A null recordType means no undo offer is attached to the new state.
     */
    public final void updateState(PlacementKind recordType, Function1 mutation) {
        MutableStateFlow stateFlow = this.stateFlow;
        List annotations = ((AnnotationState) stateFlow.getValue()).annotations;
        List scaleOptions = Annotation.ZOOM_LEVELS;
        // The mutation receives the current annotation list, and its result is merged using the
        // current wall-clock time.
        ArrayList merged = MapScreenKt.mergeDrawCommands(annotations, (List) mutation.invoke(annotations), System.currentTimeMillis());
        Object value;
        // The loop retries until no other writer changed the value between the read and the swap.
        // For DELETED, the undo count is the drop in size, so 10 annotations before and 7 after
        // gives 3; any other kind counts as 1.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                AnnotationState.copy((AnnotationState) value, merged,
                        recordType != null
                                ? new UndoOffer(recordType, recordType == PlacementKind.DELETED ? annotations.size() - merged.size() : 1, annotations)
                                : null,
                        null, null, null, null, false, false, 505))) {
        }
        publishChanges(merged);
    }

    public final void loadNextPage() {
        MutableStateFlow stateFlow = this.stateFlow;
        // A level already pending in state blocks a second request.
        if (((AnnotationState) stateFlow.getValue()).nextPage != null) {
            return;
        }
        TileManifest tileManifest = (TileManifest) this.pageFlow.getValue();
        if (tileManifest == null) {
            return;
        }
        MapMetadata page = tileManifest.page;
        int limit = this.maxPages;
        // The candidate level is one past the deepest tiled zoom, and it is dropped if it exceeds
        // maxPages, the page's maxZoom or the manifest's allowedMaxZoom. For example, tiledMaxZoom
        // 14 gives 15, which is rejected when maxZoom is 14.
        int nextPage = page.tiledMaxZoom + 1;
        Integer valueOf = nextPage;
        if (nextPage > limit || nextPage > page.maxZoom || nextPage > tileManifest.allowedMaxZoom) {
            valueOf = null;
        }
        if (valueOf == null || this.pendingPages.contains(valueOf)) {
            return;
        }
        int intValue = valueOf;
        // Each load gets a fresh AtomicBoolean, stored in loadingFlag and also handed to the
        // PageLoader, so both share the same flag.
        AtomicBoolean atomicBoolean = this.loadingFlag = new AtomicBoolean(false);
        Object value;
        // The target level is recorded in state before the loader is launched.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                AnnotationState.copy((AnnotationState) value, null, null, new SettingsItem(intValue, 0, 0), null, null, null, false, false, 503))) {
        }
        UiCalls.launch(ComponentsBuilder.viewModelScope(this), null, new PageLoader(this, page, intValue, atomicBoolean, tileManifest, null), 3);
    }

    public final void publishChanges(List list) {
        // getAndSet(false) reads and clears the flag in one atomic step, so only the first publish
        // after the flag is set sees true.
        boolean flag = this.pendingSaveFlag.getAndSet(false);
        BackgroundTask callback = new BackgroundTask((byte) 1);
        callback.flag = flag;
        callback.first = this;
        callback.second = list;
        VarHandle.storeStoreFence();
        SettingsRepo.submit(callback);
    }

    public final void recordIdentifier(String identifier, int index) {
        IdentifierUpdate mutation = new IdentifierUpdate((byte) 2);
        mutation.identifier = identifier;
        mutation.index = index;
        VarHandle.storeStoreFence();
        updateState(null, mutation);
    }

    public final void saveAnnotationDisplay(AnnotationDisplay mode) {
        MutableStateFlow stateFlow = this.stateFlow;
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value,
                AnnotationState.copy((AnnotationState) value, null, null, null, null, mode, null, false, false, 479)));
        Context context = this.app;
        // The mode is stored by enum name in private preferences, and commit() writes
        // synchronously on the calling thread.
        SharedPreferences sharedPreferences = context.getSharedPreferences("viewer_state", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("annotation_display", mode.name());
        editor.commit();
    }

    public final void setValues(String label, List list) {
        // Lists with fewer than two values are ignored. At most the first 40000 values are kept,
        // each clamped to the range 0 to 1, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
        if (list.size() < 2) {
            return;
        }
        Iterable iterable = CollectionsKt.take(list, 40000);
        ArrayList clamped = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (Number number : (Iterable<Number>) iterable) {
            clamped.add(Float.valueOf(RangeUtils.clamp(number.floatValue(), 0.0f, 1.0f)));
        }
        ListTransformLambda mutation = new ListTransformLambda((byte) 4);
        mutation.label = label;
        mutation.values = clamped;
        VarHandle.storeStoreFence();
        updateState(null, mutation);
    }

    // A new route whose first point is (x, y).
    public final void startRoute(float x, float y) {
        PlaceCallback mutation = new PlaceCallback((byte) 1);
        mutation.x = x;
        mutation.y = y;
        mutation.timestamp = System.currentTimeMillis();
        VarHandle.storeStoreFence();
        updateState(PlacementKind.PLACED, mutation);
    }

    public final void addDatedStamp(float x, float y) {
        Context context = this.app;
        // The same timestamp feeds both the label's date and the stored record.
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.luna_badgecode_cached_storage_banner));
        sb.append(" ");
        // The date uses DateFormat.SHORT style (3) in the default locale.
        sb.append(DateFormat.getDateInstance(3).format(new Date(currentTimeMillis)));
        String str = sb.toString();
        PlacementKind recordType = PlacementKind.PLACED;
        StampRecord mutation = new StampRecord((byte) 1);
        mutation.x = x;
        mutation.y = y;
        mutation.label = str;
        mutation.timestamp = currentTimeMillis;
        VarHandle.storeStoreFence();
        updateState(recordType, mutation);
    }
}
