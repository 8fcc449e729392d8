/*
 * Sets system bar appearance and behaviour through the platform WindowInsetsController stored by
 * the superclass. The second argument to setSystemBarsAppearance is a mask, so each setter changes
 * only its own appearance flag and leaves the others as they were.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarsController extends AnimationBounds {
    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        ((WindowInsetsController)this.insetsController).setSystemBarsAppearance((light ? 16 : 0), 16);
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        ((WindowInsetsController)this.insetsController).setSystemBarsAppearance((light ? 8 : 0), 8);
    }

    @Override
    public void setSystemBarsBehavior2() {
        ((WindowInsetsController)this.insetsController).setSystemBarsBehavior(2);
    }

    public SystemBarsController(Window window, AnimationControl control) {
        super(window, control);
    }
}
