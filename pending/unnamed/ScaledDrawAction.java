package unnamed;

public final class ScaledDrawAction implements Placer
{
	public float lineWidth;
	public long brushColor;

	@Override
	public final Object invoke(Object o)
	{
		float width = this.lineWidth;
		long color = this.brushColor;
		DrawingScope drawScope = (DrawingScope) o;
		// The line's y is half the stroke width, so the stroke's top edge sits at the top of the
		// area, e.g. width 4 puts y at 2.
		float strokeWidth = drawScope.x(width);
		// Horizontal line across the full width, inset from the top by half the stroke width
		DrawingScope.P(drawScope, color, Float.floatToRawIntBits(drawScope.x(width) / 2.0f) & 0xffffffffL, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32)))) << 32 | (Float.floatToRawIntBits(drawScope.x(width) / 2.0f) & 0xffffffffL), strokeWidth, 0, 496);
		return Unit.a;
	}
}
