package unnamed;

/** The content is a map archive or library, but a damaged one. */
public final class InvalidArchiveException extends Exception {
    public InvalidArchiveException(String message) {
        super(message);
    }
}
