/*
 * Gives Java callers Compose's Column measure policy for an arrangement and alignment. It makes
 * the same call as ColumnLayouts.columnMeasurePolicy, passing the composer and changed flags
 * through unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnOps {
    private ColumnOps() {
    }

    /** The Column measure policy. */
    public static MeasurePolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
