package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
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

   public ActionDispatcher2(byte kind) {
      this.kind = kind;
   }

   /**
    * Each case casts first and second to the types it expects, so kind must match the values
    * stored.
    */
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
      }
      return Unit.INSTANCE;
   }
}
