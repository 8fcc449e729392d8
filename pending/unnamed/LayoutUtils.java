package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** The volume-key handler, called with (volumeUp, isRepeat); null when no screen handles them. */
    public static volatile Function2<Object, Object, Object> sharedState;
}
