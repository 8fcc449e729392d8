package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Kind 13: annotation-list change that removes the annotation whose id is owner; the others stay in order. */
public final class CallbackTask implements Function1 {
    public final byte kind;
    public String owner;

    public CallbackTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ArrayList result = new ArrayList();
        for (Object item : (List) value) {
            if (!((Annotation) item).id.equals(owner)) {
                result.add(item);
            }
        }
        return result;
    }
}
