/*
 * Serves two uses through the same untyped fields. Wrapping an android Paint, index caches the
 * last blend mode and current keeps the shader. Walking a FieldDescriptor's keys against a
 * PdfTiler whose context is a Bundle, index and current track the key position and name. Int codes
 * map Paint enums: cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;

import java.util.LinkedHashMap;

public final class PaintWrapper {

    public Object colorFilter;

    public Object paint;

    public PaintWrapper() {
    }

    // Advances to the next element whose name is present in the argument bundle.
    public final int findNextKey(FieldDescriptor keys) {
        keys.getClass();
        int i = index;
        while (true) {
            // The search starts at index + 1, so the element at index is not rechecked; -1 comes
            // back once elementCount is reached without a match.
            i++;
            if (i >= keys.elementCount()) {
                return -1;
            }
            String key = keys.elementName(i);
            // Here paint must hold a PdfTiler, whose context is the argument Bundle; any other
            // object makes the cast throw.
            PdfTiler log = (PdfTiler) paint;
            log.getClass();
            key.getClass();
            if (((Bundle) log.context).containsKey(key)) {
                index = i;
                current = key;
                return i;
            }
        }
    }

    /**
     * Moves to element 0 only when ResultUtil.matches accepts the descriptor; otherwise index and
     * current keep their values. Returns this for chaining.
     */
    public final PaintWrapper startAt(FieldDescriptor keys) {
        keys.getClass();
        if (ResultUtil.matches(keys)) {
            current = keys.elementName(0);
            index = 0;
        }
        return this;
    }

    public Object current;

    public int index;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
        // index caches the blend mode, so a first setBlendMode(3) counts as already applied and is
        // skipped.
        this.index = 3;
    }

    /**
     * Reverses setStrokeCap2: ROUND gives 1, SQUARE 2, and BUTT, null or anything else 0.
     */
    public final int strokeCapValue() {
        Paint.Cap cap = ((Paint) paint).getStrokeCap();
        if (cap == null) {
            return 0;
        }
        switch (cap) {
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
            case BUTT:
                break;
            default:
                return 0;
        }
        return 0;
    }

    /**
     * Reverses setStrokeJoin2: ROUND gives 1, BEVEL 2, and MITER, null or anything else 0.
     */
    public final int strokeJoinValue() {
        Paint.Join join = ((Paint) paint).getStrokeJoin();
        if (join == null) {
            return 0;
        }
        switch (join) {
            case ROUND:
                return 1;
            case BEVEL:
                return 2;
            case MITER:
                break;
            default:
                return 0;
        }
        return 0;
    }

    /**
     * Looks up current's argument type in PdfTiler.state and reads the value from the Bundle; if
     * the type is missing or the value is null, throwIllegalState is called.
     */
    public final Object requireArgument() {
        PdfTiler log = (PdfTiler) paint;
        String key = (String) current;
        log.getClass();
        key.getClass();
        ee1 argType = (ee1) ((LinkedHashMap) log.state).get(key);
        Object value = null;
        if (argType != null) {
            value = argType.a((String) key, (Bundle) log.context);
        }
        if (value != null) {
            return value;
        }
        ColorTransfer.throwIllegalState(HashUtils.concat("Unexpected null value for non-nullable argument ", (String) current));
        return null;
    }

    /**
     * Scales 0..1 to 0..255 and rounds half to even with rint, so 0.5 gives 127.5, which rounds to
     * 128.
     */
    public final void setAlpha2(float f) {
        ((Paint) paint).setAlpha((int) (float) Math.rint((double) (f * 255.0f)));
    }

    public final void setBlendMode(int i) {
        // Avoids the platform call when the cached mode already matches.
        if (index == i) {
            return;
        }
        index = i;
        Paint receiver = (Paint) paint;
        PaintCompat.impl.setBlendMode(receiver, i);
    }

    public final void setColor(long color) {
        Paint receiver = (Paint) paint;
        PaintCompat.impl.setColor(receiver, color);
    }

    public final void setColorFilter2(ColorFilterHolder colorFilter) {
        this.colorFilter = colorFilter;
        ((Paint) paint).setColorFilter(colorFilter != null ? colorFilter.nativeFilter : null);
    }

    public final void setFilterBitmap2(int i) {
        Boolean bool;
        Paint paint2 = (Paint) paint;
        boolean z = false;
        // Any non-zero i enables filtering; the Boolean detour gives the same result as i != 0.
        boolean z2 = i != 0;
        bool = Boolean.valueOf(z2);
        if (true == (bool != null ? bool.booleanValue() : z2)) {
            z = true;
        }
        paint2.setFilterBitmap(z);
    }

    public final void setShader2(Shader shader) {
        current = shader;
        ((Paint) paint).setShader(shader);
    }

    /**
     * Codes other than 1 and 2 fall back to BUTT.
     */
    public final void setStrokeCap2(int i) {
        ((Paint) paint).setStrokeCap(i == 2 ? Paint.Cap.SQUARE : i == 1 ? Paint.Cap.ROUND : i == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    /**
     * Codes other than 1 and 2 fall back to MITER.
     */
    public final void setStrokeJoin2(int i) {
        ((Paint) paint).setStrokeJoin(i == 0 ? Paint.Join.MITER : i == 2 ? Paint.Join.BEVEL : i == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public final void setStrokeWidth2(float f) {
        ((Paint) paint).setStrokeWidth(f);
    }

    /**
     * Any code other than 1 gives FILL.
     */
    public final void setStyle2(int i) {
        ((Paint) paint).setStyle(i == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
