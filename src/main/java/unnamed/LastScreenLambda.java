/*
 * Builds either the app's navigation host or its home library screen inside composition. For the
 * host, it picks a start route once from saved preferences and cached map files and keeps a
 * LaunchedEffect that follows the navigator. It installs a back handler that is active only at the
 * root of a real screen and remembers the graph builder, so NavHost gets the same object until one
 * of its inputs changes. The home branch forwards its captured callbacks to
 * PaletteEffect.libraryScreen.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.List;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Two-argument composable lambda. Kind 1 is the root navigation host and any other kind the home
 * screen (kind 0, drawer content that nothing constructs, waits in LastScreenLambda.rest.java).
 * The meaning of each field depends on kind.
 */
public final class LastScreenLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public Function0 onDismiss;
    /**
     * In kind 1, first holds the ChannelHolder whose ordinal keys the actions block. In the home
     * branch it holds the prefs callback.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Holds the Android Context for kind 1 and the settings callback for the home branch.
     */
    public Object context;
    public Object fourth;
    public Object fifth;
    public Object extra;

    public LastScreenLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                // In kind 1, second holds the LibraryTreeViewModel, third the NavHostController,
                // fourth a State, fifth the ViewerPreferences and extra one more Function0.
                LibraryTreeViewModel viewModel = (LibraryTreeViewModel) this.second;
                NavHostController navigator = (NavHostController) this.third;
                Context context = (Context) this.context;
                State stateHolder = (State) this.fourth;
                ViewerPreferences preferences = (ViewerPreferences) this.fifth;
                Function0 onDismiss = this.onDismiss;
                ChannelHolder alignment = (ChannelHolder) this.first;
                Function0 onExtra = (Function0) this.extra;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Example: changed 3 gives (3 & 3) != 2 and runs the body, while changed 2 reports
                // no change and passes false to shouldExecute.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DeferredFactory.observe(viewModel, composer, 8);
                    // The start route is computed once and kept in the slot table. Later
                    // recompositions reuse it, so changes to preferences or map files after the
                    // first run do not move the start route.
                    Object startRoute = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (startRoute == empty) {
                        // Restore the last opened screen, falling back to the last opened map.
                        context.getClass();
                        // The saved value has the form screen or screen:argument.
                        String lastScreen = context.getSharedPreferences("viewer_state", Context.MODE_PRIVATE).getString("last_screen", null);
                        ListRoute listRoute = ListRoute.INSTANCE;
                        AboutRoute aboutRoute = AboutRoute.INSTANCE;
                        PrefsRoute prefsRoute = PrefsRoute.INSTANCE;
                        Object saved;
                        ViewerRoute viewerRoute;
                        if (lastScreen != null) {
                            // Splits at the first colon. For example, viewer:abc gives screen
                            // viewer and argument abc, and list gives screen list and argument
                            // null.
                            int separator = lastScreen.indexOf(':');
                            String screen;
                            if (separator == -1) {
                                screen = lastScreen;
                            } else {
                                screen = lastScreen.substring(0, separator);
                            }

                            // The argument is everything after the first colon, so viewer:a:b
                            // yields argument a:b.
                            int argumentStart = lastScreen.indexOf(':');
                            String argument;
                            if (argumentStart == -1) {
                                argument = "";
                            } else {
                                argumentStart++;
                                argument = lastScreen.substring(argumentStart, lastScreen.length());
                            }

                            // An empty argument counts as none, so settings: behaves like a bare
                            // settings and is rejected below.
                            if (argument.length() <= 0) {
                                argument = null;
                            }

                            // The hash picks a candidate name and equals confirms it. Any other
                            // name, or a name whose argument rule fails, leaves saved null.
                            switch (screen.hashCode()) {
                                case -816631278:
                                    // viewer needs a non-empty argument, which becomes the map id
                                    // of a ViewerRoute.
                                    if (!screen.equals("viewer") || argument == null) {
                                        saved = null;
                                        break;
                                    }
                                    viewerRoute = new ViewerRoute();
                                    saved = viewerRoute;
                                    viewerRoute.mapId = argument;
                                    VarHandle.storeStoreFence();
                                    break;
                                case 3322014:
                                    // list takes no argument and no colon at all, so list: is
                                    // rejected even though its argument is null.
                                    if (screen.equals("list") && argument == null && lastScreen.indexOf(':') < 0) {
                                        saved = listRoute;
                                        break;
                                    }
                                    saved = null;
                                    break;
                                case 92611469:
                                    // about and prefs reject any colon, so about:x leaves saved
                                    // null.
                                    if (screen.equals("about") && lastScreen.indexOf(':') < 0) {
                                        saved = aboutRoute;
                                        break;
                                    }
                                    saved = null;
                                    break;
                                case 106930864:
                                    if (screen.equals("prefs") && lastScreen.indexOf(':') < 0) {
                                        saved = prefsRoute;
                                        break;
                                    }
                                    saved = null;
                                    break;
                                case 1434631203:
                                    // settings needs a non-empty argument, which is used as the
                                    // map id.
                                    if (screen.equals("settings") && argument != null) {
                                        MapSettings settings = new MapSettings(argument);
                                        saved = settings;
                                        VarHandle.storeStoreFence();
                                        break;
                                    }
                                    saved = null;
                                    break;
                                default:
                                    saved = null;
                                    break;
                            }
                        } else {
                            saved = null;
                        }

                        // When the last screen is missing or unrecognised, a stored map_id reopens
                        // that map. Otherwise saved stays null.
                        if (saved == null) {
                            String savedMapId = context.getSharedPreferences("viewer_state", Context.MODE_PRIVATE).getString("map_id", null);
                            if (savedMapId != null) {
                                viewerRoute = new ViewerRoute();
                                saved = viewerRoute;
                                viewerRoute.mapId = savedMapId;
                            } else {
                                saved = null;
                            }
                        }

                        // A map route is used only when manifest.json exists in the map's cache
                        // directory. A missing manifest falls back to NoRoute.
                        if (saved instanceof ViewerRoute) {
                            String mapId = ((ViewerRoute) saved).mapId;
                            File mapDir = CacheDirs.mapDir(context, mapId);
                            if ((new File(mapDir, "manifest.json")).exists()) {
                                MapRoute mapRoute = new MapRoute();
                                startRoute = mapRoute;
                                mapRoute.mapId = mapId;
                            } else {
                                startRoute = NoRoute.INSTANCE;
                            }
                        } else if (saved instanceof MapSettings) {
                            String mapId = ((MapSettings) saved).mapId;
                            File mapDir = CacheDirs.mapDir(context, mapId);
                            if ((new File(mapDir, "manifest.json")).exists()) {
                                SettingsMapRoute settingsRoute = new SettingsMapRoute();
                                startRoute = settingsRoute;
                                settingsRoute.mapId = mapId;
                            } else {
                                startRoute = NoRoute.INSTANCE;
                            }
                        } else if (Intrinsics.areEqual(saved, prefsRoute)) {
                            startRoute = PrefsScreen.INSTANCE;
                        } else if (Intrinsics.areEqual(saved, aboutRoute)) {
                            startRoute = AboutScreen.INSTANCE;
                        } else {
                            // The list route and a null saved value both start at NoRoute. Given
                            // the assignments above, no other value reaches this branch.
                            if (!Intrinsics.areEqual(saved, listRoute) && saved != null) {
                                throw new NoWhenBranchMatchedException();
                            }

                            startRoute = NoRoute.INSTANCE;
                        }

                        composer.updateRememberedValue(startRoute);
                    }

                    // The save effect is rebuilt when the navigator or context instance changes.
                    // LaunchedEffect is keyed on the navigator alone, so it restarts only for a
                    // new navigator.
                    boolean effectChanged = composer.changedInstance(navigator) | composer.changedInstance(context);
                    Object saveEffect = composer.rememberedValue();
                    if (effectChanged || saveEffect == empty) {
                        saveEffect = new LaunchHelper(navigator, context, null, (byte) 5);
                        composer.updateRememberedValue(saveEffect);
                    }

                    EffectsKt.LaunchedEffect(navigator, (Function2) saveEffect, composer, 0);
                    boolean navigatorChanged = composer.changedInstance(navigator);
                    Object backAction = composer.rememberedValue();
                    if (navigatorChanged || backAction == empty) {
                        // The back action is a Transfer of kind 4 aimed at the navigator,
                        // remembered per navigator instance.
                        Transfer transfer = new Transfer((byte) 4);
                        backAction = transfer;
                        transfer.target = navigator;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(backAction);
                    }

                    Function0 onBack = (Function0) backAction;
                    // Back is intercepted only when the current entry's destination is not NoRoute
                    // and there is no previous entry. A missing entry or destination disables the
                    // handler and leaves the back press to other handlers.
                    NavBackStackEntry current = NavHostControllerKt.currentBackStackEntryAsState(navigator, composer, 0).getValue();
                    boolean backEnabled;
                    if (current != null) {
                        NavDestination route = current.getDestination();
                        if (route != null) {
                            if (!NavDestination.Companion.hasRoute(route, Reflection.getOrCreateKotlinClass(NoRoute.class)) && navigator.getPreviousBackStackEntry() == null) {
                                backEnabled = true;
                            } else {
                                backEnabled = false;
                            }
                        } else {
                            backEnabled = false;
                        }
                    } else {
                        backEnabled = false;
                    }

                    boolean onBackChanged = composer.changed(onBack);
                    Object backHandler = composer.rememberedValue();
                    if (onBackChanged || backHandler == empty) {
                        // Wraps onBack in a ProgressTask so BackHandler gets the same Function0
                        // until onBack changes.
                        ProgressTask task = new ProgressTask((byte) 0);
                        backHandler = task;
                        task.action = onBack;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(backHandler);
                    }

                    // backEnabled is recomputed on every recomposition from the observed back
                    // stack entry, while the handler object itself stays remembered.
                    BackHandlerKt.BackHandler(backEnabled, (Function0) backHandler, composer, 0, 0);
                    // The graph builder is rebuilt when any of its eight inputs changes, and
                    // alignment is compared by ordinal rather than by instance.
                    boolean actionsChanged = composer.changedInstance(viewModel) | composer.changed(stateHolder) | composer.changedInstance(preferences) | composer.changedInstance(navigator) | composer.changed(onDismiss) | composer.changed(onBack) | composer.changed(alignment.ordinal()) | composer.changed(onExtra);
                    Object actions = composer.rememberedValue();
                    if (actionsChanged || actions == empty) {
                        // ActionBlock of kind 0 captures the eight inputs. The fence publishes
                        // those writes before the block is remembered and handed to NavHost.
                        ActionBlock block = new ActionBlock((byte) 0);
                        actions = block;
                        block.viewModel = viewModel;
                        block.preferences = preferences;
                        block.navigator = navigator;
                        block.onDismiss = onDismiss;
                        block.stateHolder = stateHolder;
                        block.onBack = onBack;
                        block.alignment = alignment;
                        block.onExtra = onExtra;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(actions);
                    }

                    // NavHost receives the remembered start route and graph builder, and every
                    // other optional argument is passed as null.
                    NavHostKt.NavHost(navigator, startRoute, null, null, null, null, null, null, null, null, null, (Function1) actions, composer, 0, 0, 2044);
                } else {
                    composer.skipToGroupEnd();
                }

                return result;
            }
            default: {
                // Home branch mapping: second is the view model, third the sort order, fourth and
                // fifth the open-map and download callbacks, onDismiss is homeOnDark, extra the
                // filter callback, context the settings callback and first the prefs callback.
                LibraryTreeViewModel homeVm = (LibraryTreeViewModel) this.second;
                MapSortOrder homeSort = (MapSortOrder) this.third;
                Function1 homeOnOpenMap = (Function1) this.fourth;
                Function1 homeOnDownload = (Function1) this.fifth;
                Function0 homeOnDark = this.onDismiss;
                Function1 homeOnFilter = (Function1) this.extra;
                Function0 homeOnSettings = (Function0) this.context;
                Function0 homeOnPrefs = (Function0) this.first;
                Composer homeComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // The incoming changed mask is ignored, and libraryScreen always gets
                // updateChangedFlags(9).
                PaletteEffect.libraryScreen(homeVm, homeSort, homeOnOpenMap, homeOnDownload, homeOnDark, homeOnFilter, homeOnSettings, homeOnPrefs, homeComposer, RecomposeScopeImplKt.updateChangedFlags(9));
                return result;
            }
        }
    }
}
