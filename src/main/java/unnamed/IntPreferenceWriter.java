package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes arg0 into the "viewer_state" preferences under the key kind picks: 5 long_press_ms,
 * 6 annotation_text_size, 7 grid_cells (the keys ViewerPreferences reads them from).
 */
public final class IntPreferenceWriter implements Function1 {
    public final byte kind;
    public int arg0;

    public IntPreferenceWriter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        String key;
        switch (this.kind) {
            case 5:
                key = "long_press_ms";
                break;
            case 6:
                key = "annotation_text_size";
                break;
            case 7:
                key = "grid_cells";
                break;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
        SharedPreferences.Editor editor = ((Application) argument).getSharedPreferences("viewer_state", 0).edit();
        editor.putInt(key, this.arg0);
        editor.commit();
        return Unit.INSTANCE;
    }
}
