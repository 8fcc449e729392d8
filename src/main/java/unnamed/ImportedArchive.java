package unnamed;

/** A map archive (.omt) copied to a temp file, with the manifest read from it. */
public final class ImportedArchive {
    public final String mapId;
    public final TileManifest manifest;

    public ImportedArchive(String mapId, TileManifest manifest) {
        this.mapId = mapId;
        this.manifest = manifest;
    }
}
