/*
 * Composable body that emits one layout node holding the content in alignment. It chains modifier
 * with SurfaceMarker, applies the surface through applySurface, and wraps the result in a
 * clickable modifier with border, ripple, clip and inset. It then creates or reuses a node with a
 * top-start box measure policy. The setters act on the node opened just before them, so they must
 * sit between startReusableNode, createNode or useNode, and finishNode.
 */
package unnamed;

public final class ProgressIndicatorLambda implements TwoArgFunction {

    public Modifier2 modifier;

    public ScrollState painter;

    public long borderColor;

    public float borderWidth;

    public Alignment2 shape;

    public Shape2 border;

    public boolean clip;

    public ActivityAction inset;

    public float alpha;

    public ContentProvider alignment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeScope composer = (ComposeScope) p1;
        int flags = ((Number) p2).intValue();
        // The low two flag bits decide whether this call may be skipped; when shouldExecute
        // declines, the whole group is skipped and the earlier output is kept.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier2 base = this.modifier.then(SurfaceMarker.INSTANCE);
            long color = Clock.resolveColor(this.borderColor, this.borderWidth, composer);
            // The density local converts the alpha field into pixels before it reaches
            // applySurface.
            Object density = composer.consume(CompositionLocal.DENSITY);
            Modifier2 surfaceModifier = Layout2.wrapModifier(Clickable.clickable(
                    Clock.applySurface(base, this.painter, color, this.shape, ((Dimension) density).toPx(this.alpha)),
                    this.border, Ripple.create(0.0F, 7), this.clip, null, this.inset, 24));
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(NodeSetters.TOP_START, true);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier2 materialized = Materializer.materialize(composer, surfaceModifier);
            composer.startReusableNode();
            // A first composition creates the node through the factory; later passes reuse the
            // existing node so only changed properties are written.
            if (composer.inserting) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            Updater.set(NodeSetters.SET_LOCALS, composer, locals);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // Writes the compound key hash only on first insertion or when it differs from the
            // remembered value, sparing a redundant update on recomposition.
            if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode)) {
                ComposeHelpers.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            ComposeHelpers.finishNode(0, this.alignment, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
