package unnamed;

/**
 * Politeness of an announcement for assistive technologies: "Polite" unless
 * {@code assertive} is set, then "Assertive".
 */
public final class Politeness {
    public boolean assertive;

    @Override
    public final String toString() {
        boolean assertive = this.assertive;
        if (!assertive) {
            return "Polite";
        }

        if (assertive) {
            return "Assertive";
        }

        return "Unknown";
    }

    @Override
    public final int hashCode() {
        // Hashes 1 for assertive and 0 for polite, consistent with equals comparing only that
        // flag.
        return Integer.hashCode(assertive ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        boolean assertive = this.assertive;
        return other instanceof Politeness && assertive == ((Politeness) other).assertive;
    }
}
