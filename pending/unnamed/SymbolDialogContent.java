/*
 * Holds a symbol dialog's settings in public fields and replays them as a Compose call: invoke
 * takes the Composer from its first argument and passes every field to
 * ScreenRenderer.symbolDialog, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
public final class SymbolDialogContent implements Function2 {
    public boolean flag;
    public Function0 onDismiss;
    public ComposableLambdaImpl theme;
    public Modifier shape;
    public boolean enabled;
    public ViewportConfig colors;
    public TypographyStyle typography;
    public InsetValues insets;
    public OptionList options;
    public short size;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only checked by casting it to Integer, so a null or non-Integer
        // value throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags always come from the fixed value 385, never from the caller's changed argument.
        int changedFlags = ComposeKeyFactory.changedFlags(385);
        // The composer and flags go between options and size, so this order differs from the field
        // order.
        ScreenRenderer.symbolDialog(this.flag, this.onDismiss, this.theme, this.shape, this.enabled, this.colors, this.typography, this.insets, this.options, composer, changedFlags, this.size);
        return Unit.INSTANCE;
    }
}
