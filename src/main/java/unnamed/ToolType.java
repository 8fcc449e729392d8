package unnamed;

/**
 * The tool of a pointer (MotionEvent.getToolType, see SymbolCatalog.pointerType).
 */
public enum ToolType {
    ERASER,
    FINGER,
    STYLUS,
    MOUSE,
    OTHER;

    // The pen's tip and its eraser end both count as the stylus.
    public final boolean isStylus() {
        return this == STYLUS || this == ERASER;
    }
}
