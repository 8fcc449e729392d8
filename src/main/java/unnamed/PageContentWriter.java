package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Body of the page object (3) of the one-image PDF that ImageFileUtils.writePdfImage writes: a page
 * of the image's size that draws the image XObject (4) through the content stream (5).
 */
public final class PageContentWriter implements Function0 {
    public int width;
    public int height;
    public CountingOutputStream out;

    @Override
    public Object invoke() {
        ImageFileUtils.writeText(out, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height
                + "] /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>\n");
        return Unit.INSTANCE;
    }
}
