/*
 * Mutable pair joining a SpecValue with the MutableState that goes with it.
 */
package unnamed;

public final class SpecPair {
    public SpecValue first;
    public MutableState second;
}
