/*
 * Draws a row of fixed height 44 that shows a label and a value inside a rounded card, as a
 * restartable composable. The body is skipped when the composer allows it and neither argument has
 * changed. A restart block is then registered that can redraw it with the same two arguments.
 */
package unnamed;

// Members of SettingsComposables that nothing calls; they wait here.

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.lang.invoke.VarHandle;

public abstract class SettingsComposables {
    public static final void drawLabeledText(final ValueProvider label, final ValueProvider valueProvider, Composer composer, int i) {
        composer.startRestartGroup(161749754);
        // Bits record which arguments changed since the last composition
        int i2 = i | (composer.changed(label) ? 4 : 2) | (composer.changed(valueProvider) ? 32 : 16);
        // With both arguments unchanged, the masked flags equal 18 (16 + 2), so the first argument
        // is false and the body may be skipped.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            long j = MaterialTheme.onSurfaceColor(composer);
            Shape shape = ShapeTokens.rounded;
            long j2 = CheckEffect.toColor(0xAA000000L);
            Modifier row = ComponentsBuilder.buildRow(ModifierUtil.sized(IdentityModifier.INSTANCE, 44.0f), valueProvider, label);
            CardComponent.draw(row, shape, j2, j, 0.0f, 0.0f, UiHelpers.labelSlot, composer, 12583296, 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ItemParams itemParams = new ItemParams((byte) 1);
            itemParams.first = label;
            itemParams.second = valueProvider;
            // The fence orders the two field writes before the block is published to the restart
            // scope.
            VarHandle.storeStoreFence();
            endRestartGroup.block = itemParams;
        }
    }
}
