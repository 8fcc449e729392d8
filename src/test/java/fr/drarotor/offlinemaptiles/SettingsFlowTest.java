package fr.drarotor.offlinemaptiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocaleManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.LocaleList;
import android.view.View;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.lifecycle.ViewModelProvider;
import fr.drarotor.offlinemaptiles.app.MainActivity;
import java.lang.reflect.Field;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app settings and about screens, reached from the program's start as a user does: the first-run
 * tips are tapped away, then the library's settings (tune) or about (details) button is tapped; they
 * are the first and second buttons after the new-folder button. A tall screen keeps every card on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp-mdpi")
public class SettingsFlowTest {
    static SharedPreferences state() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("viewer_state", 0);
    }

    /**
     * Robolectric makes a new Application for each test, but androidx keeps the first one in a
     * static factory, which would build the app's view models on an earlier test's files.
     */
    @Before
    public void forgetEarlierApplication() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static View start() {
        View view = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        SettingsUi.idle();
        return view;
    }

    /** From the library at start: the tips away, then its n-th button after the help one (1 settings, 2 about). */
    static View openFromLibrary(int button) {
        View view = start();
        SettingsUi.click(view, SettingsUi.find(view, "Tap anywhere to close"));
        SettingsUi.click(view, SettingsUi.near(view, "Help", SemanticsActions.INSTANCE.getOnClick(), button));
        return view;
    }

    static SemanticsNode switchOf(View view, String title) {
        return SettingsUi.near(view, title, SemanticsProperties.INSTANCE.getToggleableState(), 1);
    }

    static boolean chosen(View view, String label) {
        return SettingsUi.get(SettingsUi.near(view, label, SemanticsProperties.INSTANCE.getSelected(), -1), SemanticsProperties.INSTANCE.getSelected());
    }

    /** The value under key, once the app's IO-thread write has landed. */
    Object stored(String key) throws InterruptedException {
        for (int i = 0; i < 100 && !state().contains(key); i++) {
            Thread.sleep(20);
            SettingsUi.idle();
        }
        return state().getAll().get(key);
    }

    @Test
    public void settingsCardsWriteViewerStateAndANewActivityReadsThemBack() throws Exception {
        View view = openFromLibrary(1);
        assertEquals(ToggleableState.Off, SettingsUi.get(switchOf(view, "Grid"), SemanticsProperties.INSTANCE.getToggleableState()));
        SettingsUi.click(view, switchOf(view, "Grid"));
        SettingsUi.click(view, SettingsUi.find(view, "Light"));
        SettingsUi.click(view, SettingsUi.find(view, "Name"));
        // The screen follows: the root recomposes with the new theme and order.
        assertTrue(chosen(view, "Light") && chosen(view, "Name"));
        assertEquals(true, stored("grid_enabled"));
        assertEquals("LIGHT", stored("night_mode_setting"));
        assertEquals("ALPHABETICAL", stored("map_sort_order"));
        assertEquals("prefs", state().getString("last_screen", null));
        // A new activity comes back to the settings, built from what was stored.
        View again = start();
        assertEquals(ToggleableState.On, SettingsUi.get(switchOf(again, "Grid"), SemanticsProperties.INSTANCE.getToggleableState()));
        assertTrue(chosen(again, "Light") && chosen(again, "Name"));
        assertFalse(chosen(again, "System default") || chosen(again, "Import date"));
    }

    @Test
    public void eachSwitchAndSliderWritesItsKey() throws Exception {
        View view = openFromLibrary(1);
        String[][] switches = {{"Keep screen on", "keep_screen_on"}, {"Zoom with volume keys", "volume_zoom"},
                {"Stylus mode", "stylus_mode"}, {"Manual rotation", "rotation_enabled"}, {"Compass", "keep_north"},
                {"North up", "default_north_up"}, {"Dark map", "dark_map_default"}, {"Zoom buttons", "default_zoom_buttons"},
                {"Recent symbols", "show_recent_symbols"}, {"Symbol notes", "symbol_notes"}};
        for (String[] entry : switches) {
            boolean on = SettingsUi.get(switchOf(view, entry[0]), SemanticsProperties.INSTANCE.getToggleableState()) == ToggleableState.On;
            SettingsUi.click(view, switchOf(view, entry[0]));
            assertEquals(entry[0], !on, stored(entry[1]));
        }
        SettingsUi.click(view, SettingsUi.find(view, "Large"));
        assertTrue(chosen(view, "Large"));
        assertEquals(2, stored("annotation_text_size"));
        // The sliders write their value as it is set.
        String[][] sliders = {{"8 cells", "grid_cells", "12", "12 cells"}, {"400 ms", "long_press_ms", "800", "800 ms"}};
        for (String[] entry : sliders) {
            AccessibilityAction<Function1<Float, Boolean>> setProgress = SettingsUi.get(
                    SettingsUi.near(view, entry[0], SemanticsActions.INSTANCE.getSetProgress(), 1), SemanticsActions.INSTANCE.getSetProgress());
            setProgress.getAction().invoke(Float.valueOf(entry[2]));
            SettingsUi.idle();
            assertEquals(Integer.valueOf(entry[2]), stored(entry[1]));
            assertTrue(SettingsUi.allTexts(view).contains(entry[3]));
        }
        // Each int went under its own key, and a new activity reads them back.
        assertFalse(state().contains("last_shape_color"));
        View again = start();
        assertTrue(chosen(again, "Large") && SettingsUi.allTexts(again).containsAll(java.util.List.of("12 cells", "800 ms")));
    }

    @Test
    public void francaisIsTheAppLocaleAndTheScreensFollowIt() throws Exception {
        View view = openFromLibrary(1);
        SettingsUi.click(view, SettingsUi.find(view, "Français"));
        LocaleList chosen = RuntimeEnvironment.getApplication().getSystemService(LocaleManager.class).getApplicationLocales();
        assertEquals("fr", chosen.toLanguageTags());
        // As Android does with the app's locales: the configuration takes them and the activity starts again.
        RuntimeEnvironment.setQualifiers("+" + chosen.toLanguageTags());
        View again = start();
        assertTrue(SettingsUi.allTexts(again).toString(), SettingsUi.allTexts(again).containsAll(java.util.List.of("Paramètres", "Langue", "Thème", "Grille")));
        assertTrue(chosen(again, "Français"));
        // The library's bottom row keeps each word on one line: "Paramètres" is as tall as "Aide".
        state().edit().putString("last_screen", "list").commit();
        View library = start();
        assertEquals(SettingsUi.find(library, "Aide").getBoundsInRoot().getHeight(), SettingsUi.find(library, "Paramètres").getBoundsInRoot().getHeight(), 0.5f);
    }

    @Test
    public void unknownStoredChoicesFallBackToSystemThemeAndImportOrder() {
        state().edit().putString("last_screen", "prefs").putString("night_mode_setting", "PURPLE").putString("map_sort_order", "").commit();
        View view = start();
        assertTrue(chosen(view, "System default") && chosen(view, "Import date"));
    }

    @Test
    public void aboutShowsTheVersionNameAndCode() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = "2.5";
        info.setLongVersionCode(42);
        View view = openFromLibrary(2);
        assertTrue(SettingsUi.allTexts(view).toString(), SettingsUi.allTexts(view).contains("Version 2.5 (42)"));
        assertEquals("about", state().getString("last_screen", null));
    }
}
