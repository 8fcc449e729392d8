/*
 * A Function0 callback whose invoke branches on a byte kind and casts its two captured fields to
 * the types that kind expects. Kind 5 passes a file and a list to BoxComponents.write. Kind 8 sets
 * a state to true and shows a toast. Kind 9 tests a flag against a job. Kind 19 stores a value
 * into a state. Kind 26 saves a map camera snapshot to shared preferences. Any other kind does
 * nothing and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Zero-argument callback whose behaviour is chosen by {@link #kind};
 * {@link #first} and {@link #second} hold the captured values.
 */
public final class ActionDispatcher2 implements Function0 {
   public final byte kind;
   public Object first;
   public Object second;

   /**
    * first and second start null, so they must be assigned with types matching kind before invoke
    * runs.
    */
   public ActionDispatcher2(byte kind) {
      this.kind = kind;
   }

   /**
    * Fixes kind to 8, which selects the toast branch.
    */
   public ActionDispatcher2(Context first, MutableState second) {
      this.kind = 8;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object result = null;
      boolean flag = true;
      int index = 0;
      switch (kind) {
         case 5: {
            var first = (File) this.first;
            BoxComponents.write(first, (ArrayList) this.second, false);
            return Unit.INSTANCE; }
         case 8: {
            var first = (Context) this.first;
            ((MutableState) this.second).setValue(Boolean.TRUE);
            // A duration of 0 is Toast.LENGTH_SHORT, and the message comes from a string resource
            // id.
            Toast.makeText(first, 2131362013, 0).show();
            return Unit.INSTANCE; }
         case 9: {
            var first = (AtomicBoolean) this.first;
            var second = (Job) this.second;

            // Returns false only while the flag is unset and the job is still active. For example,
            // an unset flag with an active job gives false, while a set flag gives true.
            return !first.get() && second.isActive() ? false : flag; }
         case 19: {
            var first = (ReportType) this.first;
            var second = (MutableState) this.second;
            second.setValue(first);
            return Unit.INSTANCE; }
         case 26: {
            var first = (AnnotationStateHolder) this.first;
            var second = (MutableState) this.second;
            MapView value = (MapView) second.getValue();
            if (value != null) {
               // If the state holds no MapView or the snapshot is null, nothing is saved and
               // invoke returns null instead of Unit.
               float[] fs = value.camera.snapshot();
               if (fs != null) {
                  first.values = fs;
                  Context context = first.app;
                  // Each getClass call throws NullPointerException early if its value is null.
                  context.getClass();
                  String title = first.title;
                  title.getClass();
                  SharedPreferences preferences = context.getSharedPreferences("viewer_state", 0);
                  preferences.getClass();

                  SharedPreferences.Editor editor = preferences.edit();
                  editor.getClass();

                  // map_id keeps only the latest title, while each title's position stays under
                  // its own key.
                  editor.putString("map_id", title);

                  // Example: title "a" with snapshot {1.0, 2.0, 3.0} stores "1.0;2.0;3.0" under
                  // position_a. Only the first three floats are kept.
                  editor.putString(
                     "position_".concat(title),
                     fs[0] + ";" + fs[1] + ";" + fs[2]
                  );

                  // apply writes in the background and does not report whether the write failed.
                  editor.apply();
                  result = Unit.INSTANCE;
               }
            }

            return result; }
      }
      return Unit.INSTANCE;
   }
}
