package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 16: back while a zoom level is being prepared asks to confirm leaving. Kind 17: whether
 * the map ignores zoom keys (screen locked, panel open or a confirmation pending).
 */
public final class BackLambdas implements Function0 {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public BackLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MutableState pendingAction = (MutableState) this.third;
        if (this.kind == 16) {
            if (((AnnotationState) ((State) this.second).getValue()).nextPage != null) {
                pendingAction.setValue(PendingAction.LEAVE);
            } else {
                ((Function0) this.first).invoke();
            }
            return Unit.INSTANCE;
        }
        boolean locked = (Boolean) ((State) this.first).getValue();
        boolean panelOpen = ((PanelState) ((State) this.second).getValue()).isOpen();
        return locked || panelOpen || pendingAction.getValue() != null;
    }
}
