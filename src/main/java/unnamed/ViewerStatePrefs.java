/*
 * Int setters run as one-argument functions: the constructor fixes kind, the caller sets value,
 * and invoke dispatches on kind. Kind 3 rebuilds a TileManifest. Every other kind writes value
 * under one key of the private viewer_state preferences.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * kind picks one action, and value is its single int argument. Case 3 (SaveFileAction's manifest update)
 * returns the manifest with value as its north; cases 5, 7 and default write to the "viewer_state"
 * preferences file; the kinds nothing constructs wait in ViewerStatePrefs.rest.java.
 */
public final class ViewerStatePrefs implements Function1 {
    public final byte kind;
    public int value;

    public ViewerStatePrefs(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // default covers every kind other than 3, 5 and 7, so kinds such as 0 or 9 also write
        // grid_cells.
        switch (b) {
            case 3: {
                int i = this.value;
                TileManifest mapLayers = (TileManifest) obj;
                return TileManifest.copy(mapLayers, null, null, 0L, null, 0, false, null, null, i, 10239);
            }
            case 5: {
                int n3 = this.value;
                Application app = (Application) obj;
                // Mode 0 is Context.MODE_PRIVATE, and the same name is used in every preferences
                // case.
                SharedPreferences preferences = app.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor editor = preferences.edit();
                // The value is stored as the long-press duration under the long_press_ms key.
                editor.putInt("long_press_ms", n3);
                // commit blocks until the write finishes and returns whether it succeeded. That
                // result is not used here.
                editor.commit();
                return unit;
            }
            case 7: {
                int i = this.value;
                Application app3 = (Application) obj;
                SharedPreferences preferences3 = app3.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor texts = preferences3.edit();
                // Kind 7 stores value as the annotation text size.
                texts.putInt("annotation_text_size", i);
                texts.commit();
                return unit;
            }
            default: {
                int n4 = this.value;
                Application app4 = (Application) obj;
                SharedPreferences preferences4 = app4.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor commit = preferences4.edit();
                // grid_cells is written for any kind this switch does not name.
                commit.putInt("grid_cells", n4);
                commit.commit();
                return unit;
            }
        }
    }
}
