/*
 * One-argument function whose behavior the kind byte selects. Kinds 4 and 5 accept a semantics
 * receiver and return Unit without using it. Kind 18 takes a Context and returns the activities
 * handling a plain-text PROCESS_TEXT intent that this app may launch. Any other kind throws
 * IllegalStateException naming the kind.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OperationDispatcher implements Function1 {
    public final byte kind;

    @Override
    public final Object invoke(Object obj) {
        Object result = null;
        switch (this.kind) {
            case 4:
            case 5: {
                SemanticsPropertyReceiver eventReceiver = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            }
            case 18: {
                Context context = (Context) obj;
                // Flags 0 requests no extra PackageManager match options.
                List<ResolveInfo> resolveActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Presized to the query's count, an upper bound since entries are only dropped.
                ArrayList<ResolveInfo> filtered = new ArrayList<>(resolveActivities.size());
                for (ResolveInfo resolveInfo : resolveActivities) {
                    // Activities in this app's own package are always kept; others must be
                    // exported and either need no permission or one this app holds, where 0 is
                    // PackageManager.PERMISSION_GRANTED. Example: an exported activity needing an
                    // ungranted permission is dropped.
                    boolean contains = context.getPackageName().equals(resolveInfo.activityInfo.packageName);
                    if (!contains) {
                        if (resolveInfo.activityInfo.exported) {
                            String str = resolveInfo.activityInfo.permission;
                            if (str == null) {
                                contains = true;
                            } else {
                                if (context.checkSelfPermission(str) == 0) {
                                    contains = true;
                                } else {
                                    contains = false;
                                }
                            }
                        } else {
                            contains = false;
                        }
                    }
                    if (contains) {
                        filtered.add(resolveInfo);
                    }
                }
                return filtered;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    public OperationDispatcher(byte value) {
        this.kind = value;
    }
}
