package unnamed;

import kotlin.internal.ProgressionUtilKt;

public final class TileFactory {
    private TileFactory() {
    }

    // The last element of the progression start..end with the given step.
    public static int progressionLastElement(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
