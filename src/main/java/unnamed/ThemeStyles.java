package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/** The library list's text styles (ComposeCommon.typography). */
public final class ThemeStyles {
    /** titleMedium: the empty-list text. */
    public final TextStyle titleStyle;
    /** labelLarge: the folder path. */
    public final TextStyle labelStyle;

    public ThemeStyles(Typography typography) {
        this.titleStyle = typography.getTitleMedium();
        this.labelStyle = typography.getLabelLarge();
    }
}
