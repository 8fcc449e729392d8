package unnamed;

import androidx.navigation.NavHostController;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Kind 12: saves the root NavHostController's state (the navigation saver's save half). Kind 10:
 * saves the export dialog's ExportSettings as [report type name, labels shown, hidden left out].
 */
public final class SaveLambdas implements Function2 {
    public final byte kind;

    public SaveLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object controller) {
        if (this.kind == 10) {
            ExportSettings settings = (ExportSettings) controller;
            return new ArrayList<Object>(List.of(settings.reportType.name(), settings.showLabels, settings.hideHiddenAnnotations));
        }
        return ((NavHostController) controller).saveState();
    }
}
