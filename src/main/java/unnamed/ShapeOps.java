/*
 * Maps a ShapeTokens int to the current MaterialTheme shape. small and large pick their own roles;
 * any other value, medium included, falls back to medium.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class ShapeOps {
    private ShapeOps() {
    }

    // MaterialTheme.shapes.<role> for a ShapeTokens role
    public static Shape resolve(int token, Composer composer) {
        // The shapes are read through the composer, so the result follows the nearest
        // MaterialTheme.
        androidx.compose.material3.Shapes shapes = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable);
        return token == ShapeTokens.small ? shapes.getSmall() : token == ShapeTokens.large ? shapes.getLarge() : shapes.getMedium();
    }
}
