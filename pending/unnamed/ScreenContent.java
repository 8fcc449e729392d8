package unnamed;

public final class ScreenContent implements TwoArgFunction {
    public Repository repository;
    public MapSortOrder sortOrder;
    public SuspendAction titleSlot;
    public SuspendAction actionSlot;
    public ActivityAction onBack;
    public SuspendAction bodySlot;
    public ActivityAction onSelect;
    public ActivityAction onDismiss;

    public ScreenContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Repository settingsRepository = this.repository;
        MapSortOrder mapSortOrder = this.sortOrder;
        SuspendAction titleSlot = this.titleSlot;
        SuspendAction actionSlot = this.actionSlot;
        ActivityAction onBack = this.onBack;
        SuspendAction bodySlot = this.bodySlot;
        ActivityAction onSelect = this.onSelect;
        ActivityAction onDismiss = this.onDismiss;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ImportScreenKt.drawImportScreen(settingsRepository, mapSortOrder, titleSlot, actionSlot, onBack, bodySlot, onSelect, onDismiss, composer, Modifiers.flags(9));
        return Unit.INSTANCE;
    }
}
