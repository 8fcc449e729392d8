/*
 * Gives the Row measure policy for a horizontal arrangement and a vertical alignment, built within
 * the current composition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowOps {
    private RowOps() {
    }

    /** The Row measure policy. */
    public static MeasurePolicy policy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // changed passes the caller's flags straight through to rowMeasurePolicy.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
