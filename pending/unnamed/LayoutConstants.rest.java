package unnamed;

// Members of LayoutConstants that nothing calls; they wait here.

public abstract class LayoutConstants
{
	public static int indexFromOffset(PageSpec pageSpec)
	{
		pageSpec.getClass();
		// Example: e = 308 gives (308 - 72 + 28) / 264 = 1; the cast truncates toward zero.
		return (int) (((pageSpec.e - 72.0f) + 28.0f) / 264.0f);
	}
}
