package unnamed;

/**
 * What a stylus touch does when it lands.
 */
public enum StylusAction {
    TOUCH,
    DRAW,
    ERASE
}
