/*
 * A restart lambda that calls SaveDocumentContent again with the arguments captured during the
 * first composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 0: recomposes DocumentSaveKt.SaveDocumentContent with the same arguments. */
public final class SaveContentRestart implements Function2 {
    public final byte kind;
    public boolean first;
    public Function0 second;
    public TileManifest third;
    public Function1 fourth;
    public Function1 fifth;

    public SaveContentRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The fields go in a different order than they are declared: third, first, fourth, second,
        // then fifth. The final 1 is the force bit, so the content always recomposes.
        DocumentSaveKt.SaveDocumentContent(this.third, this.first, this.fourth, this.second, this.fifth, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
