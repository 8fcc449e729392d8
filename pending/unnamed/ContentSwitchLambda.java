/*
 * Two-argument composable callback: p1 must be the composer and p2 a boxed int of change flags,
 * and the kind fixed at construction picks which part of the shared holder gets emitted.
 */
package unnamed;

public final class ContentSwitchLambda implements TwoArgFunction {

    /**
     * Public and mutable; it must be assigned before a call that executes, because either branch
     * then dereferences it.
     */
    public PayloadHolder holder;

    public final byte kind;

    public ContentSwitchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result = null;
        // Read once into a local, so both branches use the same holder for the whole call.
        PayloadHolder holder = this.holder;
        // kind 0 shows holder.label as text; any other kind shows holder.icon at size 18.
        switch (kind) {
            case 0: {
                ComposeScope composer = (ComposeScope) p1;
                // For example, flags 6 gives 6&3=2, so shouldExecute gets false and 6&1=0.
                int flags = (Integer) p2;
                // When the composer reports nothing to run, the group is skipped in both branches.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextComposable.text(Failure.resolveString(holder.label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                            composer, 0, 24576, 245758);
                } else {
                    composer.skipToGroupEnd();
                }
                // Unit is returned whether the group ran or was skipped.
                result = Unit.INSTANCE;
                break;
            }
            default: {
                ComposeScope composer = (ComposeScope) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    IconKt.icon(Modifiers.loadPainter(holder.icon, composer, 0), null, Dimension2.size(Colors2.DEFAULT, 18.0f), 0L, composer, 440, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
