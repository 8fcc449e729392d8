package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MapView's onPenErase sink in the viewer: gets a Pair of the id of the annotation the eraser
 * touched and the index of the touched stroke (-1 for the whole annotation). The whole annotation
 * goes, or only that stroke of a drawing with several, through the view model's updateState.
 */
public final class PenEraseSink implements Function1 {
    public AnnotationStateHolder viewModel;

    @Override
    public final Object invoke(Object value) {
        Pair hit = (Pair) value;
        String id = (String) hit.first;
        int index = (Integer) hit.second;
        Function1 mutation;
        if (index < 0) {
            mutation = list -> {
                ArrayList kept = new ArrayList();
                for (Object item : (List) list) {
                    if (!((Annotation) item).id.equals(id)) {
                        kept.add(item);
                    }
                }
                return kept;
            };
        } else {
            Annotation drawing = null;
            for (Object item : ((AnnotationState) this.viewModel.stateFlow.getValue()).annotations) {
                if (((Annotation) item).id.equals(id)) {
                    drawing = (Annotation) item;
                }
            }
            if (drawing == null) {
                return Unit.INSTANCE;
            }
            // ListTransformLambda 3 rebuilds the drawing from the strokes that are left.
            ArrayList strokes = new ArrayList(drawing.buildStrokes());
            strokes.remove(index);
            ListTransformLambda rebuild = new ListTransformLambda((byte) 3);
            rebuild.label = id;
            rebuild.values = strokes;
            VarHandle.storeStoreFence();
            mutation = rebuild;
        }
        this.viewModel.updateState(PlacementKind.DELETED, mutation);
        return Unit.INSTANCE;
    }
}
