/*
 * Composable chart content, invoked with a ChartScope, a composer and change flags, whose fields
 * the creator sets before invoke runs. It remembers a ChartAction that is rebuilt only when tone's
 * ordinal or textStyle changes, then launches it. It remembers a SheetRenderer once and collects
 * through it. It then animates three elements aligned in the scope: a plain one offset by scope
 * height, one whose content carries timestamp, and one whose content carries index, timestamp,
 * listener, callback and selection. The same selection state reaches both the ChartAction and the
 * last element's content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.WeakHashMap;

public final class ChartSection implements PointListener {
    public long timestamp;
    public MapSource textStyle;
    public Appearance tone;
    public ChartLayout layout;
    public int index;
    public ActivityAction listener;
    public SuspendAction callback;
    public MutableState selection;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Appearance appr = this.tone;
        MapSource ms = this.textStyle;
        ChartLayout layout = this.layout;
        MutableState state = this.selection;
        long ts0 = this.timestamp;
        int id = this.index;
        ActivityAction act = this.listener;
        SuspendAction suspend = this.callback;
        ChartScope scope = (ChartScope) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // When bits 2 and 4 of the flags are both clear, nothing has said whether scope changed,
        // so it is checked here: 4 is added when it changed and 2 when it did not.
        if ((i & 6) == 0) {
            i |= composer.changed(scope) ? 4 : 2;
        }
        // Masked with 19, the flags equal 18 only when scope was marked unchanged (2), bit 16 is
        // set and bit 0 is clear. Any other pattern runs the body.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            // A bitwise or is used instead of a logical one, so both changed checks always run and
            // each records its value in the composer.
            boolean changed = composer.changedInt(appr.ordinal()) | composer.changedInstance(ms);
            Object v1 = composer.rememberedValue();
            SheetExporter sheetEx = Composers.EMPTY;
            // Composers.EMPTY means nothing has been remembered yet. The action is therefore built
            // on the first run and again whenever tone or textStyle changes.
            if (changed || v1 == sheetEx) {
                ChartAction kw = new ChartAction((byte) 13);
                v1 = kw;
                kw.tone = appr;
                kw.textStyle = ms;
                kw.layout = layout;
                kw.selection = state;
                // The fence orders the field stores before the object is stored in the composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(v1);
            }

            SuspendAction ea = (SuspendAction) v1;
            EffectContext ec = Styles.scope;
            // The launch uses the same Styles.scope context that the collect call below uses.
            ColorTable.launch(ea, ec, null, composer, 48, 4);
            Object v2 = composer.rememberedValue();
            // There are no keys here, so the renderer is created once and reused on every later
            // run.
            if (v2 == sheetEx) {
                v2 = new SheetRenderer((byte) 1);
                composer.updateRememberedValue(v2);
            }

            StateFlows.collect(ec, (SuspendAction) v2, composer, 54);
            ColorRole clr = Theme.primary;
            Alignments align = Alignments.Center;
            // The vertical offset is 20% of the scope height minus 56: a height of 400 gives 80 −
            // 56 = 24.
            Modifier mod1 = AnnotationHelpers.withOffset(scope.align(align, clr), 0.0f, scope.height() * 0.2f - 56.0f);
            Specs specs = SpecFactory.DEFAULT;
            long dur = Durations.DEFAULT;
            Animator.animate(mod1, specs, dur, 0L, 0.0f, 0.0f, CoreUtils.emptyContent, composer, 12583296, 120);
            Modifier newMod = scope.align(align, clr);

            // reading the holder cache makes sure its class is initialized
            WeakHashMap holders = InsetsHolder.viewHolders;
            // The spacing of the current insets is combined with the centered, primary-aligned
            // modifier and then padded.
            Modifier mod4 = Paddings.paddingValues(CoreUtils.combineModifier(newMod, InsetsHelper.currentSpacing(composer).spacing), 16.0f, 8.0f, 16.0f, 0.0f, 8);
            Specs shape = SpecFactory.sized(24.0f);
            // This content lambda carries only the timestamp.
            ChartPulse inner2 = new ChartPulse((byte) 2);
            inner2.timestamp = ts0;
            VarHandle.storeStoreFence();
            Animator.animate(mod4, shape, dur, 0L, 0.0f, 0.0f, StateFlows.rememberLambda(-958523688, inner2, composer), composer, 12583296, 120);

            // The third element is aligned with Theme.secondary instead of primary and has the
            // current insets spacing added.
            Modifier mod6 = CoreUtils.combineModifier(scope.align(align, Theme.secondary).then(Styles.none), InsetsHelper.currentSpacing(composer).spacing);
            Specs padShape = SpecFactory.padded(20.0f, 12);
            // The row gets the same selection state given to ChartAction above, so both read and
            // write one value.
            ChartRow row = new ChartRow();
            row.index = id;
            row.timestamp = ts0;
            row.listener = act;
            row.callback = suspend;
            row.selection = state;
            VarHandle.storeStoreFence();
            Animator.animate(mod6, padShape, dur, 0L, 0.0f, 0.0f, StateFlows.rememberLambda(-1195141513, row, composer), composer, 12583296, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
