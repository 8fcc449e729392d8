/*
 * Holds default text-style values and helpers that merge and interpolate g82 styles. mergeStyle
 * lays each specified argument over base and returns base itself when nothing would change.
 * lerpObject and lerpTextUnit pick or blend single values for a fraction. Throughout, a color of
 * 16L means unspecified, as does a text unit whose type bits are zero.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class h82 {
    public static final long DefaultFontSize = od1.G(14);
    public static final long DefaultLetterSpacing = od1.G(0);
    public static final long DefaultColor = us.f;
    public static final fg2 DefaultForegroundStyle;

    // 16L marks an unspecified color.
    static {
        // DefaultForegroundStyle is a jt holding us.b, or eg2.a when us.b is 16L.
        long color = us.b;
        fg2 style;
        if (color != 16L) {
            jt colorStyle = new jt();
            style = colorStyle;
            colorStyle.a = color;
            if (color == 16L) {
                qn0.a("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
            }
            VarHandle.storeStoreFence();
        } else {
            style = eg2.a;
        }
        DefaultForegroundStyle = style;
    }

    public static final g82 mergeStyle(g82 base, long color, pn brush, float alpha, long fontSize, wf0 fontWeight, uf0 fontStyle, vf0 fontSynthesis, rc2 fontFamily, String fontFeatureSettings, long letterSpacing, lk baselineShift, gg2 geometricTransform, h01 localeList, long background, ne2 decoration, f32 shadow, fp1 platformStyle, g70 drawStyle) {
        // The bits under 0xff00000000L hold the unit type; zero means unspecified.
        long fontSizeType = fontSize & 0xff00000000L;
        // Each test passes when its argument is unspecified or matches base. Color is ignored when
        // a brush is given, alpha is compared only with a brush, and fontFamily is compared by
        // identity.
        boolean unchanged = (fontSizeType == 0L || oh2.b(fontSize, base.b))
                && (brush != null || color == 16L || am2.a(color, base.a.a()))
                && (fontStyle == null || fontStyle.equals(base.d))
                && (fontWeight == null || fontWeight.equals(base.c))
                && (fontFamily == null || fontFamily == base.f)
                && ((letterSpacing & 0xff00000000L) == 0L || oh2.b(letterSpacing, base.h))
                && (decoration == null || decoration.equals(base.m))
                && fq0.r(brush, base.a.b())
                && (brush == null || alpha == base.a.c())
                && (fontSynthesis == null || fontSynthesis.equals(base.e))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(base.g))
                && (baselineShift == null || baselineShift.equals(base.i))
                && (geometricTransform == null || geometricTransform.equals(base.j))
                && (localeList == null || localeList.equals(base.k))
                && (background == 16L || am2.a(background, base.l))
                && (shadow == null || shadow.equals(base.n))
                && (platformStyle == null || platformStyle.equals(base.o))
                && (drawStyle == null || drawStyle.equals(base.p));
        if(unchanged) {
            return base;
        }

        fg2 colorStyle;
        // A brush outranks color. A c82 becomes a jt from its color combined with alpha by wd1.G,
        // a d32 becomes an rn with alpha, and any other brush type goes to jh.l().
        if (brush != null) {
            if (brush instanceof c82) {
                long solidColor = wd1.G(alpha, ((c82) brush).a);
                if (solidColor != 16L) {
                    jt solidStyle = new jt();
                    colorStyle = solidStyle;
                    solidStyle.a = solidColor;
                    if (solidColor == 16L) {
                        qn0.a("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
                    }
                    VarHandle.storeStoreFence();
                } else {
                    colorStyle = eg2.a;
                }
            } else if (brush instanceof d32) {
                colorStyle = new rn((d32) brush, alpha);
            } else {
                jh.l();
                return null;
            }
        } else if (color != 16L) {
            jt solidStyle = new jt();
            colorStyle = solidStyle;
            solidStyle.a = color;
            if (color == 16L) {
                qn0.a("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
            }
            VarHandle.storeStoreFence();
        } else {
            colorStyle = eg2.a;
        }

        fg2 previous = base.a;
        // When both the new style and base's are rn, the new brush stays and a NaN alpha takes
        // base's alpha, e.g. NaN over 0.5 gives 0.5. A non-rn style never replaces an rn base, and
        // eg2.a keeps base's style.
        if (colorStyle instanceof rn) {
            if (previous instanceof rn) {
                rn brushStyle = (rn) colorStyle;
                float brushAlpha = brushStyle.b;
                colorStyle = new rn(brushStyle.a, Float.isNaN(brushAlpha) ? ((rn) previous).b : brushAlpha);
            }
        } else if (previous instanceof rn) {
            colorStyle = previous;
        } else if (colorStyle.equals(eg2.a)) {
            colorStyle = previous;
        }

        rc2 mergedFamily = fontFamily == null ? base.f : fontFamily;
        // A fontSize whose bits under 0xff00000000L are 0 keeps base.b.
        long mergedFontSize = fontSizeType == 0L ? base.b : fontSize;
        wf0 mergedWeight = fontWeight == null ? base.c : fontWeight;
        uf0 mergedStyle = fontStyle == null ? base.d : fontStyle;
        vf0 mergedSynthesis = fontSynthesis == null ? base.e : fontSynthesis;
        String mergedFeatures = fontFeatureSettings == null ? base.g : fontFeatureSettings;
        long mergedLetterSpacing = (0xff00000000L & letterSpacing) == 0L ? base.h : letterSpacing;
        lk mergedBaselineShift = baselineShift == null ? base.i : baselineShift;
        gg2 mergedTransform = geometricTransform == null ? base.j : geometricTransform;
        h01 mergedLocales = localeList == null ? base.k : localeList;
        long mergedBackground = background != 16L ? background : base.l;
        ne2 mergedDecoration = decoration == null ? base.m : decoration;
        f32 mergedShadow = shadow == null ? base.n : shadow;
        // Here base wins: platformStyle is used only when base.o is null.
        fp1 mergedPlatformStyle = base.o == null ? platformStyle : base.o;
        g70 mergedDrawStyle = drawStyle == null ? base.p : drawStyle;
        return new g82(colorStyle, mergedFontSize, mergedWeight, mergedStyle, mergedSynthesis, mergedFamily, mergedFeatures, mergedLetterSpacing, mergedBaselineShift, mergedTransform, mergedLocales, mergedBackground, mergedDecoration, mergedShadow, mergedPlatformStyle, mergedDrawStyle);
    }

    public static final Object lerpObject(Object start, Object stop, float fraction) {
        // Steps instead of blending: fraction 0.49 returns start, and 0.5 and above return stop.
        return fraction < 0.5 ? start : stop;
    }

    public static final long lerpTextUnit(long start, long stop, float fraction) {
        long startType = start & 0xff00000000L;
        long stopType = 0xff00000000L & stop;
        // The two types must agree under ph2.b, or else rn0.a gets a message naming both; the
        // blended number keeps start's type.
        if(startType != 0L && stopType != 0L) {
            if(startType == 0L || stopType == 0L) {
                rn0.a("Cannot perform operation for Unspecified type.");
            }

            if(!ph2.b(oh2.c(start), oh2.c(stop))) {
                rn0.a("Cannot perform operation for " + ph2.c(oh2.c(start)) + " and " + ph2.c(oh2.c(stop)));
            }

            return od1.S(uj.R(oh2.d(start), oh2.d(stop), fraction), startType);
        }

        // When either type is unspecified, the whole unit switches at 0.5, e.g. fraction 0.3 keeps
        // start.
        return ((oh2)h82.lerpObject(oh2.a(start), oh2.a(stop), fraction)).a;
    }
}
