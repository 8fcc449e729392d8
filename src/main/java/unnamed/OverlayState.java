package unnamed;

import android.view.View;

/**
 * The radial symbol menu over the map: open or not, its centre on screen, the map point (in
 * fractions) it was opened for, and the item under the finger.
 */
public final class OverlayState {
    public View host;
    public RadialMenu menu;
    public MenuAction callback;
    public boolean active;
    public float centerX;
    public float centerY;
    public float anchorX;
    public float anchorY;
    public String highlighted;
}
