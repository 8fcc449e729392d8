/*
 * A Function3 whose invoke runs one of four bodies picked by the kind byte, each reading the three
 * captured fields set by whoever builds it. Kinds 1 to 3 are composable bodies called with a
 * scope, a Composer and a flags int. Kind 1 emits a clipped, padded box with an icon while a
 * ViewportState has not settled, kind 2 passes the selected id and a remembered setter to
 * ComposeUtils2.annotationRow, and kind 3 counts items matching a tile's tags for
 * ComposeUtils2.iconTitle. Kind 4 instead receives three Floats and writes them into three
 * holders.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Kinds of ComposeLambda2 that nothing constructs (1 to 4); they wait here.

public final class ComposeLambda2 implements Function3 {
   /**
    * The types of the captured values depend on kind: for example, kind 3 reads capturedFirst as a
    * Context, while kind 1 reads it as a ViewportState.
    */
   public Object capturedFirst;
   public Object capturedSecond;
   public Object capturedThird;
   public final byte kind;

   public ComposeLambda2(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      // selectedId, integer and selected start null and stay null unless a branch assigns them,
      // and flag stays false, so each `? true : flag` test below reduces to the bit test alone.
      byte kind = this.kind;
      SlotMarker slotMarker = NodeFactories.slotS;
      PdfShareExporter sentinel = ComposerSentinels.EMPTY;
      Integer integer = null;
      Long selectedId = null;
      Object selected = null;
      UnitResult unit = UnitResult.INSTANCE;
      boolean flag = false;
      switch (kind) {
         case 1: {
            ViewportState state = (ViewportState) this.capturedFirst;
            ViewportConfig size = (ViewportConfig) this.capturedSecond;
            IconImage loading = (IconImage) this.capturedThird;
            AnimationState animation = (AnimationState) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            animation.getClass();
            // The body runs unless the bits under 0x11 equal 16. For example, flags 16 gives 16
            // and allows a skip, while flags 0 or 17 runs the body.
            if (composer.shouldUpdate(flags & 1, (flags & 0x11) != 16)) {
               // the overlay is only drawn while the state has not settled
               if (state.currentState() != SettleState.Settled) {
                  // The two branches use different group keys, so the composer keeps the overlay
                  // node and the empty group apart when the state flips.
                  composer.startReplaceGroup(-951336845);
                  Modifier modifier = ClipModifiers.clip(ModifierUtil.fillSize, size);
                  LocalKey paletteKey = PaletteLocal.current;
                  Modifier modifier1 = BoxComponents.paddingSides(
                      UiHelpers.background(
                          modifier, ((ColorPalette)composer.consume(paletteKey)).backgroundColor, LayoutDefaults.backgroundShape
                      ),
                      0.0F,
                      0.0F,
                      24.0F,
                      0.0F,
                      11
                  );
                  BoxMeasurePolicy measurePolicy = BoxPolicies.create(TextKeys.indicatorAlignment, false);
                  int compositionKey = Long.hashCode(composer.compositionKey);
                  CompositionLocals locals = composer.currentCompositionLocals();
                  Modifier modifier2 = ResourceUtil.materialize(composer, modifier1);
                  NodeDefaults.companion.getClass();
                  composer.startNode();
                  // createNode runs only while inserting; on recomposition the node already in the
                  // slot table is reused before the setters update it.
                  if (composer.inserting) {
                     composer.createNode(slotMarker);
                  } else {
                     composer.useNode();
                  }

                  ComposeSetter.apply(TextKeys.setMeasurePolicy, composer, measurePolicy);
                  ComposeSetter.apply(TextKeys.setLocals, composer, locals);
                  Integer integer1 = compositionKey;
                  ComposeSetter.apply(TextKeys.setKeyHash, composer, integer1);
                  ComposeSetter.refreshKeyHash(composer);
                  ComposeSetter.apply(TextKeys.setModifier, composer, modifier2);
                  IconFactory.icon(loading, null, null, ((ColorPalette)composer.consume(paletteKey)).contentColor, composer, 56, 4);
                  // endGroup(true) follows the icon, the node's only child, and endGroup(false)
                  // then closes the replace group, mirroring startNode and startReplaceGroup in
                  // reverse order.
                  composer.endGroup(true);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-950972626);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            TileManifest tile = (TileManifest) this.capturedFirst;
            StateValue mask = (MutableState) this.capturedSecond;
            MutableState loading = (MutableState) this.capturedThird;
            ContentScope lambdaScope = (ContentScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            lambdaScope.getClass();
            if (composer.shouldUpdate(flags & 1, (flags & 0x11) != 16 ? true : flag)) {
               SelectionInfo provider = (SelectionInfo) mask.getValue();
               // With no selection, selectedId stays null and annotationRow receives null as the
               // id.
               if (provider != null) {
                  selectedId = provider.id;
                  selected = selectedId;
               }

               Object remembered = composer.rememberedValue();
               // The kind-29 setter targeting loading is built only while the slot still holds the
               // sentinel, then reused on later passes.
               if (remembered == sentinel) {
                  ValueSetter setter = new ValueSetter((byte)29);
                  remembered = setter;
                  setter.target = loading;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(remembered);
               }

               ComposeUtils2.annotationRow(tile, selectedId, (Function0)remembered, composer, 392);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            TileManifest tile = (TileManifest) this.capturedSecond;
            Function0 styler = (Function0) this.capturedThird;
            Context context = (Context) this.capturedFirst;
            ContentScope lambdaScope = (ContentScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            lambdaScope.getClass();
            if (composer.shouldUpdate(flags & 1, (flags & 0x11) != 16 ? true : flag)) {
               List list = tile.tags;
               // A tile with null tags passes a null count. Otherwise the count is the number of
               // the default kind's items, loaded from context, that survive filtering by those
               // tags, for example 3 when three items match.
               if (list != null) {
                  selected = integer = ItemIndex.filterByTags(
                      ItemIndex.defaultKind.load(context), list
                  )
                  .size();
               }

               ComposeUtils2.iconTitle(integer, styler, composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            ValueHolder2 first = (ValueHolder2) this.capturedFirst;
            ValueHolder2 second = (ValueHolder2) this.capturedSecond;
            ValueHolder2 third = (ValueHolder2) this.capturedThird;
            float floatValue = (Float) arg1;
            float floatValue1 = (Float) arg2;
            float floatValue2 = (Float) arg3;
            // Kind 4 does no composition: the three Float arguments go, in order, to first, second
            // and third, and unit is returned.
            first.setValue(floatValue);
            second.setValue(floatValue1);
            third.setValue(floatValue2);
            return unit;
         }
      }
   }
}
