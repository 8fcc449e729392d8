package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compose helpers of ComposeUtils. */
public final class ComposeCommon {
    private ComposeCommon() {
    }

    // rememberComposableLambda(key, true, block), typed as the slot's function type
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    // listOf(element)
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    // MaterialTheme.colorScheme, as the colours the library list uses
    public static ThemeColors colors(Composer composer) {
        return ThemeColors.of(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
    }

    // MaterialTheme.typography, as the styles the library list uses
    public static ThemeStyles typography(Composer composer) {
        return new ThemeStyles(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable));
    }
}
