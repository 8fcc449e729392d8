/*
 * A no-argument callback whose kind selects the action: opening one of four fixed web pages,
 * showing a short toast, creating a state flag that is true while the viewer help is unseen, or
 * binding the context. Cases 0 to 5 read context, so whoever uses the byte constructor must assign
 * context before invoke. The Context constructor fixes the kind to the toast.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Objects;

public final class ActionHandler implements Function0 {
    public final byte kind;
    public Context context;

    public ActionHandler(byte b) {
        this.kind = b;
    }

    public ActionHandler(Context context) {
        this.kind = 4;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // Any throwable from starting the activity, such as no app handling the link, is
                // caught and wrapped in a failure value that is not returned, so the callback
                // still returns Unit.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", (Uri) Objects.requireNonNull(Uri.parse("https://ko-fi.com/sampleproject"))));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 1:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", (Uri) Objects.requireNonNull(Uri.parse("https://app.example/privacy.html"))));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 2:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", (Uri) Objects.requireNonNull(Uri.parse("https://app.example/legal.html"))));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 3:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", (Uri) Objects.requireNonNull(Uri.parse("https://www.apache.org/licenses/LICENSE-2.0"))));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 4:
                Toast.makeText(context, 2131362013, 0).show();
                return Unit.INSTANCE;
            case 5:
                // The stored flag defaults to false, so on a first run the state starts as true;
                // structural equality means writing an equal value is not treated as a change.
                return SnapshotStateKt.mutableStateOf(!context.getSharedPreferences("viewer_state", 0).getBoolean("viewer_help_seen", false), SnapshotStateKt.structuralEqualityPolicy());
            default:
                return ContextBindings.bind(context);
        }
    }
}
