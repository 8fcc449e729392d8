/*
 * Saves one viewer setting when invoked with the Application. Kinds 0 and 1 store an enum's name,
 * and any other kind stores a comma-joined string list.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes one setting of ViewerPreferences into the "viewer_state" preferences; kind picks the key
 * and value holds what is written.
 */
public final class RecentSymbolsAction implements Function1<Object, Object> {
    public final byte kind;
    public Object value;

    public RecentSymbolsAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the "viewer_state" file.
        SharedPreferences.Editor editor = ((Application) argument).getSharedPreferences("viewer_state", 0).edit();
        switch (this.kind) {
            case 0:
                editor.putString("night_mode_setting", ((Enum<?>) this.value).name());
                break;
            case 1:
                editor.putString("map_sort_order", ((Enum<?>) this.value).name());
                break;
            default:
                // Every kind other than 0 and 1 lands here, so value must be a List of strings; an
                // empty list stores an empty string.
                editor.putString("recent_symbols", String.join(",", (List<String>) this.value));
                break;
        }
        // commit() writes synchronously and blocks until the file is saved, unlike apply().
        editor.commit();
        return Unit.INSTANCE;
    }
}
