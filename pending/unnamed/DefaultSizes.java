package unnamed;

/**
 * The default size is fixed at 32 once this class is loaded.
 */
public abstract class DefaultSizes {
    public static final float defaultSize;

    static {
        // reading the field makes sure the token class is initialized first
        SizeToken token = SizeTokens.base;
        defaultSize = 32.0f;
    }
}
