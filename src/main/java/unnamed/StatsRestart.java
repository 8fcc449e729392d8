package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composes UiHelpers.StatsHeader again with its arguments. */
public final class StatsRestart implements Function2 {
    public String collections;
    public long tiles;
    public long coverage;
    public ArrayList summaries;

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiHelpers.StatsHeader(collections, tiles, coverage, summaries, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
