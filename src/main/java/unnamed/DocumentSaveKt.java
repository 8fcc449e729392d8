package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.functions.Function1;

/** The document writer of the exports (ShareFileCoroutine, ArchiveExporter.export); the save screen and its launchers wait in DocumentSaveKt.rest.java. */
public abstract class DocumentSaveKt {
    /**
     * Writes through a buffered stream, closed on both success and failure. Any throwable
     * propagates unchanged and unchecked.
     */
    public static final void writeToUri(Context context, Uri uri, Function1 block) {
        try {
            OutputStream output = context.getContentResolver().openOutputStream(uri);
            if (output == null) {
                // The resolver can return null for a URI it cannot open, and that case becomes an
                // IOException.
                throw new IOException("Cannot open the document");
            }
            Closeable target1;
            // An already buffered stream is used as is, so it is not wrapped twice. Otherwise an
            // 8192-byte buffer is added.
            if (output instanceof BufferedOutputStream) {
                target1 = (BufferedOutputStream) output;
            } else {
                target1 = new BufferedOutputStream(output, 8192);
            }
            try {
                block.invoke(target1);
            } catch (Throwable exception) {
                try {
                    throw exception;
                } finally {
                    // Closes while keeping the block's exception as the one thrown.
                    ResourceUtil.closeSuppressed(target1, exception);
                }
            }
            // Closing on success also flushes the buffer to the document.
            target1.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
