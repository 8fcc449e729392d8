/*
 * Holds a merge outcome in final fields: added and updated lists, counts of unchanged and locally
 * kept entries, and a replaces flag. equals, hashCode and toString all cover all five fields.
 */
package unnamed;

import java.util.List;

public final class MergePlan {
    public final List added;
    public final List updated;
    public final int unchanged;
    public final int keptLocal;
    public final boolean replaces;

    public MergePlan(List added, List updated, int unchanged, int keptLocal, boolean replaces) {
        this.added = added;
        this.updated = updated;
        this.unchanged = unchanged;
        this.keptLocal = keptLocal;
        this.replaces = replaces;
    }

    public final boolean isEmpty() {
        // Only the lists count, so a plan with unchanged 5 or replaces true is still empty when
        // both lists are.
        return added.isEmpty() && updated.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MergePlan other1)) return false;
        // List.equals depends on order, so the same entries in another order make the plans
        // unequal.
        if (!(added.equals(other1.added))) return false;
        if (!(updated.equals(other1.updated))) return false;
        if (unchanged != other1.unchanged) return false;
        if (keptLocal != other1.keptLocal) return false;
        if (replaces != other1.replaces) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = added.hashCode();
        // Fields are folded in the same order that equals checks them, so equal plans hash alike.
        result = (result * 31 + updated.hashCode()) * 31;
        result = HashUtils.hashInt(unchanged, result, 31);
        result = HashUtils.hashInt(keptLocal, result, 31);
        result = Boolean.hashCode(replaces) + result;
        return result;
    }

    @Override
    public String toString() {
        return "MergePlan(added=" + added + ", updated=" + updated + ", unchanged=" + unchanged + ", keptLocal=" + keptLocal + ", replaces=" + replaces + ')';
    }
}
