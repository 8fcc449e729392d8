package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ComposeSetter {
    private ComposeSetter() {
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }
}
