package unnamed;

import java.util.List;

/**
 * How the library lists maps, stored by name under "map_sort_order": by import date, by name, or in
 * the user's own order.
 */
public enum MapSortOrder {
    IMPORT,
    ALPHABETICAL,
    MANUAL;

    public static final List<MapSortOrder> ENTRIES = List.of(values());
}
