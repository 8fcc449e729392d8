/*
 * A text span that applies a g70 style to the drawing TextPaint. xb0.a selects fill, a u92 selects
 * stroke with its width, miter, join and cap, and any other style goes to jh.l(). A null paint is
 * left alone.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public g70 style;

    @Override  // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint tp) {
        g70 style = this.style;
        if(tp == null) {
            return;
        }

        if(fq0.r(style, xb0.a)) {
            tp.setStyle(Paint.Style.FILL);
            return;
        }

        if(style instanceof u92) {
            tp.setStyle(Paint.Style.STROKE);
            u92 stroke = (u92)style;
            tp.setStrokeWidth(stroke.a);
            tp.setStrokeMiter(stroke.b);
            int join = stroke.d;
            // Join codes 0, 1 and 2 give miter, round and bevel, and cap codes give butt, round
            // and square; other codes fall back to miter or butt.
            tp.setStrokeJoin((join == 0 ? Paint.Join.MITER : join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER));
            int cap = stroke.c;
            tp.setStrokeCap((cap == 0 ? Paint.Cap.BUTT : cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT));
            tp.setPathEffect(null);
            return;
        }

        jh.l();
    }
}
