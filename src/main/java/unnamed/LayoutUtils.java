package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.io.File;
import kotlin.jvm.functions.Function2;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    // mutableStateOf(value) with the default structural-equality policy.
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static State rememberUpdatedState(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }


    /** The tile file of column x, row y at level under the map directory: tiles/z-level/x_y.ext. */
    public static File tileFile(File mapDir, int level, int x, int y, String extension) {
        return TileLoaders.create(mapDir, level, x, y, extension);
    }

    /** The volume-key handler, called with (volumeUp, isRepeat); null when no screen handles them. */
    public static volatile Function2<Object, Object, Object> volumeKeyHandler;

    /** The manifest of a map directory (its manifest.json); throws when it is missing or unreadable. */
    public static TileManifest readTileManifest(File mapDir) throws Exception {
        return ManifestIO.readTileManifest(new File(mapDir, "manifest.json"));
    }
}
