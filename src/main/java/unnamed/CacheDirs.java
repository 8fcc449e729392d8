package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** The maps on disk: files/maps/<id>/ with manifest.json, source.pdf and tiles/. */
public final class CacheDirs {
    public static final CacheDirs INSTANCE = new CacheDirs();

    private CacheDirs() {
    }

    /** The stored map made from the same document page (same SHA-256 of source and page), or null. */
    public static TileManifest cacheThumbnail(Context context, String sha256, int page) {
        for (TileManifest manifest : manifests(context).all()) {
            if (sha256.equals(manifest.sourceSha256) && manifest.sourcePage == page) {
                return manifest;
            }
        }
        return null;
    }

    public static File mapsRoot(Context context) {
        return new File(context.getFilesDir(), "maps");
    }

    public static File mapDir(Context context, String id) {
        return TileStorage.fileFor(context, id);
    }

    /** Staging directories live beside the maps, so a finished one is moved in by rename. */
    public static File tempRoot(Context context) {
        File root = mapsRoot(context);
        root.mkdirs();
        return root;
    }

    public static ManifestSet manifests(Context context) {
        return new ManifestSet(mapsRoot(context));
    }

    /** Removes a replaced map and forgets its viewer position (and the current map if it was that one). */
    public static void release(Context context, String id) {
        FileUtil.deleteRecursively(mapDir(context, id));
        SharedPreferences preferences = context.getSharedPreferences("viewer_state", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit().remove("position_" + id);
        if (id.equals(preferences.getString("map_id", null))) {
            editor.remove("map_id");
        }
        editor.apply();
    }

    /** Deletes the map id from the library (its directory and its viewer position): release. */
    public static void deleteTile(Context context, String id) {
        release(context, id);
    }

    /** The directory of the viewer's map (= mapDir): annotations.json, manifest.json and tiles. */
    public static File stateFile(Context context, String id) {
        return mapDir(context, id);
    }
}
