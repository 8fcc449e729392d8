package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerSentinel {
    private ComposerSentinel() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
