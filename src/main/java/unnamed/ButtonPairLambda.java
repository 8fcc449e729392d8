package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The toolbar's side buttons (SettingsComposables.viewerToolbar). Kind 0: help (first)
 * and lock (second); kind 1, on the locked screen: one button, a tap runs first (says the screen
 * is locked), a long press second (unlocks).
 */
public final class ButtonPairLambda implements Function3 {
    public final byte kind;
    public Function0 first;
    public Function0 second;

    public ButtonPairLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        if (kind == 0) {
            ViewerToolbarPartsKt.HelpAndLock(first, second, (Composer) composer, 0);
        } else {
            ViewerToolbarPartsKt.LockedButton(first, second, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
