/*
 * Writes one boolean viewer setting. Each call stores the new value in state, then commits it to
 * the viewer_state SharedPreferences under a kind-specific prefix joined with mapId. Kinds 0 to 4
 * use manual_rotation_, zoom_buttons_, grid_, dark_map_ and compass_; any other kind uses
 * north_up_.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;

public final class ViewerPreferenceWriter implements Function1 {

    /**
     * Used only to open the viewer_state preferences file.
     */
    public Context context;

    /**
     * Appended to each prefix so settings are kept per map; for example, mapId abc with kind 2
     * writes grid_abc.
     */
    public String mapId;

    /**
     * Updated before the preferences are written, so its value changes even if the write later
     * goes wrong.
     */
    public MutableState state;

    /**
     * Selects the key prefix; every value above 4 maps to north_up_.
     */
    public final byte kind;

    public ViewerPreferenceWriter(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Context context = this.context;
                String str = this.mapId;
                MutableState mutableStateHolder = this.state;
                // The argument must be a non-null Boolean; null or another type throws before
                // state or preferences change.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(booleanValue));
                // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
                android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("viewer_state", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                editor.putBoolean("manual_rotation_".concat(str), booleanValue);
                // commit writes synchronously and blocks the caller; its boolean result is not
                // used.
                editor.commit();
                return unit;
            case 1:
                Context context2 = this.context;
                String str2 = this.mapId;
                MutableState mutableStateHolder2 = this.state;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                mutableStateHolder2.setValue(Boolean.valueOf(booleanValue2));
                android.content.SharedPreferences sharedPreferences2 = context2.getSharedPreferences("viewer_state", 0);
                sharedPreferences2.getClass();
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.getClass();
                // Same sequence as kind 0, with the zoom_buttons_ prefix.
                editor2.putBoolean("zoom_buttons_".concat(str2), booleanValue2);
                editor2.commit();
                return unit;
            case 2:
                Context context3 = this.context;
                String str3 = this.mapId;
                MutableState mutableStateHolder3 = this.state;
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                mutableStateHolder3.setValue(Boolean.valueOf(booleanValue3));
                android.content.SharedPreferences sharedPreferences3 = context3.getSharedPreferences("viewer_state", 0);
                sharedPreferences3.getClass();
                SharedPreferences.Editor editor3 = sharedPreferences3.edit();
                editor3.getClass();
                // Same sequence as kind 0, with the grid_ prefix.
                editor3.putBoolean("grid_".concat(str3), booleanValue3);
                editor3.commit();
                return unit;
            case 3:
                Context context4 = this.context;
                String str4 = this.mapId;
                MutableState mutableStateHolder4 = this.state;
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                mutableStateHolder4.setValue(Boolean.valueOf(booleanValue4));
                android.content.SharedPreferences sharedPreferences4 = context4.getSharedPreferences("viewer_state", 0);
                sharedPreferences4.getClass();
                SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                editor4.getClass();
                // Same sequence as kind 0, with the dark_map_ prefix.
                editor4.putBoolean("dark_map_".concat(str4), booleanValue4);
                editor4.commit();
                return unit;
            case 4:
                Context context5 = this.context;
                String str5 = this.mapId;
                MutableState mutableStateHolder5 = this.state;
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                mutableStateHolder5.setValue(Boolean.valueOf(booleanValue5));
                android.content.SharedPreferences sharedPreferences5 = context5.getSharedPreferences("viewer_state", 0);
                sharedPreferences5.getClass();
                SharedPreferences.Editor editor5 = sharedPreferences5.edit();
                editor5.getClass();
                // Same sequence as kind 0, with the compass_ prefix.
                editor5.putBoolean("compass_".concat(str5), booleanValue5);
                editor5.commit();
                return unit;
            default:
                Context context6 = this.context;
                String str6 = this.mapId;
                MutableState mutableStateHolder6 = this.state;
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                mutableStateHolder6.setValue(Boolean.valueOf(booleanValue6));
                android.content.SharedPreferences sharedPreferences6 = context6.getSharedPreferences("viewer_state", 0);
                sharedPreferences6.getClass();
                SharedPreferences.Editor editor6 = sharedPreferences6.edit();
                editor6.getClass();
                // Reached for kind 5 and any other unlisted kind, using the north_up_ prefix.
                editor6.putBoolean("north_up_".concat(str6), booleanValue6);
                editor6.commit();
                return unit;
        }
    }
}
