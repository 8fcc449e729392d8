package unnamed;

/** Width classes of the window: under 600 dp, under 840 dp, wider. */
public enum WidthClass {
    COMPACT,
    MEDIUM,
    EXPANDED
}
