package unnamed;

import java.text.Collator;
import java.util.Comparator;

public final class CollatorComparator
implements Comparator {
    public Collator collator;
    public final byte kind;

    public CollatorComparator(byte by) {
        this.kind = by;
    }

    /**
     * Kind 0 compares folder names. Any other kind compares the titles of the maps' manifests.
     * Both use collator, which must be set first and gives locale-aware order.
     */
    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                LibraryFolder item = (LibraryFolder)object;
                LibraryFolder item2 = (LibraryFolder)object2;
                return this.collator.compare((Object)item.name, (Object)item2.name);
            }
            default: {
                LibraryEntry holder = (LibraryEntry)object;
                LibraryEntry holder2 = (LibraryEntry)object2;
                return this.collator.compare((Object)holder.manifest.title, (Object)holder2.manifest.title);
            }
        }
    }
}
