package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * An action of an edit card or a header: icon and label resources and what a click does. Pinned
 * actions go to the header (StatsHeader), where emphasized ones take the accent colour.
 */
public final class ActionItem {
    public final int iconRes;
    public final int labelRes;
    public final boolean emphasized;
    public final boolean pinned;
    public final Function0 onClick;

    public ActionItem(int iconRes, int labelRes, boolean emphasized, boolean pinned, Function0 onClick) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.emphasized = emphasized;
        this.pinned = pinned;
        this.onClick = onClick;
    }
}
