/*
 * Callback that receives the old and new ConfigSnapshot when a value changes.
 */
package unnamed;

public interface ValueChangeListener {
    void onChange(ConfigSnapshot oldConfig, ConfigSnapshot newConfig);
}
