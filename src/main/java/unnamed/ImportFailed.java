/*
 * Holds a failure reason with value equality: two instances are equal when their reasons are
 * equal, null included, and hashCode follows the same rule.
 */
package unnamed;

/** Import state: the import ended with the failure reason. */
public final class ImportFailed {
    public ResultState reason;

    @Override
    public boolean equals(Object other) {
        return other instanceof ImportFailed && java.util.Objects.equals(((ImportFailed) other).reason, reason);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(reason);
    }

    @Override
    public String toString() {
        return "ImportFailed(reason=" + reason + ")";
    }
}
