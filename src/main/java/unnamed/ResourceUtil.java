package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Normalizer;

import kotlin.ExceptionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    /** Closes the resource; a close failure is added to cause when there is one (kotlin use{}). */
    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The display name without its last extension: "Trail map.pdf" gives "Trail map". */
    public static String sanitizeName(String name) {
        return StringsKt.substringBeforeLast(name, ".", name);
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** A document name made comparable: trimmed and in Unicode NFC form. */
    public static String normalize(String name) {
        return Normalizer.normalize(name.trim(), Normalizer.Form.NFC);
    }

    /**
     * A stored map id that names one directory right under the maps root: only letters, digits,
     * '.', '_' and '-' (the characters MapImporter keeps in ids), and not "." or "..".
     */
    public static boolean isValidId(String id) {
        return id != null && !id.equals(".") && !id.equals("..") && id.matches("[A-Za-z0-9._-]+");
    }

    // The stored form of a map title (trimmed, NFC), as startup maintenance rewrites it.
    public static String normalizeId(String title) {
        return normalize(title);
    }

    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** The bytes of every file under dir (of dir itself when it is a file, 0 when it is missing). */
    public static long fileSize(java.io.File dir) {
        java.io.File[] children = dir.listFiles();
        if (children == null) {
            return dir.length();
        }
        long size = 0;
        for (java.io.File child : children) {
            size += fileSize(child);
        }
        return size;
    }

    /** Closes the resource; a close failure is added to cause when there is one (kotlin use{}). */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
