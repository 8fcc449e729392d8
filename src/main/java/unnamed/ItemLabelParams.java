/*
 * Composable lambda selected by kind. Kind 19 builds the main activity's root: it reads both view
 * models and the pending deep link from the activity, remembers two RootCallbacks bound to that
 * activity, and composes MapScreenKt.MapSettingsScreen with them. Any other kind throws
 * IllegalStateException.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import fr.drarotor.offlinemaptiles.app.MainActivity;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Merged composable lambdas (Composer, changed flags) picked by kind. */
public final class ItemLabelParams implements Function2<Object, Object, Object> {
    public final byte kind;
    public MainActivity activity;

    public ItemLabelParams(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The changed flags arrive boxed. Their low two bits decide below whether this group may
        // be skipped.
        int changed = (Integer) p2;
        switch (this.kind) {
            case 19: {
                // The activity's root content: the app screen of the two view models, with the
                // pending VIEW link handed on and the system bars following the app's theme.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A skipped group must still be closed, so the composer stays in step with the
                    // composition.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MainActivity activity = this.activity;
                LibraryTreeViewModel library = (LibraryTreeViewModel) activity.firstViewModelDelegate.getValue();
                ViewerPreferences preferences = (ViewerPreferences) activity.secondViewModelDelegate.getValue();
                Uri link = (Uri) activity.pendingDeepLink.getValue();
                // rememberedValue returns the Empty sentinel on first composition. The callback is
                // created once and stored, so later recompositions read back the same instance.
                Object linkHandled = composer.rememberedValue();
                if (linkHandled == Composer.Companion.getEmpty()) {
                    RootCallbacks clear = new RootCallbacks((byte) 0);
                    clear.activity = activity;
                    // The fence keeps the write of activity ordered before the object is stored in
                    // the composition.
                    VarHandle.storeStoreFence();
                    linkHandled = clear;
                    composer.updateRememberedValue(linkHandled);
                }
                // This second rememberedValue reads the next remembered slot, so the two remember
                // blocks must keep this order. Swapping them would hand each callback the other's
                // slot.
                Object themeChanged = composer.rememberedValue();
                if (themeChanged == Composer.Companion.getEmpty()) {
                    RootCallbacks bars = new RootCallbacks((byte) 1);
                    bars.activity = activity;
                    VarHandle.storeStoreFence();
                    themeChanged = bars;
                    composer.updateRememberedValue(themeChanged);
                }
                // Both remembered callbacks are cast back from Object. Passing 0 as changed flags
                // gives the screen no stability hints.
                MapScreenKt.MapSettingsScreen(library, preferences, link, (RootCallbacks) linkHandled, (RootCallbacks) themeChanged, composer, 0);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ItemLabelParams kind " + this.kind);
        }
    }
}
