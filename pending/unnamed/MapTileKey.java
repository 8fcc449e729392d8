/*
 * Lookup key built from a name, an optional tag and a load kind. Equality compares all three
 * fields, so equal keys also produce equal hashes.
 */
package unnamed;

public final class MapTileKey {
    public LoadMode kind;
    public String name;
    public String tag;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other != null && MapTileKey.class == other.getClass()) {
            MapTileKey otherKey = (MapTileKey) other;
            if (UiHelpers.objectsEqual(this.name, otherKey.name) && UiHelpers.objectsEqual(this.tag, otherKey.tag) && this.kind == otherKey.kind) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences name and kind without null checks, so both must be set; a null tag
        // contributes 0.
        int result = this.name.hashCode();
        String tagString = this.tag;
        int tagHash = tagString != null ? tagString.hashCode() : 0;
        // 1237 is Boolean.hashCode(false)
        return this.kind.hashCode() + (((result * 31 + tagHash) * 31 + 1237) * 31);
    }
}
