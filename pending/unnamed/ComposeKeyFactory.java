package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.graphics.BitmapRegionDecoder;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import kotlin.ranges.IntRange;

public final class ComposeKeyFactory {
    private ComposeKeyFactory() {
    }

    // The change mask a restart lambda passes on when it composes its function again.
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }


    /**
     * Opens source.pdf as a picture when it is the one-image PDF that writePdfImage writes;
     * otherwise (any other PDF, or an image that cannot be decoded) returns null.
     */
    public static PdfPageInfo open(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        IntRange range = ImageFileUtils.parsePdfStreamInfo(bytes);
        if (range == null) {
            return null;
        }
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(bytes, range.getFirst(), range.getLast() - range.getFirst() + 1);
            return decoder != null ? new PdfPageInfo(decoder) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
