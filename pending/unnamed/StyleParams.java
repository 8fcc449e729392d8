/*
 * Value holder for a label, position, width, scale, rotation, alpha and child list, plus a new
 * empty entries list. Its constructor fills in defaults chosen by a bit mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StyleParams {
    public final String label;
    public final float x;
    public final float y;
    public final float width;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float alpha;
    public final List children;
    public final ArrayList entries;

    /**
     * Bits of i select defaults. Bit 1 sets label to an empty string; bits 2, 4, 8, 64 and 128 set
     * x, y, width, rotation and alpha to zero; bits 16 and 32 set both scales to 1.0; bit 256 sets
     * children to ColorSet.EMPTY. For example, i = 48 keeps every passed value except scaleX and
     * scaleY, which become 1.0.
     */
    public StyleParams(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int i) {
        List visibleChildren = list;
        if ((i & 256) != 0) {
            int defaultFill = VectorDefaults.fillType;
            visibleChildren = ColorSet.EMPTY;
        }
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            f = 0.0f;
        }
        if ((i & 4) != 0) {
            f2 = 0.0f;
        }
        if ((i & 8) != 0) {
            f3 = 0.0f;
        }
        if ((i & 16) != 0) {
            f4 = 1.0f;
        }
        if ((i & 32) != 0) {
            f5 = 1.0f;
        }
        if ((i & 64) != 0) {
            f6 = 0.0f;
        }
        if ((i & 128) != 0) {
            f7 = 0.0f;
        }
        this.label = str;
        this.x = f;
        this.y = f2;
        this.width = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.rotation = f6;
        this.alpha = f7;
        this.children = visibleChildren;
        this.entries = new ArrayList();
    }
}
