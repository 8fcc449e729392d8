package unnamed;

/** A file that is not a readable annotations file (too large, not JSON, wrong format, damaged). */
public class UnsupportedException extends Exception {
    public UnsupportedException(String message) {
        super(message);
    }
}
