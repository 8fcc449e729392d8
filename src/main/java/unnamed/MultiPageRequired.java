/*
 * Result holding the document name and its page count when a page must be picked; equality and
 * hashing use both fields.
 */
package unnamed;

/** The document has several pages and no page was chosen. */
public final class MultiPageRequired implements ResultState {
    public String name;
    public int pageCount;

    @Override
    public boolean equals(Object other) {
        return other instanceof MultiPageRequired && ((MultiPageRequired) other).name.equals(this.name)
                && ((MultiPageRequired) other).pageCount == this.pageCount;
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97) with 3 pages gives 97 * 31 + 3 = 3010.
        return this.name.hashCode() * 31 + this.pageCount;
    }

    @Override
    public String toString() {
        return "MultiPageRequired(name=" + this.name + ", pageCount=" + this.pageCount + ")";
    }
}
