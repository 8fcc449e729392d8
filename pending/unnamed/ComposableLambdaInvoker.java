/*
 * Stores every argument of a ControlComposables.render call in public fields and replays that call
 * when invoked. The first argument must be the composer; the second is ignored.
 */
package unnamed;

public final class ComposableLambdaInvoker implements BinaryFunction {
    public ActionLambda content;
    public byte mode;
    public ComposeAction parent;
    public ControlState stateHolder;
    public Emitter callback;
    public float scale;
    public ModifierChain modifier;
    public boolean flag;
    public StyleSpec holder;
    public int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        // The changed bits are ORed with 1 before ComposeFlags.updateChangedFlags adjusts them for
        // the replayed call.
        ControlComposables.render(this.scale, this.content, this.modifier, this.flag, this.holder, this.mode, this.parent, this.stateHolder, this.callback, composer, ComposeFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
