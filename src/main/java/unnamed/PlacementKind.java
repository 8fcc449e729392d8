package unnamed;

/**
 * What an annotation change did, as offered for undo: a new annotation placed, an existing one
 * moved, or annotations deleted.
 */
public enum PlacementKind {
    PLACED,
    MOVED,
    DELETED
}
