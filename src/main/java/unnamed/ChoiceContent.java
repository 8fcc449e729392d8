/*
 * Fills a single-choice segmented button row. Kind 1 hands the row scope, labels, selected index
 * and onSelect to ComposeCalls.ChoiceSegments, which checks the button at selected and reports a
 * click's index.
 */
package unnamed;

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ChoiceContent implements Function3 {
    public final byte kind;
    public List labels;
    public int selected;
    public Function1 onSelect;

    public ChoiceContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 1:
                // One segmented button per label in a single row.
                ComposeCalls.ChoiceSegments((SingleChoiceSegmentedButtonRowScope) scope, labels, selected, onSelect, (Composer) composer, 0);
                return Unit.INSTANCE;
            default:
                // Every kind but 1 throws and names the kind, so a wrongly built instance fails on
                // its first draw.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
