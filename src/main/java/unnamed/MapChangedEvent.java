package unnamed;

/** A map id changed during an import: oldId became newId; replaced is true when oldId was removed for it. */
public final class MapChangedEvent {
    public final String oldId;
    public final String newId;
    public final boolean replaced;

    public MapChangedEvent(String oldId, String newId, boolean replaced) {
        this.oldId = oldId;
        this.newId = newId;
        this.replaced = replaced;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MapChangedEvent)) {
            return false;
        }
        MapChangedEvent that = (MapChangedEvent) other;
        return java.util.Objects.equals(oldId, that.oldId) && newId.equals(that.newId) && replaced == that.replaced;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(oldId, newId, replaced);
    }

    @Override
    public String toString() {
        return "MapChangedEvent(oldId=" + oldId + ", newId=" + newId + ", replaced=" + replaced + ")";
    }
}
