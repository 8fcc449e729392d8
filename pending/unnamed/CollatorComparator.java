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
     * Kind 0 compares NamedItem names. Any other kind compares the names in each holder's entry.
     * Both use collator, which must be set first and gives locale-aware order.
     */
    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                NamedItem item = (NamedItem)object;
                NamedItem item2 = (NamedItem)object2;
                return this.collator.compare((Object)item.name, (Object)item2.name);
            }
            default: {
                NamedItemHolder holder = (NamedItemHolder)object;
                NamedItemHolder holder2 = (NamedItemHolder)object2;
                return this.collator.compare((Object)holder.entry.name, (Object)holder2.entry.name);
            }
        }
    }
}
