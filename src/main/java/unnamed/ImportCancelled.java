package unnamed;

/** Import state: The import was cancelled on request (CANCEL_IMPORT). */
public final class ImportCancelled {
    public static final ImportCancelled INSTANCE = new ImportCancelled();

    private ImportCancelled() {
    }

    @Override
    public String toString() {
        return "ImportCancelled";
    }
}
