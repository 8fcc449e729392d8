package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The page dialogs' texts: kind 2 the offered page's title ([page] from 0), kind 3 the page dialog's title ([page] from 1), kind 4 its question. */
public final class PageText implements Function2 {
    public final byte kind;
    public int page;

    public PageText(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            if (kind == 4) {
                ViewerParts.redrawQuestion(page, composer, 0);
            } else {
                ViewerParts.pageTitle(kind == 2 ? page + 1 : page, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
