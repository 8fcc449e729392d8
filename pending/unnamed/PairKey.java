/*
 * Composite key over a MapTileKey and a PendingCall that is equal only to a PairKey of exactly
 * this class with equal parts.
 */
package unnamed;

public final class PairKey {
    public MapTileKey primary;
    public PendingCall secondary;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PairKey.class == obj.getClass()) {
            PairKey pairKey = (PairKey) obj;
            return UiHelpers.objectsEqual(this.primary, pairKey.primary) && UiHelpers.objectsEqual(this.secondary, pairKey.secondary);
        }
        return false;
    }

    public int hashCode() {
        int hashCode = this.primary.hashCode();
        // The hash combines the two parts as 31 times the primary hash plus the secondary hash;
        // for example, hashes 2 and 5 give 67.
        return this.secondary.hashCode() + (hashCode * 31);
    }
}
