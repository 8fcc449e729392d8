package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What a library import does with a map whose id already exists. Sent by name in the
 * library_conflict extra.
 */
public enum ImportConflict {
    SKIP,
    REPLACE,
    KEEP_BOTH,
    MERGE;

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
