/*
 * Holds one long constant, set once during class initialization by widening
 * Constants.defaultValue.
 */
package unnamed;

public abstract class Defaults {
  public static final long DEFAULT_KEY;

  static {
    int marker=Constants.marker;
    DEFAULT_KEY = (long)Constants.defaultValue;
  }
}
