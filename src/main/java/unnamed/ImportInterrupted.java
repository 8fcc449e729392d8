package unnamed;

/** The import was stopped without a cancel request (service destroyed or timed out). */
public final class ImportInterrupted implements ResultState {
    public static final ImportInterrupted INSTANCE = new ImportInterrupted();

    private ImportInterrupted() {
    }

    @Override
    public String toString() {
        return "Interrupted";
    }
}
