/*
 * Exposes one shared Mutex instance as a static constant named DEFAULTS.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final Mutex DEFAULTS = new Mutex();
}
