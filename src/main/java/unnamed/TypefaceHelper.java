package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;

public final class TypefaceHelper {
    private TypefaceHelper() {
    }

    // The font a typeface draws a space with (shaping a one-character run, API 31).
    public static Font fontOf(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(10.0F);
        paint.setTypeface(typeface);
        PositionedGlyphs glyphs = TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
        return glyphs.glyphCount() == 0 ? null : glyphs.getFont(0);
    }
}
