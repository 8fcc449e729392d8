/*
 * Draws one frame of a slider track along the axis given by state.m: the inactive segment past the
 * thumb, the active segment before it, and one labelContent call per visible step tick. Sizes and
 * points travel as packed longs, with the first float's bits in the upper 32 bits and the second's
 * in the lower 32; the size comes from drawScope.d() and the centre from drawScope.a0().
 * Horizontal positions are mirrored against the width when the layout is right-to-left, and corner
 * radii swap through the mirrored flag. onDrag, when set, receives the end stop point.
 */
package unnamed;

public final class SliderDrawLambda implements Placer
{
	public SliderModel state;
	public long startBounds;
	public long endBounds;
	public long indicatorBounds;
	public long trackBounds;
	public float thumbSize;
	public float trackLength;
	public BinaryFunction onDrag;
	public SuspendFunction3 labelContent;

	@Override
	public final Object invoke(Object obj)
	{
		SliderModel state = this.state;
		long startBounds = this.startBounds;
		long endBounds = this.endBounds;
		long indicatorBounds = this.indicatorBounds;
		long trackBounds = this.trackBounds;
		float thumbSize = this.thumbSize;
		float trackLength = this.trackLength;
		BinaryFunction onDrag = this.onDrag;
		SuspendFunction3 labelContent = this.labelContent;
		DrawingScope drawScope = (DrawingScope) obj;
		float halfThickness;
		// When Dp.c accepts its arguments, the thickness is half the cross-axis size: the upper
		// half (width) for a vertical slider and the lower half (height) otherwise.
		if (Dp.c(Float.NaN, Float.NaN))
		{
			float crossSize;
			if (state.m == LayoutAxis.Vertical)
			{
				crossSize = Float.intBitsToFloat((int) (drawScope.d() >> 32));
			}
			else
			{
				crossSize = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
			}
			halfThickness = crossSize / 2.0f;
		}
		else
		{
			halfThickness = drawScope.x(Float.NaN);
		}
		ComposeLayoutDefaults composeLayoutDefaults = ComposeLayoutDefaults.instance;
		float[] steps = state.g;
		float fraction = state.c();
		float startWidth = drawScope.w0(0);
		float startHeight = drawScope.w0(0);
		float endWidth = drawScope.w0(state.k.g());
		float endHeight = drawScope.w0(state.l.g());
		float thicknessDp = drawScope.A0(halfThickness);
		LayoutAxis orientation = state.m;
		boolean vertical = orientation == LayoutAxis.Vertical;
		boolean rtl = drawScope.getLayoutDirection() == LayoutDirection.Rtl;
		// Only horizontal tracks mirror; a vertical track keeps its order in right-to-left
		// layouts.
		boolean mirrored = rtl && !vertical;
		float cornerRadius = drawScope.x(thicknessDp);
		long lengthBits;
		// The main-axis length is the lower half (height) when vertical and the upper half (width)
		// otherwise.
		if (vertical)
		{
			lengthBits = drawScope.d() & 4294967295L;
		}
		else
		{
			lengthBits = drawScope.d() >> 32;
		}
		float length = Float.intBitsToFloat((int) lengthBits);
		steps.getClass();
		// An end counts as on a step when the first or last entry of steps equals 0 (start) or the
		// current fraction (end); an empty array yields null and matches neither.
		boolean startsOnStep = Strings.isFloatEqual(0.0f, steps.length == 0 ? null : Float.valueOf(steps[0])) || Strings.isFloatEqual(0.0f, ArrayExt.lastOrNull(steps));
		boolean endsOnStep = Strings.isFloatEqual(fraction, steps.length != 0 ? Float.valueOf(steps[0]) : null) || Strings.isFloatEqual(fraction, ArrayExt.lastOrNull(steps));
		float activeEnd;
		// With steps off the ends, positions are confined to the span between the two corner
		// radii; for example, length 200, cornerRadius 10 and fraction 0.25 give 180 × 0.25 + 10 =
		// 55, against 200 × 0.25 = 50 otherwise.
		if (steps.length != 0 && !endsOnStep)
		{
			activeEnd = (length - 0.0f - cornerRadius * 2.0f) * fraction + 0.0f + cornerRadius;
		}
		else
		{
			activeEnd = (length - 0.0f) * fraction + 0.0f;
		}
		float activeStart = steps.length != 0 && !startsOnStep ? (length - 0.0f - cornerRadius * 2.0f) * 0.0f + 0.0f + cornerRadius
				: (length - 0.0f) * 0.0f + 0.0f;
		float stopRadius = drawScope.x(trackLength);
		float startGap;
		float endGap;
		// With a positive thumbSize, each gap is half the thumb's pixel extent on the main axis
		// plus the thumbSize spacing; for example, an end width of 20 px and a spacing of 4 px
		// give endGap 14.
		if (Dp.b(thumbSize, 0.0f) > 0)
		{
			float halfThumb;
			float gap;
			if (vertical)
			{
				startGap = drawScope.x(startHeight) / 2.0f + drawScope.x(thumbSize);
				halfThumb = drawScope.x(endHeight) / 2.0f;
				gap = drawScope.x(thumbSize);
			}
			else
			{
				startGap = drawScope.x(startWidth) / 2.0f + drawScope.x(thumbSize);
				halfThumb = drawScope.x(endWidth) / 2.0f;
				gap = drawScope.x(thumbSize);
			}
			endGap = gap + halfThumb;
		}
		else
		{
			startGap = 0.0f;
			endGap = 0.0f;
		}
		long center = drawScope.a0();
		float centerOnAxis = Float.intBitsToFloat((int) (vertical ? center & 4294967295L : center >> 32));
		// Inactive part of the track, after the thumb
		if (activeEnd < length - endGap - cornerRadius)
		{
			float startCorner;
			float endCorner;
			if (mirrored)
			{
				startCorner = cornerRadius;
				endCorner = stopRadius;
			}
			else
			{
				endCorner = cornerRadius;
				startCorner = stopRadius;
			}
			// The inactive segment starts one endGap past activeEnd and runs to the track end; it
			// is drawn only when more than a corner radius is left beyond that start.
			float inactiveStart = activeEnd + endGap;
			float inactiveLength = length - inactiveStart;
			// In right-to-left layouts the inactive segment is anchored at x 0 with width equal to
			// the total width minus inactiveStart, which is the mirror image of the left-to-right
			// span.
			long inactiveOffset = vertical ? Float.floatToRawIntBits(inactiveStart) & 4294967295L
					: rtl ? 0L : (long) Float.floatToRawIntBits(inactiveStart) << 32;
			long sizeX;
			int sizeY;
			if (vertical)
			{
				sizeX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32)));
				sizeY = Float.floatToRawIntBits(inactiveLength);
			}
			else if (rtl)
			{
				float mirroredWidth = Float.intBitsToFloat((int) (drawScope.d() >> 32)) - inactiveStart;
				float height = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
				sizeX = Float.floatToRawIntBits(mirroredWidth);
				sizeY = Float.floatToRawIntBits(height);
			}
			else
			{
				float height = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
				sizeX = Float.floatToRawIntBits(inactiveLength);
				sizeY = Float.floatToRawIntBits(height);
			}
			// The lower half is masked because sizeY is an int: the bits of a negative float would
			// sign-extend into the upper half and overwrite the x value.
			ComposeLayoutDefaults.e(drawScope, orientation, inactiveOffset, sizeX << 32 | sizeY & 4294967295L, startBounds, startCorner, endCorner);
			long stopX;
			int stopY;
			long stopOffset;
			// The end stop sits one corner radius in from the far end on the centre line, or at x
			// = cornerRadius when right-to-left.
			if (vertical)
			{
				stopX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.a0() >> 32)));
				stopY = Float.floatToRawIntBits(length - cornerRadius);
				stopOffset = stopX << 32 | stopY & 4294967295L;
			}
			else if (rtl)
			{
				float centerY = Float.intBitsToFloat((int) (drawScope.a0() & 4294967295L));
				stopOffset = (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
			}
			else
			{
				float centerY = Float.intBitsToFloat((int) (drawScope.a0() & 4294967295L));
				stopX = Float.floatToRawIntBits(length - cornerRadius);
				stopY = Float.floatToRawIntBits(centerY);
				stopOffset = stopX << 32 | stopY & 4294967295L;
			}
			if (onDrag != null)
			{
				onDrag.f(drawScope, fh1.a(stopOffset));
			}
		}
		// Active part of the track, before the thumb
		float activeLength = activeEnd - endGap;
		// The active segment ends one endGap before activeEnd; it is drawn only when its length
		// exceeds the corner on its start side (cornerRadius, or stopRadius when mirrored).
		float visibleLength;
		float activeStartCorner;
		float activeEndCorner;
		if (!mirrored)
		{
			visibleLength = activeLength - 0.0f;
			activeStartCorner = cornerRadius;
			activeEndCorner = stopRadius;
		}
		else
		{
			visibleLength = activeLength;
			activeEndCorner = cornerRadius;
			activeStartCorner = stopRadius;
		}
		if (visibleLength > activeStartCorner)
		{
			// Right-to-left places the active segment against the right edge, at x = width −
			// activeLength.
			long activeOffset = vertical ? Float.floatToRawIntBits(0.0f) & 4294967295L
					: (long) (rtl ? Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32)) - activeLength)
					: Float.floatToRawIntBits(0.0f)) << 32;
			long sizeX;
			int sizeY;
			long activeSize;
			if (vertical)
			{
				sizeX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32)));
				sizeY = Float.floatToRawIntBits(visibleLength);
				activeSize = sizeX << 32 | sizeY & 4294967295L;
			}
			else if (!rtl)
			{
				float height = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
				activeSize = (long) Float.floatToRawIntBits(visibleLength) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
			}
			else
			{
				float height = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
				sizeX = Float.floatToRawIntBits(activeLength);
				sizeY = Float.floatToRawIntBits(height);
				activeSize = sizeX << 32 | sizeY & 4294967295L;
			}
			ComposeLayoutDefaults.e(drawScope, orientation, activeOffset, activeSize, endBounds, activeStartCorner, activeEndCorner);
		}
		// Ticks are placed by CheckEffect.R over [cornerRadius, length − cornerRadius].
		float tickStart = 0.0f + cornerRadius;
		float tickEnd = length - cornerRadius;
		// activeRange decides whether a tick gets trackBounds or indicatorBounds; thumbRange is
		// the band of ±endGap around activeEnd in which ticks are skipped.
		HitSpan activeRange = ComposeSetter.M(0.0f, activeLength);
		ComposeSetter.M(centerOnAxis - endGap, centerOnAxis + endGap);
		ComposeSetter.M(activeStart - startGap, activeStart + startGap);
		HitSpan thumbRange = ComposeSetter.M(activeEnd - endGap, activeEnd + endGap);
		// Step ticks, skipping the last one when a stop indicator is drawn and any under the thumb
		int index = 0;
		for (float step : steps)
		{
			int next = index + 1;
			if (onDrag == null || index != steps.length - 1)
			{
				float position = CheckEffect.R(tickStart, tickEnd, step);
				if (!thumbRange.a(position))
				{
					long x;
					long y;
					if (vertical)
					{
						x = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.a0() >> 32)));
						y = Float.floatToRawIntBits(position);
					}
					else if (!rtl)
					{
						float centerY = Float.intBitsToFloat((int) (drawScope.a0() & 4294967295L));
						x = Float.floatToRawIntBits(position);
						y = Float.floatToRawIntBits(centerY);
					}
					else
					{
						float mirroredX = Float.intBitsToFloat((int) (drawScope.d() >> 32)) - position;
						float centerY = Float.intBitsToFloat((int) (drawScope.a0() & 4294967295L));
						x = Float.floatToRawIntBits(mirroredX);
						y = Float.floatToRawIntBits(centerY);
					}
					// A tick inside [0, activeLength] is passed trackBounds; any other tick is
					// passed indicatorBounds.
					labelContent.invoke(drawScope, fh1.a(x << 32 | y & 4294967295L), Constants.a(activeRange.a(Float.valueOf(position)) ? trackBounds : indicatorBounds));
				}
			}
			index = next;
		}
		return Unit.a;
	}
}
