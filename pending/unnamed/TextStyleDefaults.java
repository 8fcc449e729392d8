/*
 * Two TextKeys, each built once from its own style factory singleton.
 */
package unnamed;

public abstract class TextStyleDefaults {
    public static final TextKeys defaultStyle = new TextKeys(DefaultStyleFactory.INSTANCE);
    public static final TextKeys alternateStyle = new TextKeys(AlternateStyleFactory.INSTANCE);
}
