package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    private Encodings() {
    }

    /** The charset files are written in: UTF-8. */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
