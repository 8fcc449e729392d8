/*
 * Appends a FillStyle built with 1.0f and true to the given modifier chain.
 */
package unnamed;

public final class FillModifier implements ModifierTransform {
    @Override
    public final Modifier2 apply(Modifier2 modifier) {
        return modifier.then(new FillStyle(1.0f, true));
    }
}
