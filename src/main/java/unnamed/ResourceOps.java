/*
 * Small Compose helpers that load a painter from a resource id and add a shadow to a modifier,
 * each forwarding to one call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ResourceOps {
    private ResourceOps() {
    }

    // painterResource(id); changed is the caller's flags
    public static Painter painter(int id, int changed, Composer composer) {
        // This must run during composition, because painterResource remembers its painter in
        // composer.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    // Modifier.shadow(elevation.dp, shape)
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape) {
        return DpOps.shadow(modifier, elevation, shape);
    }
}
