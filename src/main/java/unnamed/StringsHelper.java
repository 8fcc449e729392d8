/*
 * Composable helpers for Java that read a string resource, either plain or formatted with
 * arguments, and place a Spacer with a given modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.Arrays;

/** String resources and a spacer for ComposeUtils. */
public final class StringsHelper {
    private StringsHelper() {
    }

    // stringResource(id)
    public static String string(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    // stringResource(id, *args)
    public static String format(int id, Object[] args, Composer composer) {
        // Arrays.copyOf with the full length hands the same arguments to the formatting call in a
        // new array, which that call receives as its varargs.
        return StringResources_androidKt.stringResource(id, Arrays.copyOf(args, args.length), composer, 0);
    }

    // Spacer(modifier)
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
