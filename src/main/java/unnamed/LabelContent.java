/*
 * Serves as a composable text slot. Each call looks up the annotations-delete string through the
 * given composer and shows it with ComposeCalls.Text, so nothing is kept between calls except the
 * kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import fr.drarotor.offlinemaptiles.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 21 (MapScreenKt.DELETE_ANNOTATIONS_TEXT): the text of ButtonRow's dialog. */
public final class LabelContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public LabelContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        ComposeCalls.Text(ComposeUtils3.stringResource(R.string.annotations_delete_text, composer), composer, 0);
        return Unit.INSTANCE;
    }
}
