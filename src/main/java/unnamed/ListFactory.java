package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    // Everything the accessibility nodes of the map view depend on, to tell when they must be rebuilt.
    public static List accessibilityNodes(List annotations, boolean visible, boolean reachable, boolean locked, float zoom,
            float offsetX, float offsetY, float turn, int width, int height) {
        return Arrays.asList(annotations, visible, reachable, locked, zoom, offsetX, offsetY, turn, width, height);
    }
}
