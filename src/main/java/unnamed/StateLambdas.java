package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The viewer's small click actions, picked by kind; first is the state the action works on
 * (a MutableState of a flag, of the MapView, of the PanelState or of the PendingAction).
 */
public final class StateLambdas implements Function0 {
    public final byte kind;
    public Object first;

    public StateLambdas(byte kind) {
        this.kind = kind;
    }

    public StateLambdas(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MutableState state = (MutableState) this.first;
        switch (this.kind) {
            case 7:
                // Unlock the screen.
                state.setValue(Boolean.FALSE);
                break;
            case 8:
                // Show the viewer help overlay again.
                state.setValue(Boolean.TRUE);
                break;
            case 9:
                zoom(state, 1.6F);
                break;
            case 10:
                state.setValue(PanelState.OPEN);
                break;
            case 11:
                zoom(state, 1.0F / 1.6F);
                break;
            case 12: {
                // Reset rotation: back to the turn the orientation mode asks for.
                MapView view = (MapView) state.getValue();
                if (view != null) {
                    view.applyBaseTurn();
                }
                break;
            }
            case 13: {
                // Show the whole page again.
                MapView view = (MapView) state.getValue();
                if (view != null) {
                    view.fitToLevel();
                }
                break;
            }
            case 14:
                if (state.getValue() instanceof ExpandedPanel) {
                    state.setValue(PanelState.OPEN);
                }
                break;
            case 15:
                // Asks to stop preparing the next zoom level (confirmed in the dialog).
                state.setValue(PendingAction.STOP_PREPARING);
                break;
            case 16:
                state.setValue(Boolean.FALSE);
                break;
            case 17:
                state.setValue(null);
                break;
            case 18:
                state.setValue(PanelState.CLOSED);
                break;
            default:
                throw new IllegalStateException("StateLambdas kind " + this.kind);
        }
        return Unit.INSTANCE;
    }

    // The zoom buttons use the same step as the volume keys (1.6).
    private static void zoom(MutableState viewState, float factor) {
        MapView view = (MapView) viewState.getValue();
        if (view != null) {
            view.zoomBy(factor);
        }
    }
}
