/*
 * Holds one shared color token constant, the scrim style.
 */
package unnamed;

public abstract class Defaults3 {
    public static final ColorToken SCRIM_STYLE = ColorToken.Scrim;
}
