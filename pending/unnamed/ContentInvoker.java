package unnamed;

public final class ContentInvoker
implements TwoArgFunction {
    public int position;
    public String label;
    public Modifier2 modifier;
    public ActivityAction action;
    public short changed;

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.position;
        String string2 = this.label;
        Modifier2 modifier2 = this.modifier;
        ActivityAction activityAction = this.action;
        short s2 = this.changed;
        Composer composer = (Composer)object;
        // Re-renders Item with the captured arguments, and the composer comes from invoke. Bit 1
        // is always ORed into changed before changedFlags.
        ImportScreenKt.Item(n2, string2, modifier2, activityAction, composer, Modifiers.changedFlags(s2 | 1));
        return Unit.INSTANCE;
    }
}
