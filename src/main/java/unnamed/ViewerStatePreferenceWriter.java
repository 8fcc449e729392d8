/*
 * The kind byte, fixed at construction, selects one of thirteen branches. Kind 0 returns value.
 * Kinds 1 to 11 and the default open the private viewer_state preferences, stage value under their
 * own key, and commit before returning. Since every writing branch uses the same file, kinds only
 * differ in which key they overwrite.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;


/**
 * Writes one boolean into the "viewer_state" preferences, with kind choosing the key. value must
 * be set before invoke. Every writing kind returns Unit.INSTANCE once the write is done.
 */
public final class ViewerStatePreferenceWriter implements Function1 {
    /**
     * Read anew on every invoke, so changing it between calls changes what the next call writes or
     * returns.
     */
    public boolean value;
    public  final byte kind;

    public ViewerStatePreferenceWriter(byte kind) {
         this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {

         switch (this.kind) {
              // Kind 0 touches no preferences and returns value boxed as a Boolean, not Unit.
              case 0: {
                   // The argument must be a Resources, but it is only null-checked through
                   // getClass.
                   Resources resources = (Resources) argument;
                   resources.getClass();
                   return this.value;}
              case 1: {
                   // The cast runs first: an argument of another type throws ClassCastException,
                   // while null passes the cast and fails at getClass.
                   Application application = (Application) argument;

                   application.getClass();
                   // Mode 0 is Context.MODE_PRIVATE; every writing kind opens this same file.
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);

                   preferences.getClass();
                   // edit returns a new Editor each call, and putBoolean only stages the change
                   // until commit.
                   SharedPreferences.Editor editor = preferences.edit();

                   editor.getClass();
                   editor.putBoolean("grid_enabled", this.value);
                   // commit writes synchronously on the calling thread, so invoke returns only
                   // after the write attempt ends; its boolean result is not read.
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 2 follows the same steps as kind 1 but targets default_zoom_buttons.
              case 2: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   // Writing to a key that already exists replaces its earlier boolean rather than
                   // adding a second entry.
                   editor.putBoolean("default_zoom_buttons", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 3 targets volume_zoom; any other key in the file keeps its value.
              case 3: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("volume_zoom", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 4 targets default_north_up.
              case 4: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("default_north_up", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 5 targets notifications_declined; storing false records false rather than
              // removing the key.
              case 5: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("notifications_declined", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 6 targets stylus_mode.
              case 6: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("stylus_mode", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 7 targets keep_north, a key separate from default_north_up, so each keeps its
              // own value.
              case 7: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("keep_north", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 8 targets dark_map_default.
              case 8: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("dark_map_default", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 9 targets keep_screen_on.
              case 9:{
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("keep_screen_on", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Kind 10 targets show_recent_symbols.
              case 10:{
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("show_recent_symbols", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}

              // Kind 11 targets symbol_notes, the last explicit case.
              case 11: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("symbol_notes", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}
              // Every kind above 11 and every negative byte, such as 12 or -1, lands here and
              // writes rotation_enabled.
              default: {
                   Application application = (Application) argument;
                   application.getClass();
                   SharedPreferences preferences = application.getSharedPreferences("viewer_state", 0);
                   preferences.getClass();
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.getClass();
                   editor.putBoolean("rotation_enabled", this.value);
                   editor.commit();
                   return Unit.INSTANCE;}

         }
    }
}
