package unnamed;

import java.io.Closeable;
import java.text.Normalizer;

import kotlin.ExceptionsKt;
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

    // CharsKt.checkRadix: the radix itself when it lies in 2..36, else IllegalArgumentException.
    public static int hashSeed(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
