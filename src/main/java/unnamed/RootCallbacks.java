package unnamed;

import android.net.Uri;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import fr.drarotor.offlinemaptiles.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the activity's root content. Kind 0 (Function0): the pending VIEW link was handed
 * on, so it is cleared. Kind 1 (Function1 of whether the resolved scheme is dark, as MapCoroutine
 * kind 1 tells it): the system bars follow the app theme, light bars for LIGHT and dark ones
 * otherwise, with the scrims onCreate uses.
 */
public final class RootCallbacks implements Function0<Object>, Function1<Object, Object> {
    public final byte kind;
    public MainActivity activity;

    public RootCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.activity.pendingDeepLink.setValue((Uri) null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object dark) {
        if (!(Boolean) dark) {
            EdgeToEdge.enable(this.activity, SystemBarStyle.Companion.light(0, 0), SystemBarStyle.Companion.light(-419430401, -2145707237));
        } else {
            EdgeToEdge.enable(this.activity, SystemBarStyle.Companion.dark(0), SystemBarStyle.Companion.dark(-2145707237));
        }
        return Unit.INSTANCE;
    }
}
