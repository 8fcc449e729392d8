/*
 * Error result state carrying a detail string, with equality, hash and text based on that string.
 */
package unnamed;

public final class ErrorDetail implements ResultState {
    public String detail;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorDetail) {
                ErrorDetail other = (ErrorDetail) obj;
                // detail must not be null, since equals and hashCode both call its methods
                // directly.
                if (this.detail.equals(other.detail)) {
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
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as Error(detail=timeout).
        return "Error(detail=" + this.detail + ")";
    }
}
