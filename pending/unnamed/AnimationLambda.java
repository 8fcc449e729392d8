/*
 * Holds the arguments of one Lists.renderAnimated call and replays that call on each invoke, using
 * the Composer passed as the first argument. The second argument is ignored, and the call returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class AnimationLambda implements BinaryFunction {
    public float opacity;
    public int flags;
    public Placer start;
    public Placer end;
    public PlacementListener spec;
    public ComposeAction content;
    public Duration enter;
    public Duration exit;
    public boolean visible;
    public String tag;
    public Integer key;

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Lists.renderAnimated(this.opacity, this.flags, this.start, this.end, this.spec, this.content, this.enter, this.exit, this.visible, this.tag, this.key, (Composer) obj, ComposeSupport.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
