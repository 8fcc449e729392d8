package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ThemeWrapper {
    private ThemeWrapper() {
    }

    // The app theme (light, dark or red) around content.
    public static void theme(Enum scheme, Function2 content, Composer composer, int changed) {
        AppThemeKt.AppTheme(scheme.ordinal(), content, composer, 0);
    }
}
