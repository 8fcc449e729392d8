package unnamed;

import java.util.List;

/**
 * Stores the arguments of a text field composable and replays them when invoked with a composer.
 */
public final class TextFieldLambda implements BitmapRenderer {
    public SpecialValue textState;
    public ActionLambda onChange;
    public LayoutStateRef layoutState;
    public AnnotationStateHolder colors;
    public List items;
    public ItemIndex style;
    public String label;
    public AlignmentEnum shape;
    public KeyboardConfig keyboardOptions;
    public ViewerPreferences pressed;
    public ComposableFunction3 modifier;
    public ActionLambda onDone;
    public int flagsBits;

    @Override
    public final Object invoke(Object composer2, Object changedValue) {
        SpecialValue text = this.textState;
        ActionLambda onTextChange = this.onChange;
        LayoutStateRef state = this.layoutState;
        AnnotationStateHolder listener = this.colors;
        List values = this.items;
        ItemIndex index = this.style;
        String placeholder = this.label;
        AlignmentEnum enforcement = this.shape;
        KeyboardConfig config = this.keyboardOptions;
        ViewerPreferences flow = this.pressed;
        ComposableFunction3 content = this.modifier;
        ActionLambda onComplete = this.onDone;
        int changed = this.flagsBits;
        Composer2 composer = (Composer2) composer2;
        // Must be an Integer, or a ClassCastException is thrown.
        changedValue = ((Integer) changedValue).intValue();
        // flagsBits is passed on as the change mask, and the group key is a fixed constant, so
        // each replay matches the same group.
        OverlapUtils.render(text, onTextChange, state, listener, values, index, placeholder, enforcement, config, flow, content, onComplete, changed, composer, ComposeKeys.groupKey(1207964161));
        return UnitValue.INSTANCE;
    }
}
