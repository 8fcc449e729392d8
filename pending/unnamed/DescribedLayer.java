/*
 * A LayerBase that passes its constructor arguments straight up and reports the inherited source
 * field as its descriptor.
 */
package unnamed;

public final class DescribedLayer extends LayerBase {

    @Override
    public LayerSource getDescriptor() {
        return source;
    }

    public DescribedLayer(LayerSource section, Modifier modifier, int i, LayerPosition position) {
        super(section, modifier, i, position);
    }
}
