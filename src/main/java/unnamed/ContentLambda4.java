package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The $id picks the branch of invoke; any id other than 0 to 3 takes the shape-filter branch (kinds 0
 * to 3 wait in ContentLambda4.rest.java).
 */
public final class ContentLambda4 implements Function2 {
    public final byte $id;
    public Function1 listener;
    public MutableState state;

    public ContentLambda4(byte $id) {
        this.$id = $id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($id) {
            default: {
                String it = (String) p1;
                it.getClass();
                Iterable shapes = (List) state.getValue();
                ArrayList filtered = new ArrayList();
                Iterator iterator = shapes.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object item = iterator.next();
                    // Keeps shapes with at least 4 points, in their original order: point counts
                    // 3, 4, 7 leave the last two. A null state list throws, and any item that is
                    // not a StrokeSegment throws ClassCastException.
                    if (((StrokeSegment) item).points.size() >= 4) {
                        filtered.add(item);
                    }
                }
                listener.invoke(filtered);
                return Unit.INSTANCE;
            }
        }
    }
}
