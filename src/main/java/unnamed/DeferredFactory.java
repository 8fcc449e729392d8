package unnamed;

import androidx.compose.runtime.Composer;

public final class DeferredFactory {
    /** The root content's import prompts of the library view model (ImportDialogs.importPrompts) and its annotations import (ImportDialogs.annotationsImport). */
    public static void observe(LibraryTreeViewModel viewModel, Composer composer, int changed) {
        ImportDialogs.importPrompts(viewModel, composer, 0);
        ImportDialogs.annotationsImport(viewModel.annotationImporter, composer, 0);
    }
}
