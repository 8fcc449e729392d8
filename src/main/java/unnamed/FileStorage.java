/*
 * Builds the path of one stored map's directory in the app's private files area; nothing is
 * created on disk.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileStorage {
    public static final FileStorage INSTANCE = new FileStorage();

    private FileStorage() {
    }

    /** The directory of one stored map: files/maps/<id>. */
    public static File mapFile(Context context, String id) {
        return new File(new File(context.getFilesDir(), "maps"), id);
    }
}
