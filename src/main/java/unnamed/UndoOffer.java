/*
 * Value object describing an undo offer by kind, count and the list held before the change, with
 * equality, hash and text over all three fields.
 */
package unnamed;

import java.util.List;

public final class UndoOffer {
    public final PlacementKind kind;
    public final int count;
    public final List before;

    public UndoOffer(PlacementKind kind, int i, List list) {
        this.kind = kind;
        this.count = i;
        this.before = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UndoOffer) {
                UndoOffer other = (UndoOffer) obj;
                // kind is compared by reference and before with List.equals; before must not be
                // null, since its equals and hashCode are called directly.
                if (this.kind == other.kind && this.count == other.count && this.before.equals(other.before)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.kind.hashCode();
        // Follows the usual 31-multiplier chain: kind's hash, then count, then before's hash added
        // last.
        return this.before.hashCode() + HashUtils.hashInt(this.count, hashCode * 31, 31);
    }

    @Override
    public final String toString() {
        PlacementKind placementKind = this.kind;
        int i = this.count;
        List list = this.before;
        StringBuilder sb = new StringBuilder("UndoOffer(kind=");
        sb.append(placementKind);
        sb.append(", count=");
        sb.append(i);
        sb.append(", before=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
