package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

/**
 * Kind 0: the root navigation graph (Function1 of NavGraphBuilder). One destination per route
 * class: the library list (NoRoute), the viewer (MapRoute), a map's settings (SettingsMapRoute)
 * and symbol menu (MapSymbolsRoute), the app preferences (PrefsScreen) and about (AboutScreen).
 */
public final class ActionBlock implements Function1<Object, Object> {
    public final byte kind;
    public LibraryTreeViewModel viewModel;
    public ViewerPreferences preferences;
    public NavHostController navigator;
    /** Toggles the app theme. */
    public Function0 onDismiss;
    /** The collected sort order of the library list. */
    public State stateHolder;
    /** Back to the library list. */
    public Function0 onBack;
    /** The resolved app colour scheme. */
    public ChannelHolder alignment;
    /** Opens the document picker (import). */
    public Function0 onExtra;

    public ActionBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        NavGraphBuilder builder = (NavGraphBuilder) p1;
        ComposeNavigator composeNavigator = builder.getProvider().getNavigator(ComposeNavigator.class);
        destination(builder, composeNavigator, NoRoute.class, -1126445917, route(0));
        destination(builder, composeNavigator, MapRoute.class, 1402352418, route(1));
        destination(builder, composeNavigator, SettingsMapRoute.class, -1861404637, route(2));
        destination(builder, composeNavigator, MapSymbolsRoute.class, 621705252, route(3));
        destination(builder, composeNavigator, PrefsScreen.class, -1190192923, route(4));
        destination(builder, composeNavigator, AboutScreen.class, 1263185766, route(5));
        return Unit.INSTANCE;
    }

    private RouteContent route(int kind) {
        RouteContent content = new RouteContent((byte) kind);
        content.block = this;
        VarHandle.storeStoreFence();
        return content;
    }

    /** A composable destination for the serializable route class (what composable<T> does). */
    private static void destination(NavGraphBuilder builder, ComposeNavigator navigator, Class route, int key, RouteContent content) {
        Function4 body = (Function4) ComposableLambdaKt.composableLambdaInstance(key, true, content);
        builder.destination(new ComposeNavigatorDestinationBuilder(navigator, Reflection.getOrCreateKotlinClass(route), MapsKt.emptyMap(), body));
    }

    /** Navigation callbacks of the destinations (RouteActions kinds). */
    final RouteActions action(int kind, String mapId) {
        RouteActions action = new RouteActions((byte) kind);
        action.navigator = this.navigator;
        action.mapId = mapId;
        VarHandle.storeStoreFence();
        return action;
    }

    /** Opens the symbol menu of mapId (TaskDispatcher kind 9). */
    final TaskDispatcher symbolsAction(String mapId) {
        TaskDispatcher action = new TaskDispatcher((byte) 9);
        action.primary = mapId;
        action.secondary = this.navigator;
        VarHandle.storeStoreFence();
        return action;
    }
}
