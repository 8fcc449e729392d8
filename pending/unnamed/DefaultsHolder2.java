/*
 * Holds one shared default, wrapped in a Lazy built from a factory variant.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final Lazy DEFAULT_VALUE = FocusBase.lazyValue(new LazyFactory((byte) 26));
}
