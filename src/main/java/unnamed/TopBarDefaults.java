/*
 * Gives Java callers Material3's pinned top-bar scroll behaviour, with the composer passed
 * explicitly.
 */
package unnamed;

import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

public final class TopBarDefaults {
    private TopBarDefaults() {
    }

    // TopAppBarDefaults.pinnedScrollBehavior()
    public static TopAppBarScrollBehavior scrollBehavior(Composer composer) {
        // The two nulls with default mask 3 leave both optional parameters at their defaults.
        return TopAppBarDefaults.INSTANCE.pinnedScrollBehavior(null, null, composer, 0, 3);
    }
}
