package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Subclasses implement only count, and size reports it.
 */
public abstract class SizedSet extends AbstractSet implements Set, SetMarker {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
