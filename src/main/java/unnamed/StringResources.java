package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Per-file alias of Compose resource readers. */
public final class StringResources {
    private StringResources() {
    }

    /** stringResource(id) in a composition. */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
