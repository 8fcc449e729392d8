/*
 * Holds a matched string and its index range, with equality, hashing and text built from both
 * fields.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    public String value;

    public IntRange range;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MatchGroup) {
                MatchGroup matchGroup = (MatchGroup) obj;
                // Both fields must be non-null; a null value or range throws here instead of
                // comparing unequal.
                if (this.value.equals(matchGroup.value) && this.range.equals(matchGroup.range)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // This combines the hashes as 31 × the value hash + the range hash, which is consistent
        // with equals using both fields.
        return this.range.hashCode() + this.value.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
