// Stands in for android.graphics.pdf.PdfRenderer (and its Page): a Robolectric shadow replacing the
// platform class, which Robolectric does not run, handing the reading and rasterising to Apache PDFBox.
package stubs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer realRenderer;
    private PDDocument document;
    private PDFRenderer renderer;
    private PdfRenderer.Page currentPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The stream is left open: closing it would close the caller's descriptor.
        byte[] bytes = new FileInputStream(input.getFileDescriptor()).readAllBytes();
        try {
            document = Loader.loadPDF(bytes);
        } catch (IOException e) {
            // Android's PdfRenderer reports a file it can't read with this message.
            throw new IOException("file not in PDF format or corrupted", e);
        }
        renderer = new PDFRenderer(document);
    }

    @Implementation
    protected int getPageCount() {
        return document().getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (currentPage != null) throw new IllegalStateException("Current page not closed");
        if (index < 0 || index >= getPageCount()) throw new IllegalArgumentException("Invalid page index");
        currentPage = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        return currentPage;
    }

    @Implementation
    protected void close() {
        try {
            document().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        document = null;
    }

    private PDDocument document() {
        if (document == null) throw new IllegalStateException("Already closed");
        return document;
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer parent;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.parent = Shadow.extract(renderer);
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            PDPage page = parent.document().getPage(index);
            return (int) (page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight());
        }

        @Implementation
        protected int getHeight() {
            PDPage page = parent.document().getPage(index);
            return (int) (page.getRotation() % 180 == 0 ? page.getCropBox().getHeight() : page.getCropBox().getWidth());
        }

        // Draws the page content (no white background) over the bitmap's pixels inside the clip.
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // The renderMode argument is ignored and the bitmap's config is not checked. Android
            // throws IllegalArgumentException for an unsupported mode or for a bitmap that is not
            // ARGB_8888.
            Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
            if (transform == null) {
                transform = new Matrix();
                transform.setScale(clip.width() / (float) getWidth(), clip.height() / (float) getHeight());
                transform.postTranslate(clip.left, clip.top);
            }
            float[] m = new float[9];
            transform.getValues(m);
            int w = clip.width();
            int h = clip.height();

            BufferedImage content = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = content.createGraphics();
            g.setBackground(new Color(0, true)); // PDFBox clears the page area with this colour
            g.translate(-clip.left, -clip.top);
            g.transform(new AffineTransform(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y], m[Matrix.MSKEW_X],
                    m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]));
            try {
                parent.renderer.renderPageToGraphics(index, g);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            g.dispose();

            int[] pixels = new int[w * h];
            destination.getPixels(pixels, 0, w, clip.left, clip.top, w, h);
            BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            result.setRGB(0, 0, w, h, pixels, 0, w);
            Graphics2D r = result.createGraphics();
            r.drawImage(content, 0, 0, null);
            r.dispose();
            result.getRGB(0, 0, w, h, pixels, 0, w);
            destination.setPixels(pixels, 0, w, clip.left, clip.top, w, h);
        }

        @Implementation
        protected void close() {
            // A second close() does nothing here, whereas Android throws IllegalStateException
            // when a page is closed twice.
            parent.currentPage = null;
        }
    }
}
