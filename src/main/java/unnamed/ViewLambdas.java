/*
 * A Function0 that reads the rotation of the display showing the view held in first; first must be
 * a View before invoke is called.
 */
package unnamed;

import android.view.Display;
import android.view.View;
import kotlin.jvm.functions.Function0;

/** Kind 28: the display rotation (Surface.ROTATION_*) of the view, 0 while detached. */
public final class ViewLambdas implements Function0 {
    public final byte kind;
    public Object first;

    public ViewLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Display display = ((View) this.first).getDisplay();
        return display != null ? display.getRotation() : 0;
    }
}
