/*
 * Creates a remembered lazy grid scroll state that starts at the first item with no scroll offset.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;

public final class GridOps {
    private GridOps() {
    }

    /** rememberLazyGridState() with its defaults. */
    public static LazyGridState rememberState(Composer composer) {
        // The trailing 3 marks both the index and the offset as taking their default values.
        return LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
    }
}
