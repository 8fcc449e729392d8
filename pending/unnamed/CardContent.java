/*
 * Builds an input field as a Compose restartable body: invoke reads the captured $-fields, adds a
 * remembered action and padding when a background lambda is present, enforces a minimum size, and
 * hands everything to FieldComponents.inputField. label, enabled, selected, textStyle,
 * contentPadding, background, trailing, palette and interactionSource are also copied into a
 * CardInnerContent, which becomes the field's remembered composable content. When the change flags
 * allow skipping, the body is not run and the previous output is kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.lang.invoke.VarHandle;

/**
 * Composes an input field from the captured $-fields, which must all be set before invoke.
 */
public final class CardContent implements Function2 {
    public Modifier $modifier;
    public ComposableLambdaImpl $background;
    public PaletteHolder $palette;
    public String $label;
    public Function1 $onClick;
    public boolean $enabled;
    public LayoutNode2 $shape;
    public BorderSpec $border;
    public ElevationSpec $elevation;
    public boolean $selected;
    public int $maxLines;
    public boolean $focused;
    public ArrangementOption $textStyle;
    public PanelRef $contentPadding;
    public ComposableLambdaImpl $trailing;
    public ViewportConfig $interactionSource;

    @Override
    public final Object invoke(Object $this$composeComponent, Object p1) {
        Composer composer = (Composer) $this$composeComponent;
        // Compose change bits from the caller; only the low two bits are checked to decide whether
        // the body may be skipped.
        int changed = ((Number) p1).intValue();
        PaletteHolder palette = this.$palette;
        ComposableLambdaImpl background = this.$background;
        // palette is dereferenced whenever the body runs, so it must be non-null then. background
        // may be null.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifier = this.$modifier;
            Modifier localModifier = EmptyModifier.INSTANCE;
            // A non-null background adds a remembered action and padding sized by pageDensity.
            if (background != null) {
                // Each branch opens a replaceable group with its own key. This keeps the
                // remembered value of the background branch apart from the empty branch when
                // background switches between null and non-null.
                composer.startReplaceableGroup(-903490605);
                Object it$iv$iv = composer.rememberedValue();
                // The empty sentinel is returned only when nothing has been stored in this group
                // yet, so the OperationDispatcher is created once and reused on later
                // recompositions.
                if (it$iv$iv == ComposerSentinels.empty) {
                    it$iv$iv = new OperationDispatcher((byte) 4);
                    composer.updateRememberedValue(it$iv$iv);
                }
                // The remembered dispatcher is applied with true, then padding is added with
                // pageDensity as the second of the four padding values and 0 for the others.
                localModifier = PaddingModifiers.padding(ScrollModifiers.applyAction(localModifier, true, (Function1) it$iv$iv), 0.0F, LayoutUtils2.pageDensity(composer), 0.0F, 0.0F, 13);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-903106918);
                composer.endReplaceGroup();
            }
            // The caller's modifier comes first, so its elements sit ahead of the action and
            // padding in the chain.
            Modifier combined = modifier.then(localModifier);
            StringResources.stringResource(2131361899, composer);
            // The field is never smaller than 280 by 56.
            Modifier sized = ScreenUtils.withMinSize(combined, 280.0F, 56.0F);
            // The palette's color is wrapped in a single-color brush for the field.
            long color = palette.color;
            ColorBrush brush = new ColorBrush(color);
            String label = this.$label;
            Function1 onClick = this.$onClick;
            boolean enabled = this.$enabled;
            LayoutNode2 shape = this.$shape;
            BorderSpec border = this.$border;
            ElevationSpec elevation = this.$elevation;
            boolean selected = this.$selected;
            int maxLines = this.$maxLines;
            // focused is passed on as 1 or 0.
            int focused = this.$focused ? 1 : 0;
            ArrangementOption textStyle = this.$textStyle;
            PanelRef contentPadding = this.$contentPadding;
            ComposableLambdaImpl trailing = this.$trailing;
            ViewportConfig interactionSource = this.$interactionSource;
            // onClick, shape, border, elevation, maxLines and focused go only to inputField; the
            // values copied below reach both inputField and the inner content.
            CardInnerContent inner = new CardInnerContent();
            inner.label = label;
            inner.enabled = enabled;
            inner.selected = selected;
            inner.textStyle = textStyle;
            inner.contentPadding = contentPadding;
            inner.background = background;
            inner.trailing = trailing;
            inner.palette = palette;
            inner.interactionSource = interactionSource;
            // The inner content's fields are written before it is handed to
            // rememberComposableLambda.
            VarHandle.storeStoreFence();
            // The key -1189274459 identifies the remembered inner lambda in the slot table. null
            // is passed in the slot after textStyle, and 0 is passed as the changed flags.
            FieldComponents.inputField(label, onClick, sized, enabled, shape, border, elevation, selected, maxLines, focused, textStyle, null, contentPadding, brush,
                    ComposeHelpers.rememberComposableLambda(-1189274459, inner, composer), composer, 0);
        } else {
            // Nothing changed, so the content already composed for this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
