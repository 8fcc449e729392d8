/*
 * For kind 0, composes a layout node holding a page-navigation indicator and a "page of pages"
 * label whose page number is clamped. For kinds 2, 3 and every other value, stores two incoming
 * ints into the pages and current-page state objects. The same two MutableIntStateImpl fields
 * connect both roles: the setter kinds write them, and kind 0 reads whatever values they hold each
 * time it runs. Kind 0 also hands both state objects to a remembered PageActionHandler, which
 * keeps them for as long as that composition slot lives.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;

// Kinds 0, 2, 3 and the default of PageCountContent: nothing constructs them; they wait here.
public final class PageCountContent implements Function2 {
    @Override
    public final Object invoke(Object $this$Row, Object p1) {
        byte kind = this.kind;
        EmptyMarker empty = ComposerSentinels.empty;
        NodeConstructor constructor = ComposableFactory.constructor;
        EmptyModifier companion = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    MutableIntStateImpl mutableIntStateImpl = this.$pages;
                    MutableIntStateImpl mutableIntStateImpl2 = this.$currentPage;
                    Composer $composer2 = (Composer) $this$Row;
                    int $changed = (Integer) p1;
                    // The body runs only when shouldExecute agrees. It is told whether the low two
                    // bits of $changed differ from 2, and is given the lowest bit. If it declines,
                    // skipToGroupEnd keeps the earlier output for this group.
                    if ($composer2.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        ImageResult imageResult = ImageFactory.create(Arrangement.dp(8.0F), TextKeys.IMAGE_KEY, $composer2, 6);
                        int uniqueKey = Long.hashCode($composer2.compositionKey);
                        CompositionLocals panelRef = $composer2.getCompositionLocals();
                        Modifier stamped = ResourceUtil.resolveModifier($composer2, companion);
                        ClipboardHost.INSTANCE.getClass();
                        // A new node is built from the constructor only while the composer is
                        // inserting. On recomposition the existing node is reused. Either way, the
                        // setters below apply the measure policy, composition locals, key hash and
                        // modifier to the current node.
                        $composer2.startReusableNode();
                        if ($composer2.inserting) {
                            $composer2.createNode(constructor);
                        } else {
                            $composer2.useNode();
                        }
                        ComposeSetter.set(TextKeys.IMAGE_TAG, $composer2, imageResult);
                        ComposeSetter.set(TextKeys.PANEL_TAG, $composer2, panelRef);
                        Integer hash = uniqueKey;
                        ComposeSetter.set(TextKeys.HASH_TAG, $composer2, hash);
                        ComposeSetter.commit($composer2);
                        ComposeSetter.set(TextKeys.MODIFIER_TAG, $composer2, stamped);
                        // A page count of zero or below shows only a placeholder indicator. The
                        // two branches open replaceable groups with different keys so the composer
                        // never mixes their slots.
                        if (mutableIntStateImpl.get() > 0) {
                            $composer2.startReplaceableGroup(1079261725);
                            // The empty sentinel marks a fresh slot. The handler is then built
                            // once, bound to both state objects and stored. Later recompositions
                            // get the same instance back instead of a new one.
                            Object it$iv = $composer2.rememberedValue();
                            if (it$iv == empty) {
                                PageActionHandler previousClick = new PageActionHandler((byte) 0);
                                it$iv = previousClick;
                                previousClick.currentPage = mutableIntStateImpl2;
                                previousClick.pages = mutableIntStateImpl;
                                // The fence orders the two field stores before the handler is
                                // published into the slot table.
                                VarHandle.storeStoreFence();
                                $composer2.updateRememberedValue(it$iv);
                            }
                            ComposeAction previousClick2 = (ComposeAction) it$iv;
                            ModifierOperation defaultModifier = ScreenUtils.defaultModifier;
                            // This is a second remembered slot with the same pattern: the
                            // PlacerHolder kind 4 callback is created once and then passed to
                            // showIndicator on every run.
                            Object it$iv2 = $composer2.rememberedValue();
                            if (it$iv2 == empty) {
                                it$iv2 = new PlacerHolder((byte) 4);
                                $composer2.updateRememberedValue(it$iv2);
                            }
                            ProgressIndicators.showIndicator(previousClick2, defaultModifier, 0L, 0L, 0, 0.0F, (Function1) it$iv2, $composer2, 1572918);
                            // One is added to the stored page before the clamp. A stored 4 with 5
                            // pages shows 5 of 5. A stored 5 with 5 pages gives 6, which is cut
                            // back to 5.
                            int visiblePage = mutableIntStateImpl2.get() + 1;
                            int pageCount = mutableIntStateImpl.get();
                            // The shown page number never exceeds the page count
                            int i4;
                            if (visiblePage > pageCount) {
                                i4 = pageCount;
                            } else {
                                i4 = visiblePage;
                            }
                            Object[] objArr = new Object[]{i4, mutableIntStateImpl.get()};
                            String numberOfPagesFormatted = ComposeUtils3.getFormattedString(2131361850, objArr, $composer2);
                            TextComponents.Text(numberOfPagesFormatted, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 262142);
                            $composer2.endGroup(false);
                        } else {
                            $composer2.startReplaceableGroup(1079540074);
                            ProgressIndicators.placeholder(ScreenUtils.defaultModifier, 0L, 0L, 0, 0.0F, $composer2, 6);
                            $composer2.endGroup(false);
                        }
                        // Closes the node opened by startReusableNode. The inner replaceable
                        // groups were already closed with endGroup(false).
                        $composer2.endGroup(true);
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    MutableIntStateImpl mutableIntStateImpl = this.$pages;
                    MutableIntStateImpl mutableIntStateImpl2 = this.$currentPage;
                    // In the setter kind, the first argument becomes the page count and the second
                    // the current page. Both are unboxed from Integer, so any other argument type
                    // throws ClassCastException.
                    int intValue = (Integer) $this$Row;
                    int intValue1 = (Integer) p1;
                    mutableIntStateImpl.set(intValue);
                    mutableIntStateImpl2.set(intValue1);
                    return unit;
                }
            case 3:
                {
                    MutableIntStateImpl mutableIntStateImpl = this.$pages;
                    MutableIntStateImpl mutableIntStateImpl2 = this.$currentPage;
                    int intValue = (Integer) $this$Row;
                    int intValue1 = (Integer) p1;
                    ThemeValue theme = ThemeDefaults.current;
                    // Same order as kind 2: the page count is written first, then the current
                    // page.
                    mutableIntStateImpl.set(intValue);
                    mutableIntStateImpl2.set(intValue1);
                    return unit;
                }
            default:
                {
                    MutableIntStateImpl mutableIntStateImpl = this.$pages;
                    MutableIntStateImpl mutableIntStateImpl2 = this.$currentPage;
                    int intValue = (Integer) $this$Row;
                    int intValue1 = (Integer) p1;
                    ThemeValue theme = ThemeDefaults.current;
                    mutableIntStateImpl.set(intValue);
                    mutableIntStateImpl2.set(intValue1);
                    return unit;
                }
        }
    }
}
