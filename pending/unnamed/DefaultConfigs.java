/*
 * Holds one shared default config, built once at class load with flags disabled and mode zero.
 */
package unnamed;

public abstract class DefaultConfigs {
    public static final ProvidedConfig DEFAULT;

    static {
        ConfigFlags flags = new ConfigFlags();
        flags.enabled = false;
        flags.mode = 0;
        DEFAULT = new ProvidedConfig(null, flags);
    }
}
