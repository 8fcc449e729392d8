package unnamed;

import kotlin.ranges.RangesKt;

public final class ComposeSetter {
    private ComposeSetter() {
    }

    public static float n(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
