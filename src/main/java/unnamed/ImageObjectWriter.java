package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Body of the image object (4) of the one-image PDF: the JPEG bytes as a DCTDecode stream of
 * imageOption bytes, written by pixelWriter into the stream. ImageFileUtils.parsePdfStreamInfo
 * reads this header shape back.
 */
public final class ImageObjectWriter implements Function0 {
    public final byte kind;
    public int width;
    public int height;
    public String colorSpace;
    public int imageOption;
    public Function1 pixelWriter;
    public CountingOutputStream out;

    public ImageObjectWriter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ImageFileUtils.writeText(out, "<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                + " /ColorSpace /" + colorSpace + " /BitsPerComponent 8 /Filter /DCTDecode /Length " + imageOption
                + " >>\nstream\n");
        pixelWriter.invoke(out);
        ImageFileUtils.writeText(out, "\nendstream\n");
        return Unit.INSTANCE;
    }
}
