/*
 * Immutable pair of packed text-unit values, one for the first-line indent and one for the
 * remaining lines. ZERO holds packUnit(0) in both. Equality compares both fields through
 * TextUnitOps.equalsRaw. The hash combines the raw long hashes.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent ZERO = new TextIndent(ComposeKeyFactory.packUnit(0), ComposeKeyFactory.packUnit(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) other;
        long j = textIndent.firstLine;
        return TextUnitOps.equalsRaw(this.firstLine, j) && TextUnitOps.equalsRaw(this.restLine, textIndent.restLine);
    }

    @Override
    public final int hashCode() {
        TextUnitKind[] types = TextUnitOps.types;
        // Computes firstHash*31 + restHash; for example, hashes 2 and 5 give 2*31+5 = 67.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        // Each field is rendered through TextUnitOps.nameOf rather than as a raw long.
        return "TextIndent(firstLine=" + TextUnitOps.nameOf(this.firstLine) + ", restLine=" + TextUnitOps.nameOf(this.restLine) + ")";
    }
}
