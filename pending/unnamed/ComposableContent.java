package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Composable content lambdas; the kind selects which one runs.
public final class ComposableContent implements ComposableFunction3 {
    public final byte kind;
    public Object captured1;
    public Object captured2;
    public Object captured3;
    public Object captured4;
    public Object captured5;

    public ComposableContent(byte kind) {
        this.kind = kind;
    }

    /**
     * kind picks the content and the captured1..captured5 fields are cast to its types. An enum
     * ordinal with no case calls Logger.l() and returns null instead of Unit.a.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object rawChanged) {
        Composer2 c = (Composer2) composerObj;
        int changed = (Integer) rawChanged;
        switch (kind) {
            case 0:
                ValueProvider valueProvider = (ValueProvider) captured1;
                String entryId = (String) captured2;
                Long size = (Long) captured3;
                TileManifest manifest = (TileManifest) captured4;
                Context application = (Context) captured5;
                RowScope rowCtx = (RowScope) scope;
                rowCtx.getClass();
                int rowMask = changed;
                // The body runs only when c.O accepts these flags; otherwise c.R() runs. Example:
                // changed = 16 gives bit 0 = 0 and (16 & 0x11) != 16 false.
                if (c.O(rowMask & 1, (rowMask & 0x11) != 16)) {
                    Modifier2 padded = BoxComponents.B(IdentityModifier.a, 16.0F);
                    ColumnPolicy listPolicy = LayoutUtils.a(Dimensions.G(10.0F), TextKeys.q, c, 6);
                    // This sequence repeats for each layout node below: hash, locals, modifier,
                    // c.a0(), then create or reuse by c.S, then the setters in this order. Keep
                    // the order when copying it.
                    int hash = Long.hashCode(c.T);
                    CompositionLocals local = c.l();
                    Modifier2 nodeModifier = ResourceUtil.K(c, padded);
                    ComposeNode.b.getClass();
                    c.a0();
                    if (c.S) c.k(ComposerEffects.W);
                    else c.k0();
                    ComposeSetter.U(TextKeys.y, c, listPolicy);
                    ComposeSetter.U(TextKeys.x, c, local);
                    Integer hashKey = hash;
                    ComposeSetter.U(TextKeys.z, c, hashKey);
                    ComposeSetter.O(c);
                    ComposeSetter.U(TextKeys.w, c, nodeModifier);

                    Transfer fill = ModifierUtil.a;
                    Modifier2 clipped = ComposeUtils3.r(ModifierUtil.d(fill, 48.0F, 0.0F, 2), false, null,
                            HorizontalAlignment.a(0), valueProvider, 11);
                    RowPolicy rowPolicy = RowPolicies.a(Dimensions.G(12.0F), TextKeys.p, c, 54);
                    int hash2 = Long.hashCode(c.T);
                    CompositionLocals local2 = c.l();
                    Modifier2 nodeModifier2 = ResourceUtil.K(c, clipped);
                    c.a0();
                    if (c.S) c.k(ComposerEffects.W);
                    else c.k0();
                    ComposeSetter.U(TextKeys.y, c, rowPolicy);
                    ComposeSetter.U(TextKeys.x, c, local2);
                    CompositeKeys.t(hash2, c, TextKeys.z, c);
                    ComposeSetter.U(TextKeys.w, c, nodeModifier2);

                    ValueProviderTextLabel.l(StringResources.N(2131362002, c), manifest.b, new WeightElement(1.0F, true), c, 0);
                    IconViews.b(OverlapUtils.H(2130968594, 0, c), StringResources.N(2131362172, c),
                            ModifierUtil.f(IdentityModifier.a, 20.0F), ((ColorPalette) c.j(PaletteLocals.a)).s, c, 392, 0);

                    // Ends the header row. The id and size rows below sit in the outer column, not
                    // the row.
                    c.p(true);

                    ValueProviderTextLabel.l(StringResources.N(2131362001, c), entryId, fill, c, 384);

                    String sizeTitle = StringResources.N(2131362003, c);
                    String sizeText;
                    // A null size shows an ellipsis. Otherwise Formatter renders the byte count,
                    // so 1536 bytes shows about 1.5 kB depending on locale.
                    if (size != null) {
                        long bytes = size.longValue();
                        sizeText = Formatter.formatFileSize(application, bytes);
                    } else {
                        sizeText = "…";
                    }
                    ValueProviderTextLabel.l(sizeTitle, sizeText, fill, c, 384);

                    // Matches the outer column opened above; the earlier c.p(true) matched the
                    // row.
                    c.p(true);
                } else c.R();
                return Unit.a;
            case 1:
                ObservableValue loadState = (Holder) captured2;
                ViewerPreferences preferences = (ViewerPreferences) captured3;
                ValueProvider onPlayPause = (ValueProvider) captured1;
                Handler appHandler = (Handler) captured4;
                SuspendingLoader loader = (SuspendingLoader) captured5;
                PaddingInsets padding = (PaddingInsets) scope;
                padding.getClass();
                int actionsMask = changed;
                // The padding's change bits are computed here only when the caller passed 0 in
                // bits 1-2. The result is 4 if c.f reports a change and 2 if not.
                if ((actionsMask & 6) == 0) actionsMask |= c.f(padding) ? 4 : 2;
                if (c.O(actionsMask & 1, (actionsMask & 0x13) != 18)) {
                    ScrollPosition scroll = ComposeUtils3.J(c);
                    GenderState current = (GenderState) loadState.getValue();
                    boolean changedKey = c.f(scroll);
                    Object cur = c.L();
                    // The lambda is rebuilt only when scroll changed or c.L() yields
                    // ComposerSentinels.a; otherwise the stored one is reused.
                    if (changedKey || cur == ComposerSentinels.a) {
                        cur = new EffectLambda(scroll, null, (byte) 10);
                        c.h0(cur);
                    }
                    ComposeUtils3.e((BinaryFunction) cur, c, current);

                    Modifier2 tiles = Dimensions.n();
                    Transfer vertical = ModifierUtil.c;
                    // The box fills the tiles modifier combined with the vertical transfer and is
                    // inset by the scope's padding.
                    Modifier2 entryAlign = BoxComponents.A(tiles.d(vertical), padding);
                    MeasurePolicy menuPolicy = BoxLayouts.c(TextKeys.f, false);

                    int hash3 = Long.hashCode(c.T);
                    CompositionLocals local3 = c.l();
                    Modifier2 menuModifier = ResourceUtil.K(c, entryAlign);
                    ComposeNode.b.getClass();
                    c.a0();
                    if (c.S) c.k(ComposerEffects.W);
                    else c.k0();
                    ComposeSetter.U(TextKeys.y, c, menuPolicy);
                    ComposeSetter.U(TextKeys.x, c, local3);
                    Integer hashKey3 = hash3;
                    ComposeSetter.U(TextKeys.z, c, hashKey3);
                    ComposeSetter.O(c);
                    ComposeSetter.U(TextKeys.w, c, menuModifier);

                    Modifier2 colMod = BoxComponents.B(ComposeUtils3.Q(vertical, scroll), 16.0F);
                    ColumnPolicy columnSpec = LayoutUtils.a(Dimensions.G(8.0F), TextKeys.q, c, 6);
                    int hash4 = Long.hashCode(c.T);
                    CompositionLocals local4 = c.l();
                    Modifier2 columnModifier = ResourceUtil.K(c, colMod);
                    c.a0();
                    if (c.S) c.k(ComposerEffects.W);
                    else c.k0();
                    ComposeSetter.U(TextKeys.y, c, columnSpec);
                    ComposeSetter.U(TextKeys.x, c, local4);
                    CompositeKeys.t(hash4, c, TextKeys.z, c);
                    ComposeSetter.U(TextKeys.w, c, columnModifier);

                    // Each state branch passes its own constant to c.X and ends with c.p(false).
                    // Keep the constants distinct and the pairing intact when adding a state.
                    int stateOrdinal = ((GenderState) loadState.getValue()).ordinal();
                    if (stateOrdinal != 0) {
                        if (stateOrdinal != 1) {
                            if (stateOrdinal != 2) {
                                if (stateOrdinal != 3) {
                                    if (stateOrdinal != 4) {
                                        // Ordinal 5 or above is treated as unknown: Logger.l()
                                        // runs and the lambda returns null before the enclosing
                                        // c.p(true) calls.
                                        c.X(611353560);
                                        c.p(false);
                                        Logger.l();
                                        return null;
                                    }
                                    c.X(611369573);
                                    ContentLambda errCb = new ContentLambda((byte) 7);
                                    errCb.f = loader;
                                    // Fences like this one publish the captured field before the
                                    // callback is handed to the composer.
                                    VarHandle.storeStoreFence();
                                    UiHelpers.m(ArrayWriter2.i0(1999744229, errCb, c), c, 6);
                                    c.p(false);
                                } else {
                                    c.X(611363031);
                                    ContentLambda downloadCb = new ContentLambda((byte) 6);
                                    downloadCb.f = appHandler;
                                    VarHandle.storeStoreFence();
                                    UiHelpers.m(ArrayWriter2.i0(-1823225658, downloadCb, c), c, 6);
                                    c.p(false);
                                }
                            } else {
                                c.X(611360467);
                                UiHelpers.o(preferences, c, 8);
                                c.p(false);
                            }
                        } else {
                            c.X(611357446);
                            UiHelpers.d(preferences, onPlayPause, c, 8);
                            c.p(false);
                        }
                    } else {
                        c.X(611354964);
                        UiHelpers.f(preferences, c, 8);
                        c.p(false);
                    }

                    // The first c.p(true) matches the column and the second matches the box.
                    // MapScreenKt.o is placed between them, inside the box but after the column.
                    c.p(true);

                    MapScreenKt.o(scroll.c(), 0L, 0L, c, 6, 6);
                    c.p(true);
                } else c.R();
                return Unit.a;
            case 2:
                ViewerPreferences settingsModel = (ViewerPreferences) captured1;
                AppLanguage language = (AppLanguage) captured2;
                Context appCtx = (Context) captured5;
                ObservableValue displayState = (Holder) captured3;
                ObservableValue sortState = (Holder) captured4;
                RowScope columnScope = (RowScope) scope;
                columnScope.getClass();
                int colMask = changed;
                if (c.O(colMask & 1, (colMask & 0x11) != 16)) {
                    String positiveText = StringResources.N(2131362137, c);
                    // c.X(-392933354) brackets the label loop only; c.p(false) at the loop's exit
                    // closes it before the selection is computed.
                    c.X(-392933354);
                    EntryList displayEntries = DisplayOption.j;
                    ArrayList itemLabels = new ArrayList<>(CollectionsKt.s0(displayEntries, 10));
                    Iterator it = displayEntries.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            c.p(false);
                            // indexOf returns -1 when the current value is not in DisplayOption.j,
                            // and that -1 is passed through as the selection.
                            int selection = DisplayOption.j.indexOf((DisplayOption) displayState.getValue());
                            boolean keyChanged = c.h(settingsModel);
                            Object listener = c.L();
                            // The callback is keyed on settingsModel alone. A change in
                            // displayState does not rebuild it.
                            if (keyChanged || listener == ComposerSentinels.a) {
                                ChoiceCallback l = new ChoiceCallback((byte) 1);
                                listener = l;
                                l.f = settingsModel;
                                VarHandle.storeStoreFence();
                                c.h0(listener);
                            }
                            ValueProviderTextLabel.r(2130968591, positiveText, itemLabels, selection, (ActionLambda) listener, null, c, 0, 32);
                            break;
                        }
                        int resId;
                        // Every DisplayOption needs a case here. An unmapped ordinal calls
                        // Logger.l() and ends the whole lambda with null.
                        switch (((DisplayOption) it.next()).ordinal()) {
                            case 0:
                                resId = 2131362124;
                                break;
                            case 1:
                                resId = 2131362138;
                                break;
                            case 2:
                                resId = 2131362139;
                                break;
                            case 3:
                                resId = 2131362140;
                                break;
                            default:
                                Logger.l();
                                return null;
                        }
                        itemLabels.add(StringResources.N(resId, c));
                    }
                    String languageLabel = StringResources.N(2131362131, c);
                    c.X(-392911735);
                    EntryList languageValues = AppLanguage.i;
                    ArrayList languageLabels = new ArrayList<>(CollectionsKt.s0(languageValues, 10));
                    Iterator itLang = languageValues.iterator();
                    while (itLang.hasNext()) {
                        String label;
                        switch (((AppLanguage) itLang.next()).ordinal()) {
                            case 0:
                                // Each language case passes its own constant to c.X and calls
                                // c.p(false) before leaving. The default case does the same before
                                // Logger.l().
                                c.X(168356501);
                                label = StringResources.N(2131362124, c);
                                c.p(false);
                                break;
                            case 1:
                                c.X(-651274271);
                                // Only ordinal 0 is read from resources; the other two labels are
                                // fixed strings and are not translated.
                                label = "Français";
                                c.p(false);
                                break;
                            case 2:
                                c.X(985205429);
                                label = "English";
                                c.p(false);
                                break;
                            default:
                                c.X(168354830);
                                c.p(false);
                                Logger.l();
                                return null;
                        }
                        languageLabels.add(label);
                    }
                    c.p(false);
                    // A language missing from AppLanguage.i yields -1 here.
                    int languageSelection = AppLanguage.i.indexOf(language);
                    boolean langChanged = c.h(appCtx);
                    Object langListener = c.L();
                    // The callback is rebuilt only when c.h(appCtx) reports a change or the slot
                    // holds ComposerSentinels.a. It captures both language and appCtx.
                    if (langChanged || langListener == ComposerSentinels.a) {
                        CallbackLambda q = new CallbackLambda((byte) 13);
                        langListener = q;
                        q.f = language;
                        q.g = appCtx;
                        VarHandle.storeStoreFence();
                        c.h0(langListener);
                    }
                    ValueProviderTextLabel.r(2130968605, languageLabel, languageLabels, languageSelection, (ActionLambda) langListener, null, c, 0, 32);

                    String sortLabel = StringResources.N(2131362147, c);
                    c.X(-392885788);
                    EntryList sortValues = SortOrder.i;
                    ArrayList sortLabels = new ArrayList<>(CollectionsKt.s0(sortValues, 10));
                    Iterator itSort = sortValues.iterator();
                    while (itSort.hasNext()) {
                        int resId2;
                        // The resource ids are not in ordinal order: ordinal 0 uses ...149 and
                        // ordinal 1 uses ...148.
                        switch (((SortOrder) itSort.next()).ordinal()) {
                            case 0:
                                resId2 = 2131362149;
                                break;
                            case 1:
                                resId2 = 2131362148;
                                break;
                            case 2:
                                resId2 = 2131362150;
                                break;
                            default:
                                Logger.l();
                                return null;
                        }
                        sortLabels.add(StringResources.N(resId2, c));
                    }
                    c.p(false);
                    int sortSelection = SortOrder.i.indexOf((SortOrder) sortState.getValue());
                    boolean sortChanged = c.h(settingsModel);
                    Object sortListener = c.L();
                    // sortState is not part of the key, so this callback is reused across sort
                    // changes while settingsModel is unchanged.
                    if (sortChanged || sortListener == ComposerSentinels.a) {
                        ChoiceCallback l = new ChoiceCallback((byte) 2);
                        sortListener = l;
                        l.f = settingsModel;
                        VarHandle.storeStoreFence();
                        c.h0(sortListener);
                    }
                    ValueProviderTextLabel.r(2130968625, sortLabel, sortLabels, sortSelection, (ActionLambda) sortListener, null, c, 0, 32);
                } else c.R();
                return Unit.a;
            default:
                Holder pulse = (Holder) captured1;
                Holder showOnboarding = (Holder) captured2;
                ObservableValue onboardingDone = (Holder) captured3;
                ActionLambda onboardingContent = (ActionLambda) captured4;
                MutableIntStateImpl pageCount = (MutableIntStateImpl) captured5;
                OverlayScope overlay = (OverlayScope) scope;
                overlay.getClass();
                int scrollMask = changed;
                // Same rule as the case above: the overlay's change bits are filled in only when
                // the caller left bits 1-2 at 0.
                if ((scrollMask & 6) == 0) scrollMask |= c.f(overlay) ? 4 : 2;
                if (c.O(scrollMask & 1, (scrollMask & 0x13) != 18)) {
                    Object onboardingCursor = c.L();
                    // No key is checked, so the factory made on first composition keeps its pulse
                    // holder from then on.
                    if (onboardingCursor == ComposerSentinels.a) {
                        StateLambda cursorFactory = new StateLambda((byte) 23);
                        onboardingCursor = cursorFactory;
                        cursorFactory.f = pulse;
                        VarHandle.storeStoreFence();
                        c.h0(onboardingCursor);
                    }
                    // The overlay's change bits (mask 0xe) are passed through, and 0x30 is OR'd in
                    // for the second argument.
                    MapScreenKt.g(overlay, (ValueProvider) onboardingCursor, c, (scrollMask & 0xe) | 0x30);
                    PendingSelection onboardingCard = (PendingSelection) showOnboarding.getValue();
                    // A pending card counts only while its c list equals the current
                    // onboardingDone list. Otherwise it is treated as absent.
                    if (onboardingCard != null) {
                        PendingSelection candidate = onboardingCard;
                        List checked = (List) onboardingDone.getValue();
                        if (!candidate.c.equals(checked)) candidate = null;
                        onboardingCard = candidate;
                    }
                    if (onboardingCard == null) {
                        // The absent and present branches use adjacent but distinct c.X constants,
                        // 328641919 and 328641920.
                        c.X(328641919);
                        c.p(false);
                    } else {
                        c.X(328641920);
                        String primaryButtonLabel = StringResources.N(2131362123, c);
                        // Using | instead of || means both checks run on every pass, even when the
                        // first already reports a change.
                        boolean changedState = c.h(onboardingCard) | c.f(onboardingContent);
                        Object dismissCallback = c.L();
                        if (changedState || dismissCallback == ComposerSentinels.a) {
                            CapturingLambda lambda = new CapturingLambda((byte) 2);
                            dismissCallback = lambda;
                            lambda.f = onboardingCard;
                            lambda.g = onboardingContent;
                            lambda.h = onboardingDone;
                            lambda.i = pageCount;
                            lambda.j = showOnboarding;
                            VarHandle.storeStoreFence();
                            c.h0(dismissCallback);
                        }
                        Object callback = dismissCallback;
                        Object cursor2 = c.L();
                        // Remembered once with no key, like the cursor above: later showOnboarding
                        // values are read through the same holder.
                        if (cursor2 == ComposerSentinels.a) {
                            StateLambda cursorFactory = new StateLambda((byte) 24);
                            cursor2 = cursorFactory;
                            cursorFactory.f = showOnboarding;
                            VarHandle.storeStoreFence();
                            c.h0(cursor2);
                        }
                        ValueProvider primaryCursor = (ValueProvider) cursor2;
                        // Flags combine the overlay's bits with 0xc00 for the later arguments.
                        ActionPrompt.e(overlay, primaryButtonLabel, (ValueProvider) callback, primaryCursor, c, (scrollMask & 0xe) | 0xc00);
                        c.p(false);
                    }
                } else c.R();
                return Unit.a;
        }
    }
}
