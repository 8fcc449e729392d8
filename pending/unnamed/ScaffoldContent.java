/*
 * Composable lambda that, on each invoke with a Composer and an Integer, passes its stored config,
 * enabled flag, content and six slot actions to Offset.scaffold, then returns Unit.
 */
package unnamed;

public final class ScaffoldContent implements TwoArgFunction {
    public boolean enabled;
    public int flags;
    public ScaffoldConfig config;
    public TwoArgFunction content;

    public SuspendAction header;
    public SuspendAction footer;
    public SuspendAction leading;
    public SuspendAction trailing;
    public SuspendAction start;
    public SuspendAction end;

    public ScaffoldContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScaffoldConfig config = this.config;
        boolean z = this.enabled;
        TwoArgFunction content = this.content;
        SuspendAction header = this.header;
        SuspendAction footer = this.footer;
        SuspendAction leading = this.leading;
        SuspendAction trailing = this.trailing;
        SuspendAction start = this.start;
        SuspendAction end = this.end;
        // Bit 0 is ORed into the stored flags before Modifiers.flags converts them; the caller's
        // Integer in obj2 is only null-checked and never reaches scaffold.
        int changedFlags = this.flags | 1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Offset.scaffold(config, z, content, header, footer, leading, trailing, start, end, composer, Modifiers.flags(changedFlags));
        return Unit.INSTANCE;
    }
}
