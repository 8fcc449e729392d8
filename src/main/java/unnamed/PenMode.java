package unnamed;

/**
 * What the current touch does: pan and zoom, draw a line, erase, or nothing (a palm).
 */
public enum PenMode {
    TOUCH,
    DRAW,
    ERASE,
    IGNORE
}
