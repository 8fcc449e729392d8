package unnamed;

/**
 * The viewer's colour scheme: light, dark, or red for night use.
 */
public enum Appearance {
    LIGHT,
    DARK,
    RED
}
