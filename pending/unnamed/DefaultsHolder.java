/*
 * Holds one shared, static ColorScheme2 built from fixed constants.
 */
package unnamed;

public abstract class DefaultsHolder {
   public static final ColorScheme2 defaultOptions = new ColorScheme2(-91331245, false, Options.DEFAULT);
}
