/*
 * Renders one rectangular region of a PDF page, at a given scale, into a new opaque white
 * ARGB_8888 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;

public final class PdfPageRenderer implements RegionRenderer {
   public PdfRenderer.Page page;
   public float scale;

   @Override
   public final Bitmap renderPage(int x, int y, int width, int height) {
      PdfRenderer.Page page = this.page;
      float scale = this.scale;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(-1);
      Matrix matrix = new Matrix();
      matrix.setScale(scale, scale);
      // Example: scale 2 and x 100 place page point 60 at bitmap column 20.
      matrix.postTranslate(-(float) x, -(float) y);
      page.render(bitmap, null, matrix, 1);
      return bitmap;
   }
}
