package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeKeyFactory {
    private ComposeKeyFactory() {
    }

    // The change mask a restart lambda passes on when it composes its function again.
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
