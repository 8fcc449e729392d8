package unnamed;

public final class UpdateNodeLambda implements BinaryFunction {
    public LabelBox node;
    public int flags;
    public long value;

    @Override
    public final Object invoke(Object o, Object value2) {
        final LabelBox node = this.node;
        final int flags = this.flags;
        final long value = this.value;
        Composer2 composer = (Composer2) o;
        ((Integer) value2).getClass();
        LabelComposables.render(node, flags, value, composer, ComposeRuntime.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
