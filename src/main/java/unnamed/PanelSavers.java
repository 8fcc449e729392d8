/*
 * Turns a PanelState into its integer code on save, and back into a state through
 * PanelState.fromCode on restore.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

/** Saves the viewer's PanelState across configuration changes as its code. */
public final class PanelSavers implements Saver {
    public static final PanelSavers SAVER = new PanelSavers();

    @Override
    public final Object save(SaverScope scope, Object value) {
        return ((PanelState) value).code;
    }

    @Override
    public final Object restore(Object value) {
        // Codes other than 1 and 2 restore as CLOSED. The value must be a non-null Integer.
        return PanelState.fromCode((Integer) value);
    }
}
