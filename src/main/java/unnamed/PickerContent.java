/*
 * Carries the bottom card's values as public fields. When the composer invokes it, it hands itself
 * to AnnotationListPartsKt.PickerCard, which reads those fields. The fields must be set before
 * invoke runs.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The content of ColorPickerPanel's bottom card, with the panel's values of this run (AnnotationListParts.PickerCard draws it). */
public final class PickerContent implements Function2 {
    public int color;
    public Function1 placer;
    public Integer initialColor;
    public Integer selectedColor;
    public Context context;
    public long primaryColor;
    public boolean showAlpha;
    public int flags;
    public boolean enabled;
    public String subtitle;
    public Function2 onHover;
    public MutableIntState colorState;
    public MutableState expandedState;
    public ComposableLambda colors;

    @Override
    public Object invoke(Object composer, Object changed) {
        // PickerCard always gets 0 as its changed flags, whatever value the caller passed in
        // changed.
        AnnotationListPartsKt.PickerCard(this, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
