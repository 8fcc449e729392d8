/*
 * Passes value, wrapped in a new om with false, to modifier.d and returns what d gives back.
 */
package unnamed;

public final class ModifierWrapper implements um {
	public final static ModifierWrapper INSTANCE = new ModifierWrapper();

	@Override
	public k91 a(k91 modifier, ol value) {
		return modifier.d(
				new om(value, false)
		);
	}
}
