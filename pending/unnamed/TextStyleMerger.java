package unnamed;

/**
 * Applies overrides onto a base [ul1]: a zero or null argument keeps the base
 * value. The base itself is returned when nothing would change.
 */
public abstract class TextStyleMerger {

	public static ul1 merge(
			ul1 base,
			int fontStyle,
			int fontWeight,
			long fontSizeType,
			hg2 letterSpacing,
			wo1 lineHeight,
			bz0 textDecoration,
			int textAlign,
			int textDirection,
			ah2 shadow
	) {
		// Fast path: no override differs from base, so return base as-is.
		// A packed size without unit bits counts as not set.
		if (
				(fontStyle == 0 || fontStyle == base.a) &&
				(fontWeight == 0 || fontWeight == base.b) &&
				((fontSizeType & 0xff00000000L) == 0L || oh2.b(fontSizeType, base.c)) &&
				(letterSpacing == null || letterSpacing.equals(base.d)) &&
				(lineHeight == null || lineHeight.equals(base.e)) &&
				(textDecoration == null || textDecoration.equals(base.f)) &&
				(textAlign == 0 || textAlign == base.g) &&
				(textDirection == 0 || textDirection == base.h) &&
				(shadow == null || shadow.equals(base.i))
		)
			return base;

		// Each field takes the override unless it is zero or null. The size is kept from base when
		// its unit bits (mask 0xff00000000) are clear.
		return new ul1(
				fontStyle == 0 ? base.a : fontStyle,
				fontWeight == 0 ? base.b : fontWeight,
				(fontSizeType & 0xff00000000L) == 0L ? base.c : fontSizeType,
				(letterSpacing == null) ? base.d : letterSpacing,
				(base.e != null && lineHeight == null) ? base.e : lineHeight,
				(textDecoration == null) ? base.f : textDecoration,
				textAlign == 0 ? base.g : textAlign,
				textDirection == 0 ? base.h : textDirection,
				(shadow == null) ? base.i : shadow
		);
	}

	/**
	 * Zero is the value that keeps the base setting for merge's int parameters.
	 */
	public static final int defaultInt = 0;
	public static final long defaultPacked = oh2.c;
}
