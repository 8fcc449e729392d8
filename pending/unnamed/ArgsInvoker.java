/*
 * Holds the arguments of one ComposableFunctions.content call in fields and replays them with the
 * given composer, returning EmptyResult.INSTANCE.
 */
package unnamed;

public final class ArgsInvoker implements BitmapRenderer {
    public ValueProvider callback;
    public LayoutNode2 session;
    public float factor;
    public Modifier2 reader;
    public WriterSpec writer;
    public long offset;
    public long length;
    public DisplayConfig config;
    public int mode;
    public int count;
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // mode has its lowest bit set before conversion, while count is converted as it is.
        ComposableFunctions.content(this.callback, this.session, this.factor, this.reader, this.writer, this.offset, this.length, this.config, (Composer2) composer, ComposeFlags.changedFlags(this.mode | 1), ComposeFlags.changedFlags(this.count));
        return EmptyResult.INSTANCE;
    }
}
