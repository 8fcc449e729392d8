package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsControllerCompat;

/** Kind 10 (ActionRouter kind 2's handle): leaving the viewer shows the system bars again. */
public final class EffectHandle implements DisposableEffectResult {
    public final byte kind;
    public Object target;

    public EffectHandle(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (target != null) {
            ((WindowInsetsControllerCompat) target).show(519);
        }
    }
}
