/*
 * Holds a raw Set field and exposes it through SetContainer.
 */
package unnamed;

import java.util.Set;

public final class SelectionState2 implements SetContainer {
    public Set selectedIds;
}
