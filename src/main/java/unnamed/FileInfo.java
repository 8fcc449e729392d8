package unnamed;

/** A picked document as ContentInfoResolver sees it: display name, MIME type, kind and the stored map it matches (or null). */
public final class FileInfo {
    public String name;
    public String mimeType;
    public TileManifest tile;
    public MapFileType kind;
}
