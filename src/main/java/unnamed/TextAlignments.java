/*
 * Resolves two alignment constants once, at class load, for start and end text.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment STR_START;
    public static final Layout.Alignment STR_END;

    // Looks up the hidden ALIGN_LEFT / ALIGN_RIGHT constants by name, falling back to ALIGN_NORMAL.
    static {
        Layout.Alignment[] old_entries = Layout.Alignment.values();
        Layout.Alignment success = Layout.Alignment.ALIGN_NORMAL;
        int old_entries_len = old_entries.length;
        // Both results start as ALIGN_NORMAL, so a name that is not found leaves that value at the
        // default.
        Layout.Alignment failure = success;
        for (int i = 0; i < old_entries_len; ++i) {
            Layout.Alignment v = old_entries[i];
            if (Strings.objectsEqual(v.name(), "ALIGN_LEFT")) {
                success = v;
            } else if (Strings.objectsEqual(v.name(), "ALIGN_RIGHT")) {
                // The ALIGN_RIGHT match goes to the second variable, which becomes STR_END.
                failure = v;
            }
        }
        STR_START = success;
        STR_END = failure;
    }
}
