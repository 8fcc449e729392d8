package unnamed;

import androidx.compose.ui.geometry.Rect;

public abstract class LayoutConstants
{
	public static final Rect baseBounds = new Rect(36.0f, 150.0f, 806.0f, 1075.0f);
	public static final Rect scaledBounds = LayoutConstants.baseBounds.deflate(12.0f);

	public static int indexFromOffset(PageSpec pageSpec)
	{
		pageSpec.getClass();
		// Example: e = 308 gives (308 - 72 + 28) / 264 = 1; the cast truncates toward zero.
		return (int) (((pageSpec.e - 72.0f) + 28.0f) / 264.0f);
	}
}
