package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** file.delete(): removes one file or empty directory; false when it could not. */
    public static boolean delete(File file) {
        return file.delete();
    }
}
