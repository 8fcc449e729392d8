/*
 * Pairs a required Integer with an optional value for use as an equality key; toString prints both
 * parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.left.hashCode() * 31;
        Object right = this.right;
        // Enums hash by ordinal instead of by identity hash, so the value stays the same across
        // runs; left 2 with an enum of ordinal 3 gives 2*31+3 = 65, and a null right adds 0.
        return (right instanceof Enum ? ((Enum<?>) right).ordinal() : right != null ? right.hashCode() : 0) + hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JoinedKey) {
                JoinedKey otherKey = (JoinedKey) other;
                // A null left throws here, while right is compared in a null-safe way.
                if (!this.left.equals(otherKey.left) || !Intrinsics.areEqual(this.right, otherKey.right)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
