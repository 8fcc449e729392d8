package unnamed;

import androidx.compose.runtime.Composer;

public final class DeferredFactory {
    /**
     * The root content's import prompts of the library view model (ImportDialogs.importPrompts), its
     * annotations import (ImportDialogs.annotationsImport) and the page choice of a picked document with several pages (ComposeUtils3.PdfPageGrid: the
     * chosen page goes to ActionDispatcher3 kind 5, closing it drops the document).
     */
    public static void observe(LibraryTreeViewModel viewModel, Composer composer, int changed) {
        ImportDialogs.importPrompts(viewModel, composer, 0);
        ImportDialogs.annotationsImport(viewModel.annotationImporter, composer, 0);
        PickedDocument picked = viewModel.pendingConflict.getValue();
        if (picked != null) {
            composer.startReplaceGroup(1318257370);
            Object onPick = composer.rememberedValue();
            if (onPick == Composer.Companion.getEmpty()) {
                onPick = new ActionDispatcher3(1, viewModel, LibraryTreeViewModel.class, "importPage", "importPage(I)V", 0, (byte) 5);
                composer.updateRememberedValue(onPick);
            }
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == Composer.Companion.getEmpty()) {
                HolderClearLambda dismiss = new HolderClearLambda((byte) 22);
                dismiss.state = viewModel.pendingConflict;
                onDismiss = dismiss;
                composer.updateRememberedValue(onDismiss);
            }
            ComposeUtils3.PdfPageGrid(picked, (ActionDispatcher3) onPick, (HolderClearLambda) onDismiss, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1318578611);
            composer.endReplaceGroup();
        }
    }
}
