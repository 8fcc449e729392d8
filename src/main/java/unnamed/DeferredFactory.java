package unnamed;

import androidx.compose.runtime.Composer;

public final class DeferredFactory {
    /** The root content's import prompts of the library view model (ImportDialogs.importPrompts). */
    public static void observe(LibraryTreeViewModel viewModel, Composer composer, int changed) {
        ImportDialogs.importPrompts(viewModel, composer, 0);
    }
}
