package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    // File.copyTo(target, overwrite = true) with Kotlin defaults: mask bit 2 takes the default buffer size.
    public static File copyTo(File source, File target, int mask) {
        return FilesKt.copyTo(source, target, true, 8192);
    }

    /** file.delete(): removes one file or empty directory; false when it could not. */
    public static boolean delete(File file) {
        return file.delete();
    }
}
