package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A settings choice picked by its index in the option list: kind 1 sets the theme, kind 2 the
 * library sort order. The state changes first, then the value is written.
 */
public final class ChoiceCallback implements Function1<Object, Object> {
    public final byte kind;
    public ViewerPreferences preferences;

    public ChoiceCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        int i = ((Number) index).intValue();
        RecentSymbolsAction writer;
        if (this.kind == 1) {
            NightMode mode = NightMode.ENTRIES.get(i);
            this.preferences.nightModeState.setValue(mode);
            writer = new RecentSymbolsAction((byte) 0);
            writer.value = mode;
        } else {
            MapSortOrder order = MapSortOrder.ENTRIES.get(i);
            this.preferences.mapSortOrderState.setValue(order);
            writer = new RecentSymbolsAction((byte) 1);
            writer.value = order;
        }
        VarHandle.storeStoreFence();
        this.preferences.dispatchAction(writer);
        return Unit.INSTANCE;
    }
}
