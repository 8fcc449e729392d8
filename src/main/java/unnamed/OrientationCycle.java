package unnamed;

import android.content.Context;
import android.widget.Toast;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The toolbar's orientation button: the next available mode (PAGE, NORTH_UP, COMPASS, in the
 * order of modes) becomes the map's orientation, is stored as orientation_<map id> and is named
 * in a toast.
 */
public final class OrientationCycle implements Function0 {
    public final List modes;
    public final OrientationMode current;
    public final AnnotationStateHolder viewModel;
    public final Context context;
    public final Map labels;

    public OrientationCycle(List modes, OrientationMode current, AnnotationStateHolder viewModel, Context context, Map labels) {
        this.modes = modes;
        this.current = current;
        this.viewModel = viewModel;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final Object invoke() {
        List modes = this.modes;
        OrientationMode next = (OrientationMode) modes.get((modes.indexOf(this.current) + 1) % modes.size());
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        Object value;
        // Mask 447 replaces only the orientation.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                AnnotationState.copy((AnnotationState) value, null, null, null, null, null, next, false, false, 447))) {
        }
        this.context.getSharedPreferences("viewer_state", 0).edit().putString("orientation_" + this.viewModel.title, next.name()).apply();
        Toast.makeText(this.context, (String) this.labels.get(next), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
