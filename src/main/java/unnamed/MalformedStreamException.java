package unnamed;

/** The content is not a map archive or library at all. */
public final class MalformedStreamException extends Exception {
    public MalformedStreamException(String message) {
        super(message);
    }
}
