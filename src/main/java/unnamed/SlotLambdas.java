/*
 * A composable content slot for a button row that draws one text label, with its string resource
 * picked by kind, and skips when the composer reports nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import fr.drarotor.offlinemaptiles.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The about screen's button contents (ComposeUtils.keyedLambda3 to 7, the buttons of ComposeLambda2
 * kind 0), each a Text with its label: kind 4 feedback, 5 support, 6 privacy, 7 legal, 8 licence.
 */
public final class SlotLambdas implements Function3 {
    public final byte kind;

    public SlotLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        // The body runs unless bit 4 of the change flags is set while bit 0 is clear. With flags
        // 16, masking gives 16, so it skips. With flags 17, masking gives 17, so it runs.
        if (c.shouldExecute((flags & 17) != 16, flags & 1)) {
            int label;
            switch (this.kind) {
                case 4: label = R.string.about_feedback_label; break;
                case 5: label = R.string.about_support_label; break;
                case 6: label = R.string.about_privacy_label; break;
                case 7: label = R.string.about_legal_label; break;
                // Any kind outside 4 to 7 lands here, so kind 8 and any unknown kind show the
                // licence label.
                default: label = R.string.about_licence_label; break;
            }
            ComposeCalls.Text(ComposeUtils3.stringResource(label, c), c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
