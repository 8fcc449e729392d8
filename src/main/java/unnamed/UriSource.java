/*
 * A Function1 whose argument is an OutputStream: it opens the uri through the importer's service
 * content resolver and passes both streams to the importer's cancellable copy. The importer and
 * uri fields must be set before invoke is called.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

/** Kind 26: copies the picture at uri unchanged into the PDF stream, stopping when the import is cancelled. */
public final class UriSource implements Function1 {
    public final byte kind;
    public MapImporter importer;
    public Uri uri;

    public UriSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object out) {
        try {
            InputStream input = this.importer.service.getContentResolver().openInputStream(this.uri);
            // The resolver can return null instead of throwing, so that case becomes a
            // ReadFailureException.
            if (input == null) {
                throw new ReadFailureException("cannot open " + this.uri);
            }
            try {
                this.importer.copyCancellable(input, (OutputStream) out);
            } catch (Throwable t) {
                // On a failed copy the input is closed with the original error kept, and close
                // errors are added as suppressed, before rethrowing.
                CloseableKt.closeFinally(input, t);
                throw t;
            }
            input.close();
            return Unit.INSTANCE;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
