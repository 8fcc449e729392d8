/*
 * Both methods return the view model's viewModelScope, a coroutine scope that is cancelled when
 * the view model is cleared, so work launched there ends with it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class ComponentsBuilder {
    private ComponentsBuilder() {
    }

    public static CoroutineScope viewModelScope(ViewModel model) {
        return ViewModelKt.getViewModelScope(model);
    }

    // viewModelScope of the model (= viewModelScope).
    public static CoroutineScope scopeOf(ViewModel model) {
        return ViewModelKt.getViewModelScope(model);
    }
}
