/*
 * Invoking kind 0 renders drawer content. It casts its captured fields to the item list,
 * selection, title, alignment, three item callbacks and a dismiss callback, then passes them with
 * the Composer to Arrangement.drawerContent and returns Unit.
 */
package unnamed;

// Kind 0 of LastScreenLambda (drawer content), which nothing constructs; it waits here.

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LastScreenLambda implements Function2<Object, Object, Object> {
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Each captured field is cast to the type drawerContent expects in that argument
                // position, so a field of another type fails here with a ClassCastException.
                List<DrawerItem> items = (List<DrawerItem>) this.second;
                ItemIndex selection = (ItemIndex) this.third;
                String title = (String) this.context;
                ChannelHolder alignment = (ChannelHolder) this.first;
                Function1 onItemClick = (Function1) this.fourth;
                Function1 onItemAction = (Function1) this.fifth;
                Function1 onItemExtra = (Function1) this.extra;
                Function0 onDismiss = this.onDismiss;
                // The first invoke argument is the Composer; the second is the boxed changed-flags
                // integer.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Fixed changed flags are forwarded. The caller's value is only unboxed.
                Arrangement.drawerContent(items, selection, title, alignment, onItemClick, onItemAction, onItemExtra, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return result;
            }
        }
    }
}
