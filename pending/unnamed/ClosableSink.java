/*
 * Closing completes signal with Unit and leaves source untouched.
 */
package unnamed;

public final class ClosableSink implements ResourceHandle {
    public SourceHandle source;
    public Deferred signal;

    @Override
    public void close() {
        signal.complete(Unit.INSTANCE);
    }
}
