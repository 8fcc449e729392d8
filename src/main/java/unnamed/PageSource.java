/*
 * Composable chip label that shows a ReportType as text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 4: the label of a report type's chip in the report's settings (ContentLambda3 kind 0). */
public final class PageSource implements Function2 {
    public final byte kind;
    public ReportType page;

    public PageSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // With bits 0-1 of changed at 2 and no forcing bit, the earlier text is kept.
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            // Shows the enum constant's declared name unchanged, so renaming a constant changes
            // what the chip reads.
            ComposeCalls.Text(this.page.name(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
