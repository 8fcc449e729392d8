package unnamed;

import androidx.compose.runtime.Composer;

public final class Composables {
    private Composables() {
    }

    public static final Object EmptyValue = Composer.Companion.getEmpty();
}
