package unnamed;

import androidx.compose.runtime.MutableState;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The map screen's actions on its directory ([file]), each closing its dialog ([state]): kind 0 (the
 * details sheet's Delete) deletes the map; kind 1 (the rename dialog) writes the new title into the
 * manifest. The screen's repository reads the result again.
 */
public final class FileAction implements Function1 {
    public final byte kind;
    public File file;
    public MutableState state;

    public FileAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        if (kind == 0) {
            FileUtil.deleteRecursively(file);
        } else {
            try {
                TileManifest manifest = LayoutUtils.readTileManifest(file);
                TileManifest.copy(manifest, (String) argument, null, 0L, null, 0, false, null, null, 0, 16381).writeManifest(file);
            } catch (Exception e) {
                android.util.Log.w("MapStorage", "Could not rename map " + file.getName(), e);
            }
        }
        DocumentRepository.instance.reload(file);
        state.setValue(false);
        return Unit.INSTANCE;
    }
}
