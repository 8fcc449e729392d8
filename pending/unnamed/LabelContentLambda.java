/*
 * Compose content lambda with three arguments whose kind byte selects the output. Kind 0 wraps
 * text in a ChildContent lambda and renders it through ContentBox for the given scope. Any other
 * kind draws text directly with TextComposable.Text. Both branches skip their work when the
 * composer reports that nothing they read has changed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LabelContentLambda
implements PointListener {
    public String text;
    public final byte kind;

    public LabelContentLambda(byte by) {
        this.kind = by;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (by) {
            case 0: {
                ContentScope contentScope = (ContentScope)object;
                Composer composer = (Composer)object2;
                int n2 = ((Number)object3).intValue();
                // When the low two bits leave the scope's change state unknown, the composer is
                // asked and 4 is ORed in if it changed, 2 if not; bit 8 selects an instance
                // comparison.
                if ((n2 & 6) == 0) {
                    n2 |= ((n2 & 8) == 0 ? composer.changed(contentScope) : composer.changedInstance(contentScope)) ? 4 : 2;
                }
                // shouldExecute gets the result of comparing flag bits 0x13 with 18, plus the low
                // bit; if it refuses, skip keeps the previous output.
                if (composer.shouldExecute((n2 & 0x13) != 18, n2 & 1)) {
                    String string2 = this.text;
                    ChildContent childContent = new ChildContent((byte)7);
                    childContent.text = string2;
                    VarHandle.storeStoreFence();
                    // Only the scope's change bits (n2 & 0xE) are forwarded to render, with a
                    // fixed high flag added.
                    ContentBox.render(contentScope, null, 0.0f, null, 0L, 0L, StateFlows.composableLambda(-999924215, childContent, composer), composer, n2 & 0xE | 0x30000000);
                } else {
                    composer.skip();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer)object2;
                int n3 = ((Number)object3).intValue();
                if (composer.shouldExecute((n3 & 0x11) != 16, n3 & 1)) {
                    TextComposable.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skip();
                }
                return unit;
            }
        }
    }
}
