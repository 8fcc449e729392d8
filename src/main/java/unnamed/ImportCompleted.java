package unnamed;

import java.util.List;

/** Import state: the import finished; events are the MapChangedEvents it dispatched. */
public abstract class ImportCompleted {
    public final List events;

    protected ImportCompleted(List events) {
        this.events = events;
    }
}
