package unnamed;

import androidx.compose.runtime.Composer;
import fr.drarotor.offlinemaptiles.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: the title of MapScreenKt.ButtonRow's dialog, "Delete <first> annotations?". */
public final class CountTitleLambdas implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public int first;

    public CountTitleLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        ComposeCalls.Text(ComposeUtils3.pluralStringResource(R.plurals.annotations_delete_title, this.first, new Object[]{this.first}, composer), composer, 0);
        return Unit.INSTANCE;
    }
}
