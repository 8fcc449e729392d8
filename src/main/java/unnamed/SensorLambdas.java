package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Compass callbacks: kind 0 stores whether the compass reading is reliable, kind 1 turns the map
 * to the smoothed heading (radians).
 */
public final class SensorLambdas implements Function1 {
    public final byte kind;
    public Object first;

    public SensorLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        MutableState state = (MutableState) this.first;
        if (this.kind == 0) {
            state.setValue((Boolean) value);
        } else {
            MapView view = (MapView) state.getValue();
            if (view != null) {
                view.targetNorth = (Float) value;
                view.applyNorth();
            }
        }
        return Unit.INSTANCE;
    }
}
