package unnamed;

import java.util.List;

/**
 * A notice the library view model publishes through sendEvent. Kind 1: the stored maps changed
 * (a map was deleted); entries is the list after the change.
 */
public final class LibraryEvent {
    public final byte kind;
    public List entries;

    public LibraryEvent(byte kind) {
        this.kind = kind;
    }
}
