package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerKeys {
    private ComposerKeys() {
    }

    public static final Object Empty = Composer.Companion.getEmpty();
}
