/*
 * Holds DEFAULT_VALUE, a constant set to zero in the static initializer.
 */
package unnamed;

public abstract class TextStyleDefaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        TextStyleToken inStyle = TextStyleToken.BodyMedium;
    }
}
