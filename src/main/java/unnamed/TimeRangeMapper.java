/*
 * Combines two long values into one long result, depending on the layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface TimeRangeMapper {
    long map(long first, long second, LayoutDirection direction);
}
