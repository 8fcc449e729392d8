package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Passes bytes through to the wrapped stream and adds their count to the tracker's offset. */
public final class CountingOutputStream extends FilterOutputStream {
    public final OffsetTracker tracker;

    public CountingOutputStream(OutputStream out, OffsetTracker tracker) {
        super(out);
        this.tracker = tracker;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        tracker.offset++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        tracker.offset += len;
    }
}
