package unnamed;

/** A step of the annotations import dialog (TileImporter.state): ready, several candidates, no match or error. */
public interface ImportState {
}
