package unnamed;

/**
 * Palm rejection: fingers are ignored while the stylus is down and until the event time until.
 */
public final class PalmTimer {
    public boolean penActive;
    public long until;
}
