package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Annotation-list change that gives the annotation with the given id the colour index index, its
 * extra strokes included. Other annotations pass through unchanged.
 */
public final class IdentifierUpdate implements Function1 {
    public final byte kind;
    public String identifier;
    public int index;

    public IdentifierUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List annotations = (List) value;
        ArrayList result = new ArrayList(annotations.size());
        for (Object item : annotations) {
            Annotation annotation = (Annotation) item;
            if (annotation.id.equals(identifier)) {
                ArrayList more = new ArrayList(annotation.more.size());
                for (Object stroke : annotation.more) {
                    more.add(StrokeSegment.copy((StrokeSegment) stroke, null, index, 1));
                }
                // The mask keeps every field but color and more.
                annotation = Annotation.copy$default(annotation, 0.0f, 0.0f, null, 0.0f, null, index, false, 0L, null, more, 0L, false, 4 | 8 | 16 | 64 | 128 | 512 | 1024 | 2048 | 8192 | 16384);
            }
            result.add(annotation);
        }
        return result;
    }
}
