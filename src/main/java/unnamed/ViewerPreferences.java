/*
 * View model that reads every viewer setting from the viewer_state shared preferences once, in the
 * constructor. Each setting is a MutableStateFlow with a read-only StateFlow view of it. Unknown
 * enum names fall back to defaults, and stored numbers outside their range are clamped. Setters
 * change the flow first and then pass an action to dispatchAction, which launches it on the IO
 * dispatcher in the view model scope. Observers therefore see a new value before that action runs.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ViewerPreferences
extends AndroidViewModel {
    /**
     * Used to open the preferences and also handed to each dispatched action.
     */
    public final Application application;
    /**
     * In each pair the State field is the writable flow and the plain field is its read-only
     * asStateFlow view.
     */
    public final MutableStateFlow nightModeState;
    public final StateFlow nightMode;
    public final MutableStateFlow mapSortOrderState;
    public final StateFlow mapSortOrder;
    public final MutableStateFlow keepScreenOnState;
    public final StateFlow keepScreenOn;
    public final MutableStateFlow volumeZoomState;
    public final StateFlow volumeZoom;
    public final MutableStateFlow stylusModeState;
    public final StateFlow stylusMode;
    public final MutableStateFlow keepNorthState;
    public final StateFlow keepNorth;
    public final MutableStateFlow defaultNorthUpState;
    public final StateFlow defaultNorthUp;
    public final MutableStateFlow rotationEnabledState;
    public final StateFlow rotationEnabled;
    public final MutableStateFlow darkMapDefaultState;
    public final StateFlow darkMapDefault;
    public final MutableStateFlow gridCellsState;
    public final StateFlow gridCells;
    public final MutableStateFlow gridEnabledState;
    public final StateFlow gridEnabled;
    public final MutableStateFlow defaultZoomButtonsState;
    public final StateFlow defaultZoomButtons;
    public final MutableStateFlow symbolNotesState;
    public final StateFlow symbolNotes;
    public final MutableStateFlow showRecentSymbolsState;
    public final StateFlow showRecentSymbols;
    public final MutableStateFlow recentSymbolsState;
    public final StateFlow recentSymbols;
    public final MutableStateFlow annotationTextSizeState;
    public final StateFlow annotationTextSize;
    public final MutableStateFlow longPressMsState;
    public final StateFlow longPressMs;
    public final MutableStateFlow menuSymbolsState;
    public final StateFlow menuSymbols;
    public final MutableStateFlow notificationsDeclinedState;
    public final StateFlow notificationsDeclined;
    public final MutableStateFlow lastShapeColorState;
    public final StateFlow lastShapeColor;
    public final MutableStateFlow lastShapeToolState;
    public final StateFlow lastShapeTool;

    public ViewerPreferences(Application application) {
        super(application);
        this.application = application;
        // Mode 0 opens the preferences privately. The stored name is searched for among
        // NightMode.ENTRIES; an absent key or a name with no match leaves v2 null, which becomes
        // SYSTEM.
        String string = application.getSharedPreferences("viewer_state", 0).getString("night_mode_setting", null);
        Iterator iterator = NightMode.ENTRIES.iterator();
        Object v2;
        do {
            if (!iterator.hasNext()) {
                // Setting v2 to null when the entries run out stops the last non-matching entry
                // from being used.
                v2 = null;
                break;
            }
            v2 = iterator.next();
        } while (!Intrinsics.areEqual(((NightMode)v2).name(), string));
        NightMode mode = (NightMode)v2;
        this.nightModeState = StateFlowKt.MutableStateFlow(mode == null ? NightMode.SYSTEM : mode);
        this.nightMode = FlowKt.asStateFlow(this.nightModeState);
        // Same lookup as night mode; an absent or unknown sort order name gives IMPORT.
        String string1 = application.getSharedPreferences("viewer_state", 0).getString("map_sort_order", null);
        Iterator iterator1 = MapSortOrder.ENTRIES.iterator();
        Object v3;
        do {
            if (!iterator1.hasNext()) {
                v3 = null;
                break;
            }
            v3 = iterator1.next();
        } while (!Intrinsics.areEqual(((MapSortOrder)v3).name(), string1));
        MapSortOrder sortOrder = (MapSortOrder)v3;
        this.mapSortOrderState = StateFlowKt.MutableStateFlow(sortOrder == null ? MapSortOrder.IMPORT : sortOrder);
        this.mapSortOrder = FlowKt.asStateFlow(this.mapSortOrderState);
        // Defaults for absent keys: keep_screen_on, volume_zoom, stylus_mode, default_zoom_buttons
        // and show_recent_symbols are true, and the other booleans are false.
        this.keepScreenOnState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("keep_screen_on", true));
        this.keepScreenOn = FlowKt.asStateFlow(this.keepScreenOnState);
        this.volumeZoomState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("volume_zoom", true));
        this.volumeZoom = FlowKt.asStateFlow(this.volumeZoomState);
        this.stylusModeState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("stylus_mode", true));
        this.stylusMode = FlowKt.asStateFlow(this.stylusModeState);
        this.keepNorthState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("keep_north", false));
        this.keepNorth = FlowKt.asStateFlow(this.keepNorthState);
        this.defaultNorthUpState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("default_north_up", false));
        this.defaultNorthUp = FlowKt.asStateFlow(this.defaultNorthUpState);
        this.rotationEnabledState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("rotation_enabled", false));
        this.rotationEnabled = FlowKt.asStateFlow(this.rotationEnabledState);
        this.darkMapDefaultState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("dark_map_default", false));
        this.darkMapDefault = FlowKt.asStateFlow(this.darkMapDefaultState);
        // The cell count is clamped to 4 through 20, so a stored 2 loads as 4 and 30 as 20; an
        // absent key gives 8.
        this.gridCellsState = StateFlowKt.MutableStateFlow(RangesKt.coerceIn(application.getSharedPreferences("viewer_state", 0).getInt("grid_cells", 8), 4, 20));
        this.gridCells = FlowKt.asStateFlow(this.gridCellsState);
        this.gridEnabledState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("grid_enabled", false));
        this.gridEnabled = FlowKt.asStateFlow(this.gridEnabledState);
        this.defaultZoomButtonsState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("default_zoom_buttons", true));
        this.defaultZoomButtons = FlowKt.asStateFlow(this.defaultZoomButtonsState);
        this.symbolNotesState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("symbol_notes", false));
        this.symbolNotes = FlowKt.asStateFlow(this.symbolNotesState);
        this.showRecentSymbolsState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("show_recent_symbols", true));
        this.showRecentSymbols = FlowKt.asStateFlow(this.showRecentSymbolsState);
        // Recent symbols are stored as one comma-separated string. Empty or whitespace-only items
        // are dropped, so a,,b, followed by a space becomes [a, b]. An absent key gives an empty
        // list.
        String string2 = application.getSharedPreferences("viewer_state", 0).getString("recent_symbols", null);
        Object recent;
        if (string2 != null) {
            Iterable parts = StringsKt.split(string2, new char[]{','}, false, 0);
            ArrayList list = new ArrayList();
            recent = list;
            for (Object element : parts) {
                if (!StringsKt.isBlank((String)element)) {
                    list.add(element);
                }
            }
        } else {
            recent = EmptyList.INSTANCE;
        }
        this.recentSymbolsState = StateFlowKt.MutableStateFlow(recent);
        this.recentSymbols = FlowKt.asStateFlow(this.recentSymbolsState);
        // Text size index clamped to 0 through 3 with default 1; a stored 7 loads as 3.
        this.annotationTextSizeState = StateFlowKt.MutableStateFlow(RangesKt.coerceIn(application.getSharedPreferences("viewer_state", 0).getInt("annotation_text_size", 1), 0, 3));
        this.annotationTextSize = FlowKt.asStateFlow(this.annotationTextSizeState);
        // Clamped to 300 through 1000 with default 400; a stored 150 loads as 300.
        this.longPressMsState = StateFlowKt.MutableStateFlow(RangesKt.coerceIn(application.getSharedPreferences("viewer_state", 0).getInt("long_press_ms", 400), 300, 1000));
        this.longPressMs = FlowKt.asStateFlow(this.longPressMsState);
        // Unlike recent symbols, this drops only empty items, so an item of spaces is kept. A
        // missing key gives null, which falls back to ItemIndex.supportedTags.
        String string3 = application.getSharedPreferences("viewer_state", 0).getString("menu_symbols", null);
        List menu;
        if (string3 != null) {
            // For example a,,b gives [a, b]. An empty stored string gives an empty list rather
            // than the fallback, because only null falls back.
            Iterable parts = StringsKt.split(string3, new char[]{','}, false, 0);
            ArrayList list1 = new ArrayList();
            menu = list1;
            for (Object element : parts) {
                if (((String)element).length() > 0) {
                    list1.add(element);
                }
            }
        } else {
            menu = null;
        }
        this.menuSymbolsState = StateFlowKt.MutableStateFlow(menu == null ? ItemIndex.supportedTags : menu);
        this.menuSymbols = FlowKt.asStateFlow(this.menuSymbolsState);
        this.notificationsDeclinedState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getBoolean("notifications_declined", false));
        this.notificationsDeclined = FlowKt.asStateFlow(this.notificationsDeclinedState);
        // An absent color loads as 0 and an absent tool as null; neither is checked against a
        // range.
        this.lastShapeColorState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getInt("last_shape_color", 0));
        this.lastShapeColor = FlowKt.asStateFlow(this.lastShapeColorState);
        this.lastShapeToolState = StateFlowKt.MutableStateFlow(application.getSharedPreferences("viewer_state", 0).getString("last_shape_tool", null));
        this.lastShapeTool = FlowKt.asStateFlow(this.lastShapeToolState);
    }

    /**
     * Removes every existing copy of string2, appends it once, then limits the list to the last 5
     * entries with ListUtils.takeLast.
     */
    public final void addRecentSymbol(String string2) {
        MutableStateFlow state = this.recentSymbolsState;
        Iterable value = (List)state.getValue();
        List single = CollectionsKt.listOf(string2);
        ArrayList filtered = new ArrayList();
        for (Object element : value) {
            if (!Intrinsics.areEqual(element, string2)) {
                filtered.add(element);
            }
        }
        // Worked example: with [a, b, c, d, e], adding c gives [a, b, d, e, c]; adding f to that
        // gives [b, d, e, c, f], so the oldest entry drops out.
        List list = CollectionsKt.takeLast(CollectionsKt.plus(filtered, single), 5);
        // The flow changes before the action is dispatched, so observers get the new list at once.
        state.setValue(list);
        // The same list object goes to the kind 2 action, which runs later through dispatchAction.
        RecentSymbolsAction action = new RecentSymbolsAction((byte)2);
        action.value = list;
        // The fence keeps the value write from being reordered after the action is handed to the
        // coroutine.
        VarHandle.storeStoreFence();
        this.dispatchAction(action);
    }

    /**
     * Sets the in-memory flag first, then dispatches a kind 5 ViewerStatePreferenceWriter carrying
     * the same value.
     */
    public final void setNotificationsDeclined(boolean bl2) {
        Boolean bl3 = bl2;
        MutableStateFlow mutableStateRef = this.notificationsDeclinedState;
        mutableStateRef.setValue(bl3);
        ViewerStatePreferenceWriter notificationAction = new ViewerStatePreferenceWriter((byte)5);
        notificationAction.value = bl2;
        VarHandle.storeStoreFence();
        this.dispatchAction(notificationAction);
    }

    /**
     * Wraps the action with the application in a kind 14 ActionWrapper and launches it on
     * Dispatchers.IO in the view model scope. The caller does not wait for the action, and
     * clearing the view model cancels it if it has not finished.
     */
    public final void dispatchAction(Function1 suspendAction) {
        Application application = this.application;
        ActionWrapper wrapper = new ActionWrapper((byte)14);
        wrapper.action = suspendAction;
        wrapper.application = application;
        VarHandle.storeStoreFence();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, wrapper);
    }
}
