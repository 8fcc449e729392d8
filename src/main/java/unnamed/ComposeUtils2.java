package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The settings cards that the settings screens call; each member hands on to the composable in
 * SettingsCards.kt.
 */
public final class ComposeUtils2 {
    private ComposeUtils2() {
    }

    public static void settingsCard(int iconRes, String title, String summary, String detail, boolean checked, Function1 onCheckedChange, Composer composer, int changed) {
        SettingsCardsKt.SettingsCard(iconRes, title, summary, detail, checked, onCheckedChange, composer, 0);
    }

    public static void showTitle(String text, Composer composer, int changed) {
        SettingsCardsKt.SettingsSectionTitle(text, composer, 0);
    }

    // Grid cells setting (4..20).
    public static void zoomLabel(int cells, Function1 onChange, Composer composer, int changed) {
        SettingsCardsKt.GridCellsSetting(cells, onChange, composer, 0);
    }

    // Long-press time setting (300..1000 ms).
    public static void scaleSlider(int ms, Function1 onChange, Composer composer, int changed) {
        SettingsCardsKt.LongPressSetting(ms, onChange, composer, 0);
    }

    // A choice among labels, reporting the picked index.
    public static void sectionHeader(int iconRes, String title, List labels, int selected, Function1 onSelect, String subtitle, Composer composer, int changed, int defaults) {
        SettingsCardsKt.SettingsChoiceCard(iconRes, title, labels, selected, onSelect, subtitle, composer, 0);
    }

    // A small muted note under a settings section.
    public static void hint(String text, Composer composer, int changed) {
        ExportDialogParts.hint(text, composer, 0);
    }
}
