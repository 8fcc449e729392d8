/*
 * Composes the body of a settings column for symbols: a count badge, a toggle card for showing
 * recent symbols, a long-press slider, a text-size selector with four labels and a toggle card for
 * notes. Values are read from the State fields, so a change to any of them recomposes this body.
 * Each control writes back through an ActionDispatcher3 that names a ViewerPreferences setter on
 * settings, and each dispatcher is remembered across compositions and rebuilt only when settings
 * changes.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class SymbolPreferencesContent implements Function3 {
    public Context context;
    /**
     * Passed to the badge as its action.
     */
    public Function0 onChange;
    public ViewerPreferences settings;
    /**
     * Holds the list that the loaded symbols are filtered by for the badge count.
     */
    public State recentSymbols;
    public State showRecent;
    public State longPressMs;
    public State textSize;
    public State symbolNotes;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws NullPointerException on a null scope.
        columnScope.getClass();
        // The first argument is false only when changed & 0x11 equals 16: 18 gives 16 and allows a
        // skip, while 17 or 0 must run; a skip keeps the earlier output through skipToGroupEnd.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // The count shown is the loaded default-kind entries, filtered by the symbol menu's
            // list (menu_symbols).
            AnnotationHelpers.NumberBadge(ItemIndex.filterByTags(ItemIndex.defaultKind.loadSymbols(this.context), (List) this.recentSymbols.getValue()).size(), this.onChange, composer, 48);
            String showRecentTitle = StringResources_androidKt.stringResource(2131362144, composer, 0);
            String showRecentSummary = StringResources_androidKt.stringResource(2131362146, composer, 0);
            String showRecentDetail = StringResources_androidKt.stringResource(2131362145, composer, 0);
            boolean showRecentValue = (Boolean) this.showRecent.getValue();
            // changed is called before rememberedValue on every run because both take composer
            // slots in order, so the four remember blocks must keep this order between
            // compositions.
            boolean settingsChanged = composer.changed(this.settings);
            Object showRecentAction = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a composition with no stored value yet, so the
            // dispatcher is also built on the first run.
            if (settingsChanged || showRecentAction == Composer.Companion.getEmpty()) {
                showRecentAction = new ActionDispatcher3(1, this.settings, ViewerPreferences.class, "setShowRecentSymbols", "setShowRecentSymbols(Z)V", 0, (byte) 9);
                composer.updateRememberedValue(showRecentAction);
            }
            ComposeUtils2.settingsCard(2130968626, showRecentTitle, showRecentSummary, showRecentDetail, showRecentValue, (Function1) showRecentAction, composer, 0);
            // Unboxed from the State, so a null value would throw.
            int longPressValue = ((Number) this.longPressMs.getValue()).intValue();
            boolean settingsChangedForLongPress = composer.changed(this.settings);
            Object longPressAction = composer.rememberedValue();
            if (settingsChangedForLongPress || longPressAction == Composer.Companion.getEmpty()) {
                ActionDispatcher3 longPressDispatcher = new ActionDispatcher3(1, this.settings, ViewerPreferences.class, "setLongPressMs", "setLongPressMs(I)V", 0, (byte) 10);
                composer.updateRememberedValue(longPressDispatcher);
                longPressAction = longPressDispatcher;
            }
            ComposeUtils2.scaleSlider(longPressValue, (Function1) longPressAction, composer, 0);
            String textSizeTitle = StringResources_androidKt.stringResource(2131362164, composer, 0);
            composer.startReplaceGroup(1971087960);
            // The four ids become four labels in the same order; collectionSizeOrDefault gives a
            // capacity of 4, since 10 applies only to inputs that are not collections.
            Iterable sizeLabelIds = CollectionsKt.listOf(new Integer[]{2131362249, 2131362248, 2131362247, 2131362250});
            ArrayList sizeLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(sizeLabelIds, 10));
            for (Number labelId : (Iterable<Number>) sizeLabelIds) {
                sizeLabels.add(StringResources_androidKt.stringResource(labelId.intValue(), composer, 0));
            }
            composer.endReplaceGroup();
            int textSizeValue = ((Number) this.textSize.getValue()).intValue();
            String textSizeSubtitle = StringResources_androidKt.stringResource(2131362165, composer, 0);
            boolean settingsChangedForTextSize = composer.changed(this.settings);
            Object textSizeAction = composer.rememberedValue();
            if (settingsChangedForTextSize || textSizeAction == Composer.Companion.getEmpty()) {
                textSizeAction = new ActionDispatcher3(1, this.settings, ViewerPreferences.class, "setTextSize", "setTextSize(I)V", 0, (byte) 11);
                composer.updateRememberedValue(textSizeAction);
            }
            ComposeUtils2.sectionHeader(2130968594, textSizeTitle, sizeLabels, textSizeValue, (Function1) textSizeAction, textSizeSubtitle, composer, 0, 0);
            String notesTitle = StringResources_androidKt.stringResource(2131362154, composer, 0);
            String notesSummary = StringResources_androidKt.stringResource(2131362156, composer, 0);
            String notesDetail = StringResources_androidKt.stringResource(2131362155, composer, 0);
            boolean notesValue = (Boolean) this.symbolNotes.getValue();
            boolean settingsChangedForNotes = composer.changed(this.settings);
            Object notesAction = composer.rememberedValue();
            if (settingsChangedForNotes || notesAction == Composer.Companion.getEmpty()) {
                ActionDispatcher3 notesDispatcher = new ActionDispatcher3(1, this.settings, ViewerPreferences.class, "setSymbolNotes", "setSymbolNotes(Z)V", 0, (byte) 12);
                composer.updateRememberedValue(notesDispatcher);
                notesAction = notesDispatcher;
            }
            // The notes card gets its own remembered dispatcher, separate from the show-recent
            // one, although both target the same settings.
            ComposeUtils2.settingsCard(2130968594, notesTitle, notesSummary, notesDetail, notesValue, (Function1) notesAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
