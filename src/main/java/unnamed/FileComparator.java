package unnamed;

import java.util.Comparator;

/** Kind 11: favourite maps first; the sort is stable, so the order within each group is kept. */
public final class FileComparator implements Comparator<Object> {
    public final byte kind;

    public FileComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Boolean.compare(((LibraryEntry) b).manifest.favorite, ((LibraryEntry) a).manifest.favorite);
    }
}
