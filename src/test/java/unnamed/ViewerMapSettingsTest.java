/*
 * Seeds shared keys and alps-only keys into viewer_state, then reads through BoxComponents for a
 * map that has its own keys (alps) and for one that has none (jura).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A map's own viewer setting wins over the app default; grid cells stay within 4..20. */
@RunWith(RobolectricTestRunner.class)
public class ViewerMapSettingsTest {
    @Test
    public void mapValueOverridesTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("viewer_state", 0).edit().putBoolean("grid_enabled", true).putBoolean("grid_alps", false)
                .putInt("grid_cells", 12).putInt("grid_cells_alps", 50).commit();
        // For alps, the false in grid_alps beats the shared true. Jura has no grid_jura key, so it
        // gets the shared true rather than the false default.
        assertFalse(BoxComponents.readBoolean(app, "grid", "alps", "grid_enabled", false));
        assertTrue(BoxComponents.readBoolean(app, "grid", "jura", "grid_enabled", false));
        // The alps value of 50 is expected to come back capped at 20, while jura reads the shared
        // 12.
        assertEquals(20, BoxComponents.readSetting(app, "alps"));
        assertEquals(12, BoxComponents.readSetting(app, "jura"));
    }
}
