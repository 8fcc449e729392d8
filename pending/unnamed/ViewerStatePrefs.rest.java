/*
 * One-argument actions chosen by kind, with value as the single int argument. Kind 0 applies value
 * to a ViewerStateHolder, kind 4 returns a manifest with value as its max zoom, and kind 6 stores
 * value as last_shape_color. Kinds 1 and 2 install the current emitter's snapshot and callback,
 * then call perform on a Repeater for consecutive indices starting at value.
 */
package unnamed;

// Kinds of ViewerStatePrefs that nothing constructs; they wait here.

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.SharedPreferences;

public final class ViewerStatePrefs implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        // The default count of performs, used when the Repeater's count is -1.
        int n = 2;
        Function1 suspendAction = null;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                int i = this.value;
                ViewerStateHolder holder = (ViewerStateHolder) obj;
                return holder.applyValue(i);
            }
            case 1: {
                int start = this.value;
                Repeater loop = (Repeater) obj;
                EmitterScope emitter = Emitter.current();
                // When there is no current emitter, the callback stays null, and install is still
                // called with the null emitter and its snapshot.
                if (emitter != null) {
                    suspendAction = emitter.callback();
                }
                Emitter.install(emitter, Emitter.snapshotOf(emitter), suspendAction);
                int i2 = loop.count;
                // A count of -1 keeps the default of 2. With value 5, a count of -1 performs 5 and
                // 6, a count of 3 performs 5, 6 and 7, and a count of 0 performs nothing.
                if (i2 != -1) {
                    n = i2;
                }
                int i3 = 0;
                while (i3 < n) {
                    loop.perform(start + i3);
                    ++i3;
                }
                return unit;
            }
            case 2: {
                int start2 = this.value;
                Repeater loop2 = (Repeater) obj;
                EmitterScope emitter2 = Emitter.current();
                if (emitter2 != null) {
                    suspendAction = emitter2.callback();
                }
                Emitter.install(emitter2, Emitter.snapshotOf(emitter2), suspendAction);
                int i4 = loop2.count;
                if (i4 != -1) {
                    n = i4;
                }
                int i5 = 0;
                while (i5 < n) {
                    loop2.perform(start2 + i5);
                    ++i5;
                }
                return unit;
            }
            case 4: {
                int i = this.value;
                TileManifest mapLayers2 = (TileManifest) obj;
                return mapLayers2.withMaxZoom(i);
            }
            case 6: {
                int colorInt = this.value;
                Application app2 = (Application) obj;
                // Mode 0 is Context.MODE_PRIVATE, and the name matches the file the other kinds
                // write to.
                SharedPreferences preferences2 = app2.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor canvas = preferences2.edit();
                canvas.putInt("last_shape_color", colorInt);
                // apply returns at once and writes to disk in the background, whereas the kinds in
                // ViewerStatePrefs.java use the blocking commit.
                canvas.apply();
                return unit;
            }
        }
    }
}
