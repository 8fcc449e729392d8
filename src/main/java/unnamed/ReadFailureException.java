package unnamed;

/** The source could not be read; MapImporter.callUnchecked turns it into ImportException(ReadFailureKind). */
public final class ReadFailureException extends RuntimeException {
    public ReadFailureException() {
    }

    public ReadFailureException(String message) {
        super(message);
    }
}
