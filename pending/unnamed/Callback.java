package unnamed;

public interface Callback {
    /**
     * Receives the EventPayload describing one change.
     */
    void onChange(EventPayload payload);
}
