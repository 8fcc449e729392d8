/*
 * Replay lambda for SettingsComposables.drawSettingsPanel. invoke passes the seven fields back in
 * order, with the force bit set through updateChangedFlags(1), and ignores the incoming changed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsComposables.drawSettingsPanel (the viewer's bottom bar) with the same arguments. */
public final class SettingsPanelParams implements Function2 {
    public boolean expandPanel;
    public Function0 label;
    public SettingsItem item;
    public Function0 actions;
    /**
     * page is a boxed Integer, so it may be null, and it is passed through as is.
     */
    public Integer page;
    public Function0 pageContent;
    public boolean showPlaceholder;

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsComposables.drawSettingsPanel(expandPanel, label, item, actions, page, pageContent, showPlaceholder, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
