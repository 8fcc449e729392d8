/*
 * A serializable value carrying one mapId. Equality, hash and string form depend only on mapId,
 * and a null mapId is handled by each of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class MapSymbolsRoute {
    public String mapId;
    public static final MapSymbolsRouteCompanion Companion = new MapSymbolsRouteCompanion();

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MapSymbolsRoute)) {
            return false;
        } else {

            final MapSymbolsRoute m22 = (MapSymbolsRoute) o;

            return Intrinsics.areEqual(this.mapId, m22.mapId);
        }
    }

    @Override
    public final int hashCode() {
        // hashCode accepts a null mapId, as equals does.
        return this.mapId == null ? 0 : this.mapId.hashCode();
    }

    @Override
    public final String toString() {
        // Example: mapId "a" prints as MapSymbolsRoute(mapId=a), and a null id prints as
        // mapId=null.
        return "MapSymbolsRoute(mapId=" + this.mapId + ")";
    }
}
