package unnamed;

/** An action of the viewer that waits for the confirmation dialog. */
public enum PendingAction {
    // Leave the viewer while the next zoom level is being prepared.
    LEAVE,
    // Stop preparing the next zoom level.
    STOP_PREPARING
}
