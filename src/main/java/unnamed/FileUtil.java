package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
