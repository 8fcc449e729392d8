/*
 * Holds one shared android Canvas and unwraps a Compose Canvas to its native Canvas. canvasOf
 * throws on a null surface through getClass.
 */
package unnamed;

import android.graphics.Canvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

public abstract class CanvasHolder {
    public static final Canvas sharedCanvas = new Canvas();

    public static final Canvas canvasOf(androidx.compose.ui.graphics.Canvas surface) {
        surface.getClass();
        return AndroidCanvas_androidKt.getNativeCanvas(surface);
    }
}
