package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The manifests of the maps under one maps root. */
public final class ManifestSet {
    public final File root;

    public ManifestSet(File root) {
        this.root = root;
    }

    /** Every readable manifest of a map directory; directories without a readable manifest are left out. */
    public final List<TileManifest> all() {
        List<TileManifest> manifests = new ArrayList<>();
        File[] dirs = this.root.listFiles(File::isDirectory);
        if (dirs == null) {
            return manifests;
        }
        for (File dir : dirs) {
            File file = new File(dir, "manifest.json");
            if (!dir.getName().startsWith(".") && file.isFile()) {
                try {
                    manifests.add(ManifestIO.readTileManifest(file));
                } catch (Exception e) {
                    Log.w("MapStore", "Unreadable manifest in " + dir.getName(), e);
                }
            }
        }
        return manifests;
    }

    /** The directory of map id under the root. */
    public final File tileDir(String id) {
        return new File(this.root, id);
    }
}
