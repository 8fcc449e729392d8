package unnamed;

/** One row of the library list: a folder (FolderEntry) or a map (FileEntry). */
public interface TreeEntry {
    /** The item id used by LibraryTree's order lists: "f:<folder id>" or "m:<map id>". */
    String getKey();
}
