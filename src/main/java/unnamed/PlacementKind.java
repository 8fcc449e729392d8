package unnamed;

/**
 * The kind of annotation change an undo is offered for.
 */
public enum PlacementKind {
    PLACED,
    MOVED,
    DELETED
}
