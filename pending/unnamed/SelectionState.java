/*
 * A scope element that only holds a public, mutable item set.
 */
package unnamed;

import java.util.Set;

public final class SelectionState implements ScopeElement {
    public Set items;
}
