package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SheetContent implements Function3 {
    public ViewerState importer;
    public List items;
    public String label;
    public Holder selectionState;
    public Placer onClick;
    public Placer onLongClick;
    public Function2 content;
    public ComposeAction primaryAction;
    public ComposeAction secondaryAction;
    public Holder itemsState;
    public Holder titleState;
    public Holder subtitleState;
    public Holder dateState;
    public Holder amountState;
    public Holder statusState;
    public Holder noteState;
    public Holder enabledState;
    public Holder detailState;

    /**
     * Builds a box holding either the item list or an empty state, then a row of four
     * PageCounter.a entries. Every field is copied to a local before use.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ComposerSlot initBlock = TextKeys.w;
        ComposerSlot update = TextKeys.z;
        ComposerSlot setDensity = TextKeys.x;
        ComposerSlot setViewConfiguration = TextKeys.y;
        List localItems = items;
        String localLabel = label;
        Placer localOnClick = onClick;
        Placer localOnLongClick = onLongClick;
        Function2 localContent = content;
        ValueProvider localItemsState = itemsState;
        ValueProvider localSelectionState = selectionState;
        ViewerState localImporter = importer;
        Holder localTitleState = titleState;
        Holder localSubtitleState = subtitleState;
        Holder localDateState = dateState;
        Holder localAmountState = amountState;
        Holder localStatusState = statusState;
        Holder localNoteState = noteState;
        Holder localEnabledState = enabledState;
        ComposeAction localPrimaryAction = primaryAction;
        ComposeAction localSecondaryAction = secondaryAction;
        Holder localDetailState = detailState;
        SheetScope sheetScope = (SheetScope) p1;
        mh0 $composer = (mh0) p2;
        int $changed = (Integer) p3;
        // A null scope throws NullPointerException here.
        sheetScope.getClass();
        // f decides these bits only when both bits of mask 6 are clear: $changed = 0 becomes 4
        // when f returns true, else 2.
        if ((6 & $changed) == 0) {
            $changed |= $composer.f(sheetScope) ? 4 : 2;
        }
        // The second argument is false only when $changed & 19 equals 18: $changed = 18 or 50
        // gives false, 16 or 19 gives true.
        if ($composer.O($changed & 1, ($changed & 19) != 18)) {
            yb0 fillModifier = ModifierUtil.c;
            Modifier scopedModifier = BoxComponents.A(fillModifier, sheetScope);
            b81 measurePolicy = Painter2.c(TextKeys.f, false);
            int boxKeyHash = Long.hashCode($composer.T);
            CompositionLocals boxLocals = $composer.l();
            Modifier boxModifier = ResourceUtil.K($composer, scopedModifier);
            at0 factory = ComposerEffects.W;
            // The same a0, k-or-k0 and four-setter sequence recurs for the column and the row
            // below, with the setters in this order.
            $composer.a0();
            if ($composer.S) {
                $composer.k(factory);
            } else {
                $composer.k0();
            }
            ComposeSetter.U(setViewConfiguration, $composer, measurePolicy);
            ComposeSetter.U(setDensity, $composer, boxLocals);
            HashUtils.t(boxKeyHash, $composer, update, $composer);
            ComposeSetter.U(initBlock, $composer, boxModifier);
            IdentityModifier base = IdentityModifier.a;
            v02 empty = iw.a;
            // Null items skip both the list and the empty state; only the row below follows.
            if (localItems == null) {
                $composer.X(-2005089238);
                $composer.p(false);
            } else {
                Collection resolved = (List) localItemsState.getValue();
                // && binds before ||, so content shows when the resolved list is non-null and
                // non-empty, or when the selection has entries. A null resolved list with an empty
                // selection falls to the empty state.
                if (resolved != null && !resolved.isEmpty() || !((LibraryTree) localSelectionState.getValue()).entries.isEmpty()) {
                    $composer.X(-2142862295);
                    LibraryTree selection = (LibraryTree) localSelectionState.getValue();
                    // folderPath ends as the first non-null location path among SelectableRef
                    // items that have a file, or null if there is none. Any item that is not a
                    // TileRef throws ClassCastException.
                    Iterator iterator = localItems.iterator();
                    String folderPath = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        TileRef next = (TileRef) iterator.next();
                        SelectableRef localRef = next instanceof SelectableRef ? (SelectableRef) next : null;
                        FileItem local = localRef != null ? localRef.file : null;
                        if (local != null) {
                            folderPath = local.location.path;
                            if (folderPath != null) {
                                break;
                            }
                        }
                    }
                    // These six lambdas are built only when L() returns iw.a and have no change
                    // check, so a different holder passed later is never captured into them.
                    Object leadingRemembered = $composer.L();
                    if (leadingRemembered == empty) {
                        ContentLambda1 leading = new ContentLambda1((byte) 2);
                        leading.state = localTitleState;
                        leadingRemembered = leading;
                        VarHandle.storeStoreFence();
                        $composer.h0(leading);
                    }
                    Function2 localLeadingLabel = (Function2) leadingRemembered;
                    Object pathRemembered = $composer.L();
                    if (pathRemembered == empty) {
                        ContentLambda2 pathLambda = new ContentLambda2((byte) 16);
                        pathLambda.state = localSubtitleState;
                        pathRemembered = pathLambda;
                        VarHandle.storeStoreFence();
                        $composer.h0(pathLambda);
                    }
                    Placer pathLabelProvider = (Placer) pathRemembered;
                    Object trailingRemembered = $composer.L();
                    if (trailingRemembered == empty) {
                        ContentLambda2 trailingLambda = new ContentLambda2((byte) 17);
                        trailingLambda.state = localDateState;
                        trailingRemembered = trailingLambda;
                        VarHandle.storeStoreFence();
                        $composer.h0(trailingLambda);
                    }
                    Placer trailingLabelProvider = (Placer) trailingRemembered;
                    Object statusRemembered = $composer.L();
                    if (statusRemembered == empty) {
                        ContentLambda2 statusLambda = new ContentLambda2((byte) 18);
                        statusLambda.state = localAmountState;
                        statusRemembered = statusLambda;
                        VarHandle.storeStoreFence();
                        $composer.h0(statusLambda);
                    }
                    Placer statusLabelProvider = (Placer) statusRemembered;
                    Object supportingRemembered = $composer.L();
                    if (supportingRemembered == empty) {
                        ContentLambda2 supportingLambda = new ContentLambda2((byte) 19);
                        supportingLambda.state = localStatusState;
                        supportingRemembered = supportingLambda;
                        VarHandle.storeStoreFence();
                        $composer.h0(supportingLambda);
                    }
                    Placer supportingLabelProvider = (Placer) supportingRemembered;
                    Object noteRemembered = $composer.L();
                    if (noteRemembered == empty) {
                        ContentLambda2 noteLambda = new ContentLambda2((byte) 20);
                        noteLambda.state = localNoteState;
                        noteRemembered = noteLambda;
                        VarHandle.storeStoreFence();
                        $composer.h0(noteLambda);
                    }
                    ComposeUtils.h(localItems, selection, localLabel, folderPath, localLeadingLabel, localOnClick, localOnLongClick, pathLabelProvider, trailingLabelProvider, statusLabelProvider, supportingLabelProvider, (Placer) noteRemembered, localContent, $composer, 918577152);
                    $composer.p(false);
                } else {
                    $composer.X(-2004997447);
                    Modifier m2 = BoxComponents.B(fillModifier, 24.0F);
                    nt columnPolicy = ImageFactory.a(j00.d, TextKeys.q, $composer, 0);
                    int columnKeyHash = Long.hashCode($composer.T);
                    CompositionLocals columnLocals = $composer.l();
                    Modifier columnModifier = ResourceUtil.K($composer, m2);
                    $composer.a0();
                    if ($composer.S) {
                        $composer.k(factory);
                    } else {
                        $composer.k0();
                    }
                    ComposeSetter.U(setViewConfiguration, $composer, columnPolicy);
                    ComposeSetter.U(setDensity, $composer, columnLocals);
                    HashUtils.t(columnKeyHash, $composer, update, $composer);
                    ComposeSetter.U(initBlock, $composer, columnModifier);
                    String emptyTitle = ComposeUtils3.N(2131362094, $composer);
                    f92 typography = nl2.a;
                    pg2.b(emptyTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ll2) $composer.j(typography)).h, $composer, 0, 0, 131070);
                    ComposeUtils3.e($composer, ModifierUtil.b(base, 4.0F));
                    String emptySubtitle = ComposeUtils3.N(2131362095, $composer);
                    LayoutNode2 bodyStyle = ((ll2) $composer.j(typography)).k;
                    pg2.b(emptySubtitle, null, ((bt) $composer.j(dt.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131066);
                    ComposeUtils3.e($composer, ModifierUtil.b(base, 16.0F));
                    // Unlike the lambdas above, the import action is also rebuilt whenever h
                    // reports the importer changed.
                    boolean importerChanged = $composer.h(localImporter);
                    Object importAction = $composer.L();
                    if (importerChanged || importAction == empty) {
                        importAction = new ViewerCommand(0, localImporter, ViewerState.class, "importSample", "importSample()V", 0, (byte) 16);
                        $composer.h0(importAction);
                    }
                    oi.n((ComposeAction) (eh0) importAction, null, false, null, null, null, null, $composer, 805306368);
                    $composer.p(true);
                    $composer.p(false);
                }
            }
            ol alignment = TextKeys.l;
            Modifier m4 = BoxComponents.F(vm.a.a(base, alignment), 16.0F, 0.0F, 0.0F, 24.0F, 6);
            RowMeasure rowPolicy = RowMeasurer.a(j00.G(4.0F), TextKeys.o, $composer, 6);
            int rowKeyHash = Long.hashCode($composer.T);
            CompositionLocals rowLocals = $composer.l();
            Modifier rowModifier = ResourceUtil.K($composer, m4);
            $composer.a0();
            if ($composer.S) {
                $composer.k(factory);
            } else {
                $composer.k0();
            }
            ComposeSetter.U(setViewConfiguration, $composer, rowPolicy);
            ComposeSetter.U(setDensity, $composer, rowLocals);
            HashUtils.t(rowKeyHash, $composer, update, $composer);
            ComposeSetter.U(initBlock, $composer, rowModifier);
            String cancelLabel = ComposeUtils3.N(2131361868, $composer);
            // All four row lambdas capture the title holder and, like the list lambdas, are built
            // only once.
            Object cancelBlock = $composer.L();
            if (cancelBlock == empty) {
                ContentLambda2 cancelLambda = new ContentLambda2((byte) 21);
                cancelLambda.state = localTitleState;
                cancelBlock = cancelLambda;
                VarHandle.storeStoreFence();
                $composer.h0(cancelLambda);
            }
            Modifier cancelModifier = MapScreenKt.B(base, (Placer) cancelBlock);
            // The enabled action is rebuilt when the enabled holder changes; the detail action
            // below has no such check.
            boolean enabledChanged = $composer.f(localEnabledState);
            Object enabledAction = $composer.L();
            if (enabledChanged || enabledAction == empty) {
                ContentLambda3 enabledLambda = new ContentLambda3((byte) 26);
                enabledLambda.state = localEnabledState;
                enabledAction = enabledLambda;
                VarHandle.storeStoreFence();
                $composer.h0(enabledLambda);
            }
            PageCounter.a(2130968601, cancelLabel, cancelModifier, (ComposeAction) enabledAction, $composer, 384);
            String primaryLabel = ComposeUtils3.N(2131361880, $composer);
            Object primaryBlock = $composer.L();
            if (primaryBlock == empty) {
                ContentLambda2 primaryLambda = new ContentLambda2((byte) 22);
                primaryLambda.state = localTitleState;
                primaryBlock = primaryLambda;
                VarHandle.storeStoreFence();
                $composer.h0(primaryLambda);
            }
            PageCounter.a(2130968619, primaryLabel, MapScreenKt.B(base, (Placer) primaryBlock), localPrimaryAction, $composer, 384);
            String clip = ComposeUtils3.N(2131361855, $composer);
            Object secondaryBlock = $composer.L();
            if (secondaryBlock == empty) {
                ContentLambda2 secondaryLambda = new ContentLambda2((byte) 23);
                secondaryLambda.state = localTitleState;
                secondaryBlock = secondaryLambda;
                VarHandle.storeStoreFence();
                $composer.h0(secondaryLambda);
            }
            PageCounter.a(2130968603, clip, MapScreenKt.B(base, (Placer) secondaryBlock), localSecondaryAction, $composer, 384);
            String openLabel = ComposeUtils3.N(2131361926, $composer);
            Object openBlock = $composer.L();
            if (openBlock == empty) {
                ContentLambda2 openLambda = new ContentLambda2((byte) 15);
                openLambda.state = localTitleState;
                openBlock = openLambda;
                VarHandle.storeStoreFence();
                $composer.h0(openLambda);
            }
            Modifier openModifier = MapScreenKt.B(base, (Placer) openBlock);
            Object detailAction = $composer.L();
            if (detailAction == empty) {
                ContentLambda3 detailLambda = new ContentLambda3((byte) 25);
                detailLambda.state = localDetailState;
                detailAction = detailLambda;
                VarHandle.storeStoreFence();
                $composer.h0(detailLambda);
            }
            PageCounter.a(2130968590, openLabel, openModifier, (ComposeAction) detailAction, $composer, 3456);
            // One p(true) each for the row and the box opened by a0 above.
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.R();
        }
        return Unit.INSTANCE;
    }
}
