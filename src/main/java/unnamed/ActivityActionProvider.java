/*
 * Supplier that returns one of three view model sources from the activity, picked by kind. Kinds
 * 0, 3 and 6 give the default factory, 1, 4 and 7 the store, and 2, 5 and any other kind the
 * default creation extras.
 */
package unnamed;

import fr.drarotor.offlinemaptiles.app.MainActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityActionProvider
implements Function0<Object> {
    /**
     * Must be assigned before invoke; while it is null every kind throws a NullPointerException.
     */
    public MainActivity activity;
    public final byte kind;

    /**
     * Only kind is fixed here; activity is assigned afterwards.
     */
    public ActivityActionProvider(byte by) {
        this.kind = by;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return this.activity.getViewModelStore();
            }
            case 2: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 3: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 4: {
                return this.activity.getViewModelStore();
            }
            case 5: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            case 6: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 7: {
                return this.activity.getViewModelStore();
            }
            default: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
