package unnamed;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The toolbar's lock button: locks the screen against touches and says so in a toast. */
public final class LockToggle implements Function0 {
    public final Context context;
    public final MutableState locked;

    public LockToggle(Context context, MutableState locked) {
        this.context = context;
        this.locked = locked;
    }

    @Override
    public final Object invoke() {
        this.locked.setValue(Boolean.TRUE);
        Toast.makeText(this.context, 2131362013, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
