package unnamed;

/**
 * kind 0 draws ButtonRow and any other kind draws CountLabel, both with the same captured value
 * and providers.
 */
public final class ParamLambda implements BitmapRenderer
{
    public final byte kind;
    public ValueProvider first;
    public int value;
    public ValueProvider second;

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
            final ValueProvider first = this.first;
            final ValueProvider second = this.second;
            final Composer2 composer2 = (Composer2) o;
            ((Integer) o2).getClass();
            // o2 is only checked to be an Integer, and fixed flags are passed instead: 385 here
            // and 49 below.
            MapScreenKt.ButtonRow(
                    value,
                    first,
                    second,
                    composer2,
                    ComposeKeyFactory.updateChangedFlags(385));
            return Unit.INSTANCE;
        }
        default:
        {
            final int value2 = this.value;
            final ValueProvider first2 = this.first;
            final ValueProvider second2 = this.second;
            final Composer2 composer3 = (Composer2) o;
            ((Integer) o2).getClass();
            MapScreenKt.CountLabel(
                    value2,
                    first2,
                    second2,
                    composer3,
                    ComposeKeyFactory.updateChangedFlags(49));
            return Unit.INSTANCE;
        }
        }
    }
}
