package unnamed;

/** An annotations file written in a newer format version than this app reads. */
public class FileException extends Exception {
    public FileException(String message) {
        super(message);
    }
}
