package unnamed;

import kotlin.jvm.functions.Function0;

/** One round icon button of UiHelpers.StatsHeader: its icon, its label (the content description), accent colour when emphasized. */
public final class ActionItem {
    public final int iconRes;
    public final int labelRes;
    public final boolean emphasized;
    public final Function0<kotlin.Unit> onClick;

    public ActionItem(int iconRes, int labelRes, boolean emphasized, Function0<kotlin.Unit> onClick) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.emphasized = emphasized;
        this.onClick = onClick;
    }
}
