/*
 * Shape constants for ComposeUtils that forward to DpOps: one shared circle, plus a rounded-corner
 * shape for a radius in dp.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** Corner shapes in dp (ComposeUtils). */
public final class Shapes {
    private Shapes() {
    }

    // CircleShape
    public static final RoundedCornerShape circle = DpOps.circle;

    // RoundedCornerShape(radius.dp)
    public static RoundedCornerShape rounded(float radius) {
        return DpOps.rounded(radius);
    }
}
