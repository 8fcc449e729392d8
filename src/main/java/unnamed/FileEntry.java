/*
 * Wraps one library map as a list row keyed "m:" plus its tile id, kept apart from the "f:" keys
 * of folder rows.
 */
package unnamed;

/** A map row of the library list. */
public final class FileEntry implements TreeEntry {
    public final LibraryEntry item;

    public FileEntry(LibraryEntry item) {
        this.item = item;
    }

    @Override
    public final String getKey() {
        return "m:" + this.item.manifest.tileId;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash both go through the wrapped entry, so they stay consistent.
        return other instanceof FileEntry && ((FileEntry) other).item.equals(this.item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }
}
