package unnamed;

/** A folder row of the library list, with the number of maps inside it (at any depth). */
public final class FolderEntry implements TreeEntry {
    public LibraryFolder folder;
    public int fileCount;

    @Override
    public final String getKey() {
        return "f:" + this.folder.id;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FolderEntry && ((FolderEntry) other).folder.equals(this.folder) && ((FolderEntry) other).fileCount == this.fileCount;
    }

    @Override
    public final int hashCode() {
        return this.folder.hashCode() * 31 + this.fileCount;
    }
}
