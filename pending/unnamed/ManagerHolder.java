/*
 * Exposes one fixed DataManager reference through the ManagerHandle interface.
 */
package unnamed;

public final class ManagerHolder implements ManagerHandle {
    public final DataManager manager;

    public ManagerHolder(DataManager manager) {
        this.manager = manager;
    }
}
