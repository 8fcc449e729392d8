/*
 * Composable function object called with a Composer2 and an int of change flags. Kind 0 renders
 * optionalContent, if set, inside its own group and then content. Any other kind copies both slots
 * into a new kind-0 instance and passes it to ContentHost.show as a composable lambda. Both kinds
 * skip the group when shouldRun says no work is needed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ComposableLambda implements BitmapRenderer {
    public final byte kind;

    public ColorScheme2 optionalContent;

    public ColorScheme2 content;

    public ComposableLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        um2 unit = um2.a;
        byte b = this.kind;
        switch (b) {
            case 0:
                Composer2 composer = (Composer2) obj;
                int intValue = ((Number) obj2).intValue();
                // The two low flag bits feed shouldRun; when they equal 2, false is passed as the
                // second argument.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    Integer num = 0;
                    ColorScheme2 optional = this.optionalContent;
                    if (optional == null) {
                        // Separate group keys for the absent and present cases keep the two
                        // branches' groups distinct; either one is closed by the endGroup below.
                        composer.startGroup(-1102039173);
                    } else {
                        composer.startGroup(795734342);
                        optional.invoke((Composer2) composer, (Integer) num);
                    }
                    composer.endGroup(false);
                    this.content.invoke((Composer2) composer, (Integer) num);
                } else {
                    composer.skipGroup();
                }
                return unit;
            default:
                Composer2 composer2 = (Composer2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Placement placement = ContentHost.defaultPlacement;
                    ColorScheme2 optional2 = this.optionalContent;
                    ColorScheme2 main = this.content;
                    ComposableLambda inner = new ComposableLambda((byte) 0);
                    inner.optionalContent = optional2;
                    inner.content = main;
                    // Makes the field writes to inner visible before inner is handed to other
                    // code.
                    VarHandle.storeStoreFence();
                    ContentHost.show(CoroutineUtil.composableLambda(-459506658, inner, (Composer2) composer2), (Composer2) composer2, 438);
                } else {
                    composer2.skipGroup();
                }
                return unit;
        }
    }
}
