package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class PlacementOps {
    private PlacementOps() {
    }

    /** Places placeable at the packed IntOffset (x in the high 32 bits, y in the low 32 bits). */
    public static void placeAt(Placeable.PlacementScope scope, Placeable placeable, long packedOffset) {
        scope.place(placeable, (int) (packedOffset >> 32), (int) packedOffset, 0f);
    }
}
