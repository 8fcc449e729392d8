package unnamed;

import android.app.Application;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads every setting once, at construction, from the "viewer_state" shared preferences. Each
 * setting is exposed as a mutable state plus a read-only flow over it. A missing key takes the
 * default passed to its getter.
 */
public final class ViewerPreferences
extends ViewModelBase {
    public final MutableStateRef nightModeState;
    public final StateFlowRef nightMode;
    public final MutableStateRef mapSortOrderState;
    public final StateFlowRef mapSortOrder;
    public final MutableStateRef keepScreenOnState;
    public final StateFlowRef keepScreenOn;
    public final MutableStateRef volumeZoomState;
    public final StateFlowRef volumeZoom;
    public final MutableStateRef stylusModeState;
    public final StateFlowRef stylusMode;
    public final MutableStateRef keepNorthState;
    public final StateFlowRef keepNorth;
    public final MutableStateRef defaultNorthUpState;
    public final StateFlowRef defaultNorthUp;
    public final MutableStateRef rotationEnabledState;
    public final StateFlowRef rotationEnabled;
    public final MutableStateRef darkMapDefaultState;
    public final StateFlowRef darkMapDefault;
    public final MutableStateRef gridCellsState;
    public final StateFlowRef gridCells;
    public final MutableStateRef gridEnabledState;
    public final StateFlowRef gridEnabled;
    public final MutableStateRef defaultZoomButtonsState;
    public final StateFlowRef defaultZoomButtons;
    public final MutableStateRef symbolNotesState;
    public final StateFlowRef symbolNotes;
    public final MutableStateRef showRecentSymbolsState;
    public final StateFlowRef showRecentSymbols;
    public final MutableStateRef recentSymbolsState;
    public final StateFlowRef recentSymbols;
    public final MutableStateRef annotationTextSizeState;
    public final StateFlowRef annotationTextSize;
    public final MutableStateRef longPressMsState;
    public final StateFlowRef longPressMs;
    public final MutableStateRef menuSymbolsState;
    public final StateFlowRef menuSymbols;
    public final MutableStateRef notificationsDeclinedState;
    public final StateFlowRef notificationsDeclined;
    public final MutableStateRef lastShapeColorState;
    public final StateFlowRef lastShapeColor;
    public final MutableStateRef lastShapeToolState;
    public final StateFlowRef lastShapeTool;

    public ViewerPreferences(Application application) {
        super();
        this.application = application;
        // Matches the stored string against the enum names instead of using valueOf, so an unknown
        // or missing name yields null instead of throwing. Null then falls back to SYSTEM.
        String string = application.getSharedPreferences("viewer_state", 0).getString("night_mode_setting", null);
        Iterator iterator = NightMode.ENTRIES.iterator();
        Object v2;
        do {
            if (!iterator.hasNext()) {
                v2 = null;
                break;
            }
            v2 = iterator.next();
        } while (!CoreUtils.areEqual(((NightMode)v2).name(), string));
        NightMode mode = (NightMode)v2;
        this.nightModeState = StateFactory.create(mode == null ? NightMode.SYSTEM : mode);
        this.nightMode = StateFlows.readOnly(this.nightModeState);
        // The same name lookup for the sort order. An unknown or missing name becomes IMPORT.
        String string1 = application.getSharedPreferences("viewer_state", 0).getString("map_sort_order", null);
        Iterator iterator1 = MapSortOrder.ENTRIES.iterator();
        Object v3;
        do {
            if (!iterator1.hasNext()) {
                v3 = null;
                break;
            }
            v3 = iterator1.next();
        } while (!CoreUtils.areEqual(((MapSortOrder)v3).name(), string1));
        MapSortOrder sortOrder = (MapSortOrder)v3;
        this.mapSortOrderState = StateFactory.create(sortOrder == null ? MapSortOrder.IMPORT : sortOrder);
        this.mapSortOrder = StateFlows.readOnly(this.mapSortOrderState);
        this.keepScreenOnState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("keep_screen_on", true));
        this.keepScreenOn = StateFlows.readOnly(this.keepScreenOnState);
        this.volumeZoomState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("volume_zoom", true));
        this.volumeZoom = StateFlows.readOnly(this.volumeZoomState);
        this.stylusModeState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("stylus_mode", true));
        this.stylusMode = StateFlows.readOnly(this.stylusModeState);
        this.keepNorthState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("keep_north", false));
        this.keepNorth = StateFlows.readOnly(this.keepNorthState);
        this.defaultNorthUpState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("default_north_up", false));
        this.defaultNorthUp = StateFlows.readOnly(this.defaultNorthUpState);
        this.rotationEnabledState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("rotation_enabled", false));
        this.rotationEnabled = StateFlows.readOnly(this.rotationEnabledState);
        this.darkMapDefaultState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("dark_map_default", false));
        this.darkMapDefault = StateFlows.readOnly(this.darkMapDefaultState);
        // Stored values are clamped to 4..20, so 30 becomes 20 and 2 becomes 4. A missing key
        // gives 8.
        this.gridCellsState = StateFactory.create(MathUtil.clamp(application.getSharedPreferences("viewer_state", 0).getInt("grid_cells", 8), 4, 20));
        this.gridCells = StateFlows.readOnly(this.gridCellsState);
        this.gridEnabledState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("grid_enabled", false));
        this.gridEnabled = StateFlows.readOnly(this.gridEnabledState);
        this.defaultZoomButtonsState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("default_zoom_buttons", true));
        this.defaultZoomButtons = StateFlows.readOnly(this.defaultZoomButtonsState);
        this.symbolNotesState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("symbol_notes", false));
        this.symbolNotes = StateFlows.readOnly(this.symbolNotesState);
        this.showRecentSymbolsState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("show_recent_symbols", true));
        this.showRecentSymbols = StateFlows.readOnly(this.showRecentSymbolsState);
        // Comma-separated list, and blank items such as the middle of "a,,b" or "a, ,b" are
        // dropped. A missing key gives an empty list.
        String string2 = application.getSharedPreferences("viewer_state", 0).getString("recent_symbols", null);
        Object recent;
        if (string2 != null) {
            Iterable parts = StringUtils.split(string2, new char[]{','});
            ArrayList list = new ArrayList();
            recent = list;
            for (Object element : parts) {
                if (!StringUtils.isBlank((String)element)) {
                    list.add(element);
                }
            }
        } else {
            recent = EmptyList.INSTANCE;
        }
        this.recentSymbolsState = StateFactory.create(recent);
        this.recentSymbols = StateFlows.readOnly(this.recentSymbolsState);
        // Clamped to 0..3, with a default of 1.
        this.annotationTextSizeState = StateFactory.create(MathUtil.clamp(application.getSharedPreferences("viewer_state", 0).getInt("annotation_text_size", 1), 0, 3));
        this.annotationTextSize = StateFlows.readOnly(this.annotationTextSizeState);
        // Clamped to 300..1000 ms, with a default of 400, so 100 becomes 300.
        this.longPressMsState = StateFactory.create(MathUtil.clamp(application.getSharedPreferences("viewer_state", 0).getInt("long_press_ms", 400), 300, 1000));
        this.longPressMs = StateFlows.readOnly(this.longPressMsState);
        // Unlike recent symbols, this drops only empty items, so an item of spaces is kept. A
        // missing key gives null, which falls back to AppState.defaultMenuSymbols.
        String string3 = application.getSharedPreferences("viewer_state", 0).getString("menu_symbols", null);
        List menu;
        if (string3 != null) {
            Iterable parts = StringUtils.split(string3, new char[]{','});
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
        this.menuSymbolsState = StateFactory.create(menu == null ? AppState.defaultMenuSymbols : menu);
        this.menuSymbols = StateFlows.readOnly(this.menuSymbolsState);
        this.notificationsDeclinedState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getBoolean("notifications_declined", false));
        this.notificationsDeclined = StateFlows.readOnly(this.notificationsDeclinedState);
        // A missing color gives 0. A missing tool stays null.
        this.lastShapeColorState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getInt("last_shape_color", 0));
        this.lastShapeColor = StateFlows.readOnly(this.lastShapeColorState);
        this.lastShapeToolState = StateFactory.create(application.getSharedPreferences("viewer_state", 0).getString("last_shape_tool", null));
        this.lastShapeTool = StateFlows.readOnly(this.lastShapeToolState);
    }

    /**
     * Removes every existing copy of string2, appends it once, then limits the list to 5 entries
     * with ListUtils.take.
     */
    public final void addRecentSymbol(String string2) {
        MutableStateRef state = this.recentSymbolsState;
        Iterable value = (List)state.getValue();
        List single = StateFlows.listOf(string2);
        ArrayList filtered = new ArrayList();
        for (Object element : value) {
            if (!CoreUtils.areEqual(element, string2)) {
                filtered.add(element);
            }
        }
        List list = ListUtils.take(ListUtils.plus(filtered, single), 5);
        // The state changes before the action is dispatched, so observers see the new list first.
        state.update(null, list);
        RecentSymbolsAction action = new RecentSymbolsAction((byte)2);
        action.value = list;
        // Orders the write to action.value before the action is handed on, so another thread that
        // reads it sees the list.
        VarHandle.storeStoreFence();
        this.dispatchAction(action);
    }

    /**
     * Updates the state first, then dispatches the same flag value.
     */
    public final void setNotificationsDeclined(boolean bl2) {
        Boolean bl3 = bl2;
        MutableStateRef mutableStateRef = this.notificationsDeclinedState;
        mutableStateRef.update(null, bl3);
        NotificationAction notificationAction = new NotificationAction((byte)5);
        notificationAction.value = bl2;
        VarHandle.storeStoreFence();
        this.dispatchAction(notificationAction);
    }

    /**
     * Wraps the action together with the application, and the fence publishes both fields before
     * the wrapper is dispatched.
     */
    public final void dispatchAction(SuspendAction suspendAction) {
        Application application = this.application;
        ActionDispatcher dispatcher = ActionDispatcher.INSTANCE;
        ActionWrapper wrapper = new ActionWrapper((byte)14);
        wrapper.action = suspendAction;
        wrapper.application = application;
        VarHandle.storeStoreFence();
        ActionDispatcher.dispatch(wrapper);
    }
}
