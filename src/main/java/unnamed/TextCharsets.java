package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    private TextCharsets() {
    }

    public static final Charset utf8 = StandardCharsets.UTF_8;

    // One char per byte, so string indices are byte offsets (PDF and JPEG headers).
    public static final Charset byteCharset = StandardCharsets.ISO_8859_1;
}
