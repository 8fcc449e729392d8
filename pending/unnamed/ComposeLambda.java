/*
 * A three-argument composable body that renders the stored label in one of two ways, chosen by
 * kind. Kind 0 builds a ScopeLayouts layout whose content is a remembered lambda carrying the
 * label. Any other kind emits the label as plain text. Both branches follow the composer's skip
 * protocol: read the changed bits, let the composer decide whether to run, and call R to skip
 * otherwise. Both return the unit value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ComposeLambda implements ug0 {
    public String label;
    public final byte kind;

    public ComposeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(Object first, Object second, Object third) {
        byte kind = this.kind;
        um2 unit = um2.a;
        switch (kind) {
            case 0:
                ContentScope scope = (ContentScope) first;
                mh0 composer = (mh0) second;
                int changed = ((Number) third).intValue();
                // When the low two bits carry no change information for the scope, the composer is
                // asked, using h if bit 8 is set and f otherwise. The result is recorded as 4 for
                // changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : 2;
                }
                // The composer gets bit 1 together with whether the bits under mask 19 differ from
                // 18. It runs the body only when it returns true.
                if (composer.O(changed & 1, (changed & 19) != 18)) {
                    String label = this.label;
                    ContentLambdas contentLambdas = new ContentLambdas((byte) 7);
                    contentLambdas.text = label;
                    VarHandle.storeStoreFence();
                    // The scope's own change bits under mask 14 are forwarded to render, combined
                    // with a fixed flag value.
                    ScopeLayouts.render(scope, null, 0.0f, null, 0L, 0L, CoroutineUtil.rememberLambda(-999924215, contentLambdas, composer), composer, (changed & 14) | 805306368);
                    break;
                } else {
                    composer.R();
                    break;
                }
            default:
                ItemScope itemScope = (ItemScope) first;
                mh0 itemComposer = (mh0) second;
                int itemChanged = ((Number) third).intValue();
                // The item scope is never read here, so only the bits under mask 17 and bit 1
                // decide whether the text is emitted.
                if (itemComposer.O(1 & itemChanged, (itemChanged & 17) != 16)) {
                    TextViews.text(this.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, itemComposer, 0, 0, 262142);
                    break;
                } else {
                    itemComposer.R();
                    break;
                }
        }
        return unit;
    }
}
