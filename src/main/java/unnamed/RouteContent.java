package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content of one destination of the root graph (AnimatedContentScope, NavBackStackEntry, Composer,
 * changed), by kind: 0 library list, 1 viewer, 2 map settings, 3 map symbol menu, 4 preferences,
 * 5 about. The captured values come from the graph's ActionBlock.
 */
public final class RouteContent implements Function4<Object, Object, Object, Object, Object> {
    public final byte kind;
    public ActionBlock block;

    public RouteContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object p3, Object p4) {
        ActionBlock block = this.block;
        Composer composer = (Composer) p3;
        Bundle arguments = ((NavBackStackEntry) entry).getArguments();
        // Routes with a map carry it in the "mapId" argument.
        String mapId = arguments != null ? arguments.getString("mapId") : null;
        switch (this.kind) {
            case 0: {
                // The library screen: the sort order (and its setter, for a reorder that switches
                // to the manual order), opening a map, the import picker, a map's settings, about
                // and the preferences; a map the view model asks to open (the sample) opens.
                ChoiceCallback sortOrderSetter = new ChoiceCallback((byte) 2);
                sortOrderSetter.preferences = block.preferences;
                LastScreenLambda home = new LastScreenLambda((byte) 2);
                home.second = block.viewModel;
                home.third = block.stateHolder.getValue();
                home.fourth = sortOrderSetter;
                home.fifth = block.action(0, null);
                home.onDismiss = block.onExtra;
                home.extra = block.action(1, null);
                home.context = block.action(3, null);
                home.first = block.action(2, null);
                home.invoke(composer, 0);
                LibraryScreenParts.openPendingMap(block.viewModel, block.action(0, null), composer, 0);
                break;
            }
            case 1:
                MapScreenKt.MapContent(mapId, block.preferences, block.onBack, block.alignment, block.action(7, mapId), composer, 0);
                break;
            case 2:
                MapSettingsScreenContentKt.MapSettingsScreenContent(mapId, block.preferences, block.symbolsAction(mapId), block.action(4, null), composer, 0);
                break;
            case 3:
                MapSymbolsScreenContentKt.MapSymbolsScreenContent(mapId, block.preferences, block.action(4, null), composer, 0);
                break;
            case 4:
                // The recent-symbols card opens the symbol menu of the app (no map).
                PrefsScreenContentKt.PrefsScreenContent(block.preferences, block.symbolsAction(""), composer, 0);
                break;
            default:
                MapScreenKt.VersionText(block.action(4, null), composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
