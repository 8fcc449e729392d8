package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Kind 14: a new NavHostController for the context (first) with the saved state restored. Kind 28:
 * the export dialog's ExportSettings from what SaveLambdas 10 saved.
 */
public final class RestoreLambdas implements Function1 {
    public final byte kind;
    public Object first;

    public RestoreLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object saved) {
        if (this.kind == 28) {
            List values = (List) saved;
            return new ExportSettings(ReportType.valueOf((String) values.get(0)), (Boolean) values.get(1), (Boolean) values.get(2));
        }
        // Built as rememberNavController builds it: graph, composable and dialog navigators.
        NavHostController controller = new NavHostController((Context) this.first);
        NavigatorProvider navigators = controller.getNavigatorProvider();
        navigators.addNavigator(new ComposeNavGraphNavigator(navigators));
        navigators.addNavigator(new ComposeNavigator());
        navigators.addNavigator(new DialogNavigator());
        controller.restoreState((Bundle) saved);
        return controller;
    }
}
