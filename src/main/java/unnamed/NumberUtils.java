package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
