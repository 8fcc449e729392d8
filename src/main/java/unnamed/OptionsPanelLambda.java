/*
 * Composable content of the options card. Each call copies the ten fields into a new
 * SymbolSettingsContent and composes OptionsPanel with it; there is no skip check.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;

/**
 * The toolbar's map options (SettingsComposables.viewerToolbar): a card holding
 * SymbolSettingsContent's row (map colours, grid, invert, annotation display).
 */
public final class OptionsPanelLambda implements Function3 {
    public ChannelHolder itemPosition;
    public Function0 background;
    public boolean verticalItems;
    public boolean itemDivider;
    public Function0 warning;
    public boolean horizontalItems;
    public boolean showDividers;
    public Function0 start;
    public AnnotationDisplay colorToken;
    public Function0 accent;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The names do not line up: verticalItems goes to showFirst, colorToken to position, and
        // so on, so keep this mapping in step when options change.
        SymbolSettingsContent row = new SymbolSettingsContent();
        row.variant = itemPosition;
        row.onFirst = background;
        row.showFirst = verticalItems;
        row.firstChecked = itemDivider;
        row.onSecond = warning;
        row.showSecond = horizontalItems;
        row.secondChecked = showDividers;
        row.onThird = start;
        row.position = colorToken;
        row.onFourth = accent;
        // Orders all the field writes above before the row reference is handed on, so any reader
        // that sees the row also sees its fields.
        VarHandle.storeStoreFence();
        ViewerToolbarPartsKt.OptionsPanel(row, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
