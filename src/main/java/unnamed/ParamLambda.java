/*
 * Function2 used as a composable body: invoke takes a Composer and an Integer, reads the three
 * captured fields and passes them to one of two composables chosen by kind, returning Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * kind 0 draws MapScreenKt.ButtonRow and any other kind AnnotationHelpers.SelectionBar (the
 * selection's count and actions), both with the same captured value and providers.
 */
public final class ParamLambda implements Function2
{
    public final byte kind;
    /**
     * first, value and second are set by the creator after construction and read again on each
     * invoke, so later writes take effect on the next call.
     */
    public Function0 first;
    public int value;
    public Function0 second;

    public ParamLambda(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2)
    {
        switch (this.kind)
        {
        case 0:
        {
            final int value = this.value;
            final Function0 first = this.first;
            final Function0 second = this.second;
            final Composer composer2 = (Composer) o;
            ((Integer) o2).getClass();
            // The Integer argument is only type-checked; the flags passed on are built from a
            // fixed constant, not from it.
            MapScreenKt.ButtonRow(
                    value,
                    first,
                    second,
                    composer2,
                    RecomposeScopeImplKt.updateChangedFlags(385));
            return Unit.INSTANCE;
        }
        default:
        {
            final int value2 = this.value;
            final Function0 first2 = this.first;
            final Function0 second2 = this.second;
            final Composer composer3 = (Composer) o;
            ((Integer) o2).getClass();
            AnnotationHelpers.SelectionBar(
                    value2,
                    first2,
                    second2,
                    composer3,
                    RecomposeScopeImplKt.updateChangedFlags(49));
            return Unit.INSTANCE;
        }
        }
    }
}
