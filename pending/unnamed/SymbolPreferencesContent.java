package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference column: a recent-symbols count, then cards for show-recent, long-press, text size and
 * notes, each writing through ViewerPreferences.
 */
public final class SymbolPreferencesContent implements ComposableFunction3 {
    public Context context;
    public ValueProvider onChange;
    public ViewerPreferences settings;
    public MutableStateHolder recentSymbols;
    public MutableStateHolder showRecent;
    public MutableStateHolder longPressMs;
    public MutableStateHolder textSize;
    public MutableStateHolder symbolNotes;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer2 composer = (Composer2) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The count shown is the loaded default-kind entries, filtered by the recent symbols
            // list.
            ComposeUtils2.pageCountLabel(ItemIndex.filterByTags(ItemIndex.defaultKind.load(this.context), (List) this.recentSymbols.getValue()).size(), this.onChange, composer, 48);
            String showRecentTitle = ComposeUtils3.stringResource(2131362144, composer);
            String showRecentSummary = ComposeUtils3.stringResource(2131362146, composer);
            String showRecentDetail = ComposeUtils3.stringResource(2131362145, composer);
            boolean showRecentValue = (Boolean) this.showRecent.getValue();
            // The setter action is rebuilt only when settings changes or nothing is remembered
            // yet. Each block reads the next remembered value in turn, so the blocks must keep
            // their order.
            boolean settingsChanged = composer.changed(this.settings);
            Object showRecentAction = composer.rememberedValue();
            if (settingsChanged || showRecentAction == PdfShareExporter.EMPTY) {
                showRecentAction = new ActionDispatcher3(1, this.settings, ViewerPreferences.class, "setShowRecentSymbols", "setShowRecentSymbols(Z)V", 0, (byte) 9);
                composer.updateRememberedValue(showRecentAction);
            }
            ComposeUtils2.settingsCard(2130968626, showRecentTitle, showRecentSummary, showRecentDetail, showRecentValue, (UnaryAction) showRecentAction, composer, 0);
            int longPressValue = ((Number) this.longPressMs.getValue()).intValue();
            boolean settingsChangedForLongPress = composer.changed(this.settings);
            Object longPressAction = composer.rememberedValue();
            if (settingsChangedForLongPress || longPressAction == PdfShareExporter.EMPTY) {
                ActionDispatcher3 longPressDispatcher = new ActionDispatcher3(1, this.settings, ViewerPreferences.class, "setLongPressMs", "setLongPressMs(I)V", 0, (byte) 10);
                composer.updateRememberedValue(longPressDispatcher);
                longPressAction = longPressDispatcher;
            }
            ComposeUtils2.scaleSlider(longPressValue, (UnaryAction) longPressAction, composer, 0);
            String textSizeTitle = ComposeUtils3.stringResource(2131362164, composer);
            // The label lookups run inside their own replace group.
            composer.startReplaceGroup(1971087960);
            // List order is the order handed to sectionHeader together with textSizeValue.
            Iterable sizeLabelIds = CollectionsKt.listOf(new Integer[]{2131362249, 2131362248, 2131362247, 2131362250});
            // Sized from the list's size when it is a collection, 10 otherwise; here that gives 4.
            ArrayList sizeLabels = new ArrayList(IterableUtilsKt.collectionSizeOrDefault(sizeLabelIds, 10));
            for (Number labelId : (Iterable<Number>) sizeLabelIds) {
                sizeLabels.add(ComposeUtils3.stringResource(labelId.intValue(), composer));
            }
            composer.endGroup(false);
            int textSizeValue = ((Number) this.textSize.getValue()).intValue();
            String textSizeSubtitle = ComposeUtils3.stringResource(2131362165, composer);
            boolean settingsChangedForTextSize = composer.changed(this.settings);
            Object textSizeAction = composer.rememberedValue();
            if (settingsChangedForTextSize || textSizeAction == PdfShareExporter.EMPTY) {
                textSizeAction = new ActionDispatcher3(1, this.settings, ViewerPreferences.class, "setTextSize", "setTextSize(I)V", 0, (byte) 11);
                composer.updateRememberedValue(textSizeAction);
            }
            ComposeUtils2.sectionHeader(2130968594, textSizeTitle, sizeLabels, textSizeValue, (UnaryAction) textSizeAction, textSizeSubtitle, composer, 0, 0);
            String notesTitle = ComposeUtils3.stringResource(2131362154, composer);
            String notesSummary = ComposeUtils3.stringResource(2131362156, composer);
            String notesDetail = ComposeUtils3.stringResource(2131362155, composer);
            boolean notesValue = (Boolean) this.symbolNotes.getValue();
            boolean settingsChangedForNotes = composer.changed(this.settings);
            Object notesAction = composer.rememberedValue();
            if (settingsChangedForNotes || notesAction == PdfShareExporter.EMPTY) {
                ActionDispatcher3 notesDispatcher = new ActionDispatcher3(1, this.settings, ViewerPreferences.class, "setSymbolNotes", "setSymbolNotes(Z)V", 0, (byte) 12);
                composer.updateRememberedValue(notesDispatcher);
                notesAction = notesDispatcher;
            }
            ComposeUtils2.settingsCard(2130968594, notesTitle, notesSummary, notesDetail, notesValue, (UnaryAction) notesAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
