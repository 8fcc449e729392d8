package unnamed;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * Annotation-list change that appends a dated stamp: a text annotation at (x, y) whose text is the
 * label and whose placing time is the timestamp.
 */
public final class StampRecord implements Function1 {
    public final byte kind;
    public float x;
    public float y;
    public String label;
    public long timestamp;

    public StampRecord(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List annotations = (List) value;
        annotations.getClass();
        // The mask gives empty points, colour 0, not flipped, empty details, no extra strokes,
        // neither closed nor filled.
        return ListSorter.plus(annotations, new Annotation(UUID.randomUUID().toString(), "text", x, y, label, timestamp, 1.0f, null, 0, false, "", null, false, false, 128 | 256 | 512 | 2048 | 4096 | 32768 | 65536));
    }
}
