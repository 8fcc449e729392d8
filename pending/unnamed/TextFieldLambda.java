/*
 * Renders a text field with a composer: all the stored fields are copied into locals and passed in
 * one call to OverlapUtils.render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;

public final class TextFieldLambda implements Function2 {
    public SpecialValue textState;
    public Function1 onChange;
    public LayoutStateRef layoutState;
    public AnnotationStateHolder colors;
    public List items;
    public ItemIndex style;
    public String label;
    public AlignmentEnum shape;
    public KeyboardConfig keyboardOptions;
    public ViewerPreferences pressed;
    public Function3 modifier;
    public Function1 onDone;
    public int flagsBits;

    @Override
    public final Object invoke(Object composer2, Object changedValue) {
        SpecialValue text = this.textState;
        Function1 onTextChange = this.onChange;
        LayoutStateRef state = this.layoutState;
        AnnotationStateHolder listener = this.colors;
        List values = this.items;
        ItemIndex index = this.style;
        String placeholder = this.label;
        AlignmentEnum enforcement = this.shape;
        KeyboardConfig config = this.keyboardOptions;
        ViewerPreferences flow = this.pressed;
        Function3 content = this.modifier;
        Function1 onComplete = this.onDone;
        // flagsBits is passed to render as its changed mask.
        int changed = this.flagsBits;
        Composer composer = (Composer) composer2;
        changedValue = ((Integer) changedValue).intValue();
        // The group key is a fixed constant, so every call renders under the same group.
        OverlapUtils.render(text, onTextChange, state, listener, values, index, placeholder, enforcement, config, flow, content, onComplete, changed, composer, ComposeKeys.groupKey(1207964161));
        // The boxed changed value is unboxed, and the call returns the Kotlin Unit.
        return Unit.INSTANCE;
    }
}
