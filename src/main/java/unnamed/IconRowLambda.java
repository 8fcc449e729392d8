package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 21: the bottom bar's button that closes the expanded annotation list (SettingsComposables.drawIconRow). */
public final class IconRowLambda implements Function2 {
    public final byte kind;
    public Function0 content;

    public IconRowLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ViewerToolbarPartsKt.CollapseButton(content, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
