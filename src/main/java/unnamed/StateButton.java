package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** FileViewer's slots on one state: kind 4 the bottom bar (the action list's switch), kinds 5 and 6 the page dialogs' Cancel. */
public final class StateButton implements Function2 {
    public final byte kind;
    public MutableState state;

    public StateButton(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            if (kind == 4) {
                ViewerParts.bottomBar(state, composer, 0);
            } else {
                ViewerParts.cancel(state, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
