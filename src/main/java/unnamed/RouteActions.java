package unnamed;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Navigation callbacks of the root graph. Function1 of a map id: 0 opens the viewer, 1 the map's
 * settings. Function0: 2 opens the preferences, 3 about, 4 goes back, 7 the settings of mapId.
 * The symbol menu opens through TaskDispatcher kind 9.
 */
public final class RouteActions implements Function0<Unit>, Function1<Object, Unit> {
    public final byte kind;
    public NavHostController navigator;
    public String mapId;

    public RouteActions(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 2:
                this.navigator.navigate(PrefsScreen.INSTANCE);
                break;
            case 3:
                this.navigator.navigate(AboutScreen.INSTANCE);
                break;
            case 4:
                this.navigator.popBackStack();
                break;
            default:
                return invokeWith(1, this.mapId);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke(Object argument) {
        return invokeWith(this.kind, (String) argument);
    }

    private Unit invokeWith(int kind, String mapId) {
        switch (kind) {
            case 0:
                this.navigator.navigate(new MapRoute(mapId));
                break;
            default:
                this.navigator.navigate(new SettingsMapRoute(mapId));
                break;
        }
        return Unit.INSTANCE;
    }
}
