package unnamed;

import java.util.Comparator;

/** Kinds 8 (the report's annotations) and 15 (its routes): oldest first, by when each was placed. */
public final class KindComparator implements Comparator<Object> {
    public final byte kind;

    public KindComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((Annotation) a).placedAt, ((Annotation) b).placedAt);
    }
}
