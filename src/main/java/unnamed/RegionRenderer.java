package unnamed;

import android.graphics.Bitmap;

/** Renders the width x height window at (x, y) of one zoom level into a new bitmap. */
public interface RegionRenderer {
    Bitmap renderPage(int x, int y, int width, int height);
}
