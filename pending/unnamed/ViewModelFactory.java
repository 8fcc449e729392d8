package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers MainActivity hands to ViewModelLazy for its two view models: kinds 0 and 3 give the
 * activity's default factory, 1 and 4 its view model store, 2 and 5 its default creation extras.
 */
public final class ViewModelFactory implements Function0<Object> {
    public final byte kind;
    public ComponentActivity activity;

    public ViewModelFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
