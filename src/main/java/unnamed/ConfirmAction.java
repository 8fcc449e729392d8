package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Confirms the pending action: preparing the next zoom level stops (its cancel flag is raised and
 * the progress cleared); LEAVE then goes back to the library.
 */
public final class ConfirmAction implements Function0 {
    public final AnnotationStateHolder viewModel;
    public final PendingAction pending;
    public final Function0 onBack;
    public final MutableState pendingAction;

    public ConfirmAction(AnnotationStateHolder viewModel, PendingAction pending, Function0 onBack, MutableState pendingAction) {
        this.viewModel = viewModel;
        this.pending = pending;
        this.onBack = onBack;
        this.pendingAction = pendingAction;
    }

    @Override
    public final Object invoke() {
        this.pendingAction.setValue(null);
        AnnotationStateHolder viewModel = this.viewModel;
        if (viewModel.loadingFlag != null) {
            viewModel.loadingFlag.set(true);
        }
        MutableStateFlow stateFlow = viewModel.stateFlow;
        Object value;
        // Mask 503 replaces only nextPage (with null).
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                AnnotationState.copy((AnnotationState) value, null, null, null, null, null, null, false, false, 503))) {
        }
        if (this.pending == PendingAction.LEAVE) {
            this.onBack.invoke();
        }
        return Unit.INSTANCE;
    }
}
