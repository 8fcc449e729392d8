/*
 * Value holder for a map identifier whose equality, hash and text form all come from mapId alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapSettings {
    public String mapId;

    public MapSettings(String mapId) {
        // getClass throws on null, so this constructor rejects a null mapId; only the no-argument
        // one leaves it null.
        mapId.getClass();
        this.mapId = mapId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapSettings)) {
            return false;
        }
        MapSettings other = (MapSettings) obj;
        if (!Intrinsics.areEqual(mapId, other.mapId)) {
            return false;
        }
        return true;
    }

    /**
     * Equality and the hash depend only on mapId; a null mapId hashes to 0, as equals accepts it.
     */
    @Override
    public final int hashCode() {
        return mapId == null ? 0 : mapId.hashCode();
    }

    @Override
    public final String toString() {
        return "Settings(mapId=" + mapId + ")";
    }

    /**
     * Leaves mapId null, which equals and toString both accept.
     */
    public MapSettings() {
    }
}
