/*
 * Returns the scale that LayoutUtils2.computeScale gives for a PlacementScope, the $anchors array
 * and a Float argument. It passes false for kind 0 and true for every other kind, and $anchors
 * must be assigned before invoke runs.
 */
package unnamed;

public final class ScaleCalculator implements BitmapRenderer {
    public FloatTransformer[] $anchors;
    public final byte kind;

    public ScaleCalculator(byte b) {
        kind = b;
    }

    @Override
    public final Object invoke(Object $this$Layout, Object p1) {
        byte kind = this.kind;
        FloatTransformer[] anchors = this.$anchors;
        PlacementScope scope = (PlacementScope) $this$Layout;
        float value = (Float) p1;
        float scale;
        switch (kind) {
            case 0:
                scale = LayoutUtils2.computeScale(scope, false, anchors, value);
                break;
            default:
                scale = LayoutUtils2.computeScale(scope, true, anchors, value);
                break;
        }
        return scale;
    }
}
