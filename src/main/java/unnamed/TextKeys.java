/*
 * Holds shared Compose layout-node setters and alignments, where each group of aliases refers to a
 * single instance read once from ComposeUiNode or Alignment. It also has two arrow geometry
 * helpers. computeArrowhead fills an eight-float array with a bowed curve from start to end.
 * computeArrowPoints reads the last control point and end point of such an array, out[4..7], and
 * returns the two barb tips drawn at the end.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** Layout node setters and alignments under the names the compiled layouts use for them. */
public final class TextKeys {
    private TextKeys() {
    }

    /**
     * All four names hold the same setter object, so comparing them by identity is true.
     */
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2 setMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2 policySetter = SET_MEASURE_POLICY;

    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetResolvedCompositionLocals = SET_LOCAL_MAP;
    public static final Function2 setLocalMap = SET_LOCAL_MAP;
    public static final Function2 setLocals = SET_LOCAL_MAP;
    public static final Function2 localsSetter = SET_LOCAL_MAP;

    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SetCompositeKeyHash = SET_KEY_HASH;
    public static final Function2 setKeyHash = SET_KEY_HASH;
    public static final Function2 setCompositeKeyHash = SET_KEY_HASH;
    public static final Function2 keyHashSetter = SET_KEY_HASH;

    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetModifier = SET_MODIFIER;
    public static final Function2 setModifier = SET_MODIFIER;
    public static final Function2 modifierSetter = SET_MODIFIER;

    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment Center = CENTER;
    public static final Alignment center = CENTER;
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment TopStart = TOP_START;
    public static final Alignment TOP_END = Alignment.Companion.getTopEnd();
    public static final Alignment TopEnd = TOP_END;
    public static final Alignment BottomCenter = Alignment.Companion.getBottomCenter();
    // Where SettingsComposables places the viewer's bottom bar (its status row), back button,
    // map options, help and lock buttons, and view controls.
    public static final Alignment toolbarAlignment = Alignment.Companion.getTopCenter();
    /**
     * These reuse the constants above rather than reading Alignment again.
     */
    public static final Alignment actionsAlignment = TOP_START;
    public static final Alignment optionsAlignment = Alignment.Companion.getBottomStart();
    public static final Alignment sideAlignment = TOP_END;
    public static final Alignment detailsAlignment = Alignment.Companion.getBottomEnd();
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical centerVertically = CENTER_VERTICALLY;
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal start = START;

    // Curved segment from start to end in out[0..7]: start point, two control points bowed sideways, end point
    public static void computeArrowhead(float startX, float startY, float endX, float endY, float[] out, boolean flip) {
        float d = endX - startX;
        float e = endY - startY;

        float f = (float) Math.hypot(d, e);
        // Distances under 1 are divided by 1 instead, so points that coincide give a zero offset
        // and no NaN. With d = e = 0, both control points collapse onto the start.
        float safeDistance = f < 1f ? 1f : f;

        // The bow is 14% of the length, and flip puts it on the other side.
        float tipLength = safeDistance * (flip ? -0.14f : 0.14f);
        // (perpFactor, normFactor) is the unit vector turned a quarter from the direction (d, e).
        float perpFactor = -e / safeDistance;
        float normFactor = d / safeDistance;

        float h10 = perpFactor * tipLength;
        float h11 = normFactor * tipLength;
        out[0] = startX;
        out[1] = startY;
        // Example: start (0,0) and end (100,0) give tipLength 14, first control (30,14), second
        // (70,9.8), then the end (100,0).
        out[2] = startX + (0.3f * d) + h10;
        out[3] = startY + (0.3f * e) + h11;
        out[4] = startX + (d * 0.7f) + (h10 * 0.7f);
        out[5] = startY + (e * 0.7f) + (h11 * 0.7f);
        out[6] = endX;
        out[7] = endY;
    }

    // Two barb end points at the segment end, angled back from the final direction
    public static float[] computeArrowPoints(float[] points, float length) {
        float[] result = new float[4];
        // The direction runs from the second control point to the end and is turned by π to point
        // back along the curve. For the example, points (70,9.8) to (100,0) give about −0.316, so
        // the angle is about 2.826.
        float angle = (float) Math.atan2(points[7] - points[5], points[6] - points[4]) + (float) Math.PI;
        for (int i = 0; i <= 1; i++) {
            // Each barb leaves at ±0.45 rad from that backward direction.
            float a = angle + (i == 0 ? -0.45f : 0.45f);
            // Barb i is stored at result[2i] and result[2i+1].
            int idx = i << 1;
            result[idx] = points[6] + (float) Math.cos(a) * length;
            result[idx + 1] = points[7] + (float) Math.sin(a) * length;
        }
        return result;
    }
}
