package unnamed;

/**
 * Holds no value: d() always returns null; only the active flag varies.
 */
public final class EmptyState implements hm0 {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public bg1 d() {
        return null;
    }

    @Override
    public boolean b() {
        return this.active;
    }

    @Override
    public String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
