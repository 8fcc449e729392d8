package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Route changes from the long-press menu, by kind: 0 adds the point (x, y) to the end of item, the
 * route, stamped with timestamp; 1 starts a new route at (x, y), placed at timestamp.
 */
public final class PlaceCallback implements Function1 {
    public final byte kind;
    public Annotation item;
    public float x;
    public float y;
    public long timestamp;

    public PlaceCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List annotations = (List) value;
        List point = CollectionsKt.listOf(new Float[]{x, y});
        if (kind != 0) {
            return ListSorter.plus(annotations, new Annotation(UUID.randomUUID().toString(), "route", x, y, "", timestamp, 1.0f, point, 0, false, "", null, false, false, 4096));
        }
        ArrayList changed = new ArrayList();
        for (Object annotation : annotations) {
            // Only points and modifiedAt change.
            changed.add(((Annotation) annotation).id.equals(item.id)
                    ? Annotation.copy$default(item, 0.0f, 0.0f, null, 0.0f, CollectionsKt.plus((java.util.Collection) item.points, (Iterable) point), 0, false, timestamp, null, null, 0L, false, 31580)
                    : annotation);
        }
        return changed;
    }
}
