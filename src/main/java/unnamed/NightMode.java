package unnamed;

import java.util.List;

/**
 * The app theme setting, stored by name under "night_mode_setting": follow the system, light,
 * dark, or the red night theme.
 */
public enum NightMode {
    SYSTEM,
    LIGHT,
    DARK,
    RED;

    public static final List<NightMode> ENTRIES = List.of(values());
}
