/*
 * Static defaults set once at class load: the colour ct.OutlineVariant and an alpha of 1.0.
 */
package unnamed;

public abstract class Defaults2 {
    public static final ct defaultColor;
    public static final float defaultAlpha;

    static {
        defaultColor = ct.OutlineVariant;
        defaultAlpha = 1.0F;
    }
}
