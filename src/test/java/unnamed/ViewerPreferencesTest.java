/*
 * Each test builds a ViewerPreferences over the Robolectric application and checks its observable
 * values: first how stored raw values are bounded or fall back, then the recent-symbols list, then
 * that a setter reaches the stored file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app settings read from viewer_state keep their bounds and defaults, and a change is written back. */
@RunWith(RobolectricTestRunner.class)
public class ViewerPreferencesTest {
    @Test
    public void storedValuesAreBoundedAndUnknownNamesFallBack() {
        Application app = RuntimeEnvironment.getApplication();
        // The 40 cells and 100 ms are out of range and are expected back as 20 and 300. PURPLE
        // names no NightMode, so SYSTEM is expected, while a valid name such as ALPHABETICAL is
        // kept.
        app.getSharedPreferences("viewer_state", 0).edit().putInt("grid_cells", 40).putInt("long_press_ms", 100)
                .putString("night_mode_setting", "PURPLE").putString("map_sort_order", "ALPHABETICAL").commit();
        ViewerPreferences prefs = new ViewerPreferences(app);
        assertEquals(20, prefs.gridCells.getValue());
        assertEquals(300, prefs.longPressMs.getValue());
        assertEquals(NightMode.SYSTEM, prefs.nightMode.getValue());
        assertEquals(MapSortOrder.ALPHABETICAL, prefs.mapSortOrder.getValue());
    }

    @Test
    public void theLatestSymbolStaysAmongTheFiveRecentOnes() {
        ViewerPreferences prefs = new ViewerPreferences(RuntimeEnvironment.getApplication());
        // There are seven adds with b repeated. The a drops out once five newer distinct symbols
        // arrive, and the second b moves to the end instead of appearing twice.
        for (String symbol : new String[]{"a", "b", "c", "d", "e", "f", "b"}) prefs.addRecentSymbol(symbol);
        assertEquals(java.util.List.of("c", "d", "e", "f", "b"), prefs.recentSymbols.getValue());
    }

    @Test
    public void declinedNotificationsAreStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewerPreferences prefs = new ViewerPreferences(app);
        prefs.setNotificationsDeclined(true);
        assertEquals(true, prefs.notificationsDeclined.getValue());
        SharedPreferences stored = app.getSharedPreferences("viewer_state", 0);
        // The stored value may land after the setter returns, so this polls up to 100 times at 20
        // ms intervals, about two seconds, before the final check.
        for (int i = 0; i < 100 && !stored.getBoolean("notifications_declined", false); i++) {
            Thread.sleep(20);
        }
        assertTrue(stored.getBoolean("notifications_declined", false));
    }
}
