/*
 * Holds one shared DefaultValueBox, built with 0 when the class loads.
 */
package unnamed;

public abstract class DefaultHolder {
   public static final DefaultValueBox defaultValue = new DefaultValueBox(0);
}
