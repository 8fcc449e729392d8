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

/**
 * Holds one of several behaviours picked by kind. What the three captured fields hold depends on
 * kind, and invoke casts them per case. A field of the wrong type for its kind fails with
 * ClassCastException on first call.
 */
public final class ComposeLambda2 implements Function3 {
   public Object capturedFirst;
   public Object capturedSecond;
   public Object capturedThird;
   public final byte kind;

   public ComposeLambda2(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      byte kind = this.kind;
      SlotMarker slotMarker = NodeFactories.slotS;
      PdfShareExporter sentinel = ComposerSentinels.EMPTY;
      Integer integer = null;
      Long selectedId = null;
      Object selected = null;
      UnitResult unit = UnitResult.INSTANCE;
      boolean flag = false;
      // Kinds 0 to 4 have their own cases. Every other kind value falls into the default
      // editor-tool branch.
      switch (kind) {
         case 0: {
            PdfShareExporter density = LayoutDefaults.spacing;
            NodeUpdater setModifier = TextKeys.setModifier;
            NodeUpdater setKeyHash = TextKeys.setKeyHash;
            NodeUpdater setLocals = TextKeys.setLocals;
            NodeUpdater setMeasurePolicy = TextKeys.setMeasurePolicy;
            Context context = (Context) this.capturedFirst;
            String name = (String) this.capturedSecond;
            String subtitle = (String) this.capturedThird;
            ScopeHolder scope = (ScopeHolder) arg1;
            Composer composer = (Composer) arg2;
            // Unboxing means a null arg3 throws NullPointerException before anything is emitted.
            int flags = (Integer) arg3;
            ArrangementKey arrangement = TextKeys.horizontalAlignment;
            // Forces a NullPointerException here when scope is null, rather than deeper inside the
            // layout calls.
            scope.getClass();
            // When the caller has set neither bit in 6, whether scope changed is asked of the
            // composer here. It records 4 for changed and 2 for unchanged, and that result feeds
            // the update check below.
            if ((flags & 6) == 0) {
               flags |= composer.changed(scope) ? 4 : 2;
            }
            // When this returns false, nothing below is emitted and skipToGroupEnd keeps the
            // previous output.
            if (composer.shouldUpdate(flags & 1, (flags & 0x13) != 18)) {
               Modifier modifier = BoxComponents.align(LayoutDefaults.baseModifier().then(ModifierUtil.fillSize), scope);
               ImageResult image =
                   ImageFactory.columnPolicy(LayoutDefaults.verticalArrangement, TextKeys.columnAlignment, composer, 0);
               int compositionKey = Long.hashCode(composer.compositionKey);
               CompositionLocals locals = composer.currentCompositionLocals();
               Modifier modifier1 = ResourceUtil.materialize(composer, modifier);
               NodeDefaults.companion.getClass();
               // Every node follows the same order: startNode, create or reuse, the four setters,
               // then a matching endGroup(true). The setters act on the node opened here, so they
               // must stay between startNode and its endGroup(true).
               composer.startNode();
               // inserting is true only when the node does not exist yet. Later passes reuse the
               // existing node instead of creating another one.
               if (composer.inserting) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }
               ComposeSetter.apply(setMeasurePolicy, composer, image);
               ComposeSetter.apply(setLocals, composer, locals);
               HashUtils.setCompositeHash(compositionKey, composer, setKeyHash, composer);
               ComposeSetter.apply(setModifier, composer, modifier1);
               Modifier modifier2 = BoxComponents.padding(
                   ComponentsBuilder.scroll(
                       new VibrationTrait(1.0F, true).then(ModifierUtil.fillWidth),
                       ComponentsBuilder.rememberScroll(composer)
                   ),
                   16.0F
               );
               ImageResult image1 = ImageFactory.columnPolicy(density, arrangement, composer, 54);
               int compositionKey1 = Long.hashCode(composer.compositionKey);
               CompositionLocals locals1 = composer.currentCompositionLocals();
               Modifier modifier3 = ResourceUtil.materialize(composer, modifier2);
               // This scrollable, padded column holds the header only. It is closed at the
               // endGroup(true) after the subtitle text.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }
               ComposeSetter.apply(setMeasurePolicy, composer, image1);
               ComposeSetter.apply(setLocals, composer, locals1);
               HashUtils.setCompositeHash(compositionKey1, composer, setKeyHash, composer);
               ComposeSetter.apply(setModifier, composer, modifier3);
               IdentityModifier identity = IdentityModifier.INSTANCE;
               Modifier modifier4 = ClipModifiers.clip(
                   ModifierUtil.size(identity, 120.0F),
                   Shapes.roundedCorner(28.0F)
               );
               BoxMeasurePolicy measurePolicy = BoxPolicies.create(
                   TextKeys.boxAlignment, false
               );
               int compositionKey2 = Long.hashCode(composer.compositionKey);
               CompositionLocals locals2 = composer.currentCompositionLocals();
               Modifier modifier5 = ResourceUtil.materialize(composer, modifier4);
               // The image box is 120 square, clipped to rounded corners of 28, and closed by the
               // endGroup(true) after the loop.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }
               ComposeSetter.apply(setMeasurePolicy, composer, measurePolicy);
               ComposeSetter.apply(setLocals, composer, locals2);
               HashUtils.setCompositeHash(compositionKey2, composer, setKeyHash, composer);
               ComposeSetter.apply(setModifier, composer, modifier5);
               // This replace group wraps the image loop. It is closed by endGroup(false), which
               // is distinct from the endGroup(true) calls that close nodes.
               composer.startReplaceGroup(-1312668665);

               // Both resource ids are drawn into the same clipped box, in list order, with
               // identical modifiers.
               for (Number o : (List<Number>) CoroutineUtil.asList(
                   new Integer[]{2130968606, 2130968607}
               )) {
                  int iconRes = o.intValue();
                  CloseUtil.image(
                      ResultUtil.painter(iconRes, 0, composer),
                      ComposeUtils.graphicsLayer(
                          ModifierUtil.fillSize, 1.5F, 1.5F, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048572
                      ),
                      null,
                      null,
                      0.0F,
                      null,
                      composer,
                      440,
                      120
                  );
               }
               composer.endGroup(false);
               composer.endGroup(true);
               ComposeUtils3.ProvideFocusValues(
                   composer, ModifierUtil.height(identity, 20.0F)
               );
               TextComponents.text(
                   ComposeUtils3.getStringRes(2131361843, composer),
                   null,
                   0L,
                   0L,
                   null,
                   0L,
                   null,
                   0L,
                   0,
                   false,
                   0,
                   0,
                   CoroutineUtil.typography(composer).titleStyle,
                   composer,
                   0,
                   0,
                   131070
               );
               ComposeUtils3.ProvideFocusValues(
                   composer, ModifierUtil.height(identity, 4.0F)
               );
               String s = ComposeUtils3.getFormattedString(
                   2131361802, new Object[]{name}, composer
               );
               ValueHolderLike bodyStyle = CoroutineUtil.typography(composer).bodyStyle;
               TextComponents.text(
                   s,
                   null,
                   CoroutineUtil.colorScheme(composer).mutedColor,
                   0L,
                   null,
                   0L,
                   null,
                   0L,
                   0,
                   false,
                   0,
                   0,
                   bodyStyle,
                   composer,
                   0,
                   0,
                   131066
               );
               // Closes the scrollable column. Everything from here on is a direct child of the
               // outer column, below the header.
               composer.endGroup(true);
               ArrangementHolder rowModifier = new ArrangementHolder();
               rowModifier.alignment = arrangement;
               // The fence orders the field write before the holder is handed on, so a reader on
               // another thread never sees it without its alignment.
               VarHandle.storeStoreFence();
               RememberedAnimator rowPolicy = RememberAnimator.rowPolicy(
                   LayoutDefaults.horizontalArrangement, TextKeys.rowAlignment, composer, 0
               );
               int compositionKey3 = Long.hashCode(composer.compositionKey);
               CompositionLocals locals3 = composer.currentCompositionLocals();
               Modifier modifier6 = ResourceUtil.materialize(composer, rowModifier);
               NodeDefaults.companion.getClass();
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }
               ComposeSetter.apply(setMeasurePolicy, composer, rowPolicy);
               ComposeSetter.apply(setLocals, composer, locals3);
               HashUtils.setCompositeHash(compositionKey3, composer, setKeyHash, composer);
               ComposeSetter.apply(setModifier, composer, modifier6);
               // The non-short-circuit | makes both change checks run on every pass, so the
               // composer sees the same sequence of calls whatever the first result is.
               boolean changed = composer.changed(subtitle) | composer.changedInstance(context);
               Object rememberedTask = composer.rememberedValue();
               // The sentinel means nothing has been remembered yet. A new task is also built when
               // subtitle or context changed; otherwise the stored instance is reused.
               if (changed || rememberedTask == sentinel) {
                  TaskDispatcher taskDispatcher = new TaskDispatcher((byte)0);
                  rememberedTask = taskDispatcher;
                  taskDispatcher.primary = subtitle;
                  taskDispatcher.secondary = context;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue((Object)taskDispatcher);
               }

               DeferredFactory.createDeferred(
                   (Function0)rememberedTask,
                   null,
                   false,
                   null,
                   null,
                   null,
                   ComposeUtils.keyedLambda3,
                   composer,
                   805306368,
                   510
               );
               // This action depends only on context, so a subtitle change does not rebuild it.
               boolean contextChanged = composer.changedInstance(context);
               Object rememberedAction = composer.rememberedValue();
               if (contextChanged || rememberedAction == sentinel) {
                  ActionHandler actionHandler = new ActionHandler((byte)0);
                  rememberedAction = actionHandler;
                  actionHandler.context = context;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue((Object)actionHandler);
               }

               DeferredFactory.createDeferred(
                   (Function0)rememberedAction,
                   null,
                   false,
                   null,
                   null,
                   null,
                   ComposeUtils.keyedLambda4,
                   composer,
                   805306368,
                   510
               );
               // Closes the row holding the two deferred items. The three entries that follow sit
               // in the outer column, each with a label under it.
               composer.endGroup(true);
               boolean contextChanged1 = composer.changedInstance(context);
               Object rememberedAction1 = composer.rememberedValue();
               if (contextChanged1 || rememberedAction1 == sentinel) {
                  // Handler kinds 0 to 3 give each entry its own action. Each one is rebuilt only
                  // when context changes.
                  ActionHandler actionHandler1 = new ActionHandler((byte)1);
                  rememberedAction1 = actionHandler1;
                  actionHandler1.context = context;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue((Object)actionHandler1);
               }

               Function0 action1 = (Function0)rememberedAction1;
               ArrangementHolder buttonModifier1 = new ArrangementHolder();
               buttonModifier1.alignment = arrangement;
               VarHandle.storeStoreFence();
               DeferredFactory.createDeferred(
                   action1,
                   buttonModifier1,
                   false,
                   null,
                   null,
                   null,
                   ComposeUtils.keyedLambda5,
                   composer,
                   805306368,
                   508
               );
               String label1 = ComposeUtils3.getStringRes(2131361794, composer);
               FillModifier fillWidth = ModifierUtil.fillWidth;
               // Horizontal padding is 16 and vertical padding is 0, so the label lines up with
               // the entry content.
               Modifier labelModifier1 = BoxComponents.paddingHorizontalVertical(fillWidth, 16.0F, 0.0F, 2);
               ValueHolderLike labelStyle1 = CoroutineUtil.typography(composer).labelStyle;
               TextComponents.text(
                  label1,
                  labelModifier1,
                  CoroutineUtil.colorScheme(composer).mutedColor,
                  0L,
                  null,
                  0L,
                  LayoutUtils.align(3),
                  0L,
                  0,
                  false,
                  0,
                  0,
                  labelStyle1,
                  composer,
                  48,
                  0,
                  130040
               );
               boolean contextChanged2 = composer.changedInstance(context);
               Object rememberedAction2 = composer.rememberedValue();
               if (contextChanged2 || rememberedAction2 == sentinel) {
                  ActionHandler actionHandler2 = new ActionHandler((byte)2);
                  rememberedAction2 = actionHandler2;
                  actionHandler2.context = context;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue((Object)actionHandler2);
               }

               Function0 action2 = (Function0)rememberedAction2;
               ArrangementHolder buttonModifier2 = new ArrangementHolder();
               buttonModifier2.alignment = arrangement;
               VarHandle.storeStoreFence();
               DeferredFactory.createDeferred(
                   action2,
                   buttonModifier2,
                   false,
                   null,
                   null,
                   null,
                   ComposeUtils.keyedLambda6,
                   composer,
                   805306368,
                   508
               );
               String label2 = ComposeUtils3.getStringRes(2131361797, composer);
               Modifier labelModifier2 = BoxComponents.paddingHorizontalVertical(fillWidth, 16.0F, 0.0F, 2);
               ValueHolderLike labelStyle2 = CoroutineUtil.typography(composer).labelStyle;
               TextComponents.text(
                  label2,
                  labelModifier2,
                  CoroutineUtil.colorScheme(composer).mutedColor,
                  0L,
                  null,
                  0L,
                  LayoutUtils.align(3),
                  0L,
                  0,
                  false,
                  0,
                  0,
                  labelStyle2,
                  composer,
                  48,
                  0,
                  130040
               );
               boolean contextChanged3 = composer.changedInstance(context);
               Object rememberedAction3 = composer.rememberedValue();
               if (contextChanged3 || rememberedAction3 == sentinel) {
                  ActionHandler actionHandler3 = new ActionHandler((byte)3);
                  rememberedAction3 = actionHandler3;
                  actionHandler3.context = context;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue((Object)actionHandler3);
               }

               Function0 action3 = (Function0)rememberedAction3;
               ArrangementHolder buttonModifier3 = new ArrangementHolder();
               buttonModifier3.alignment = arrangement;
               VarHandle.storeStoreFence();
               DeferredFactory.createDeferred(
                   action3,
                   buttonModifier3,
                   false,
                   null,
                   null,
                   null,
                   ComposeUtils.keyedLambda7,
                   composer,
                   805306368,
                   508
               );
               // The footer row is a 24-size icon, an 8-wide gap, then a label, all in the muted
               // colour.
               Modifier footerModifier = BoxComponents.padding(fillWidth, 16.0F);
               RememberedAnimator footerPolicy = RememberAnimator.rowPolicy(
                   density, TextKeys.verticalAlignment, composer, 54
               );
               int footerKey = Long.hashCode(composer.compositionKey);
               CompositionLocals footerLocals = composer.currentCompositionLocals();
               Modifier footerModifier1 = ResourceUtil.materialize(composer, footerModifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }

               ComposeSetter.apply(setMeasurePolicy, composer, footerPolicy);
               ComposeSetter.apply(setLocals, composer, footerLocals);
               HashUtils.setCompositeHash(footerKey, composer, setKeyHash, composer);
               ComposeSetter.apply(setModifier, composer, footerModifier1);
               IconFactory.icon(
                  ResultUtil.painter(2130968635, 0, composer),
                  null,
                  ModifierUtil.size(identity, 24.0F),
                  CoroutineUtil.colorScheme(composer).mutedColor,
                  composer,
                  440,
                  0
               );
               ComposeUtils3.ProvideFocusValues(
                   composer, ModifierUtil.width(identity, 8.0F)
               );
               String footerText = ComposeUtils3.getStringRes(2131361793, composer);
               ValueHolderLike footerStyle = CoroutineUtil.typography(composer).labelStyle;
               TextComponents.text(
                  footerText,
                  null,
                  CoroutineUtil.colorScheme(composer).mutedColor,
                  0L,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  footerStyle,
                  composer,
                  0,
                  0,
                  131066
               );
               composer.endGroup(true);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            // Every kind returns the same unit result; callers get nothing else back.
            return unit;
         }
         case 1: {
            ViewportState state = (ViewportState) this.capturedFirst;
            ViewportConfig size = (ViewportConfig) this.capturedSecond;
            IconImage loading = (IconImage) this.capturedThird;
            AnimationState animation = (AnimationState) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            animation.getClass();
            if (composer.shouldUpdate(flags & 1, (flags & 0x11) != 16)) {
               // the overlay is only drawn while the state has not settled
               if (state.currentState() != SettleState.Settled) {
                  // Each branch opens its own group key. Switching between showing and hiding the
                  // overlay therefore replaces the group's content instead of reusing it.
                  composer.startReplaceGroup(-951336845);
                  Modifier modifier = ClipModifiers.clip(ModifierUtil.fillSize, size);
                  LocalKey paletteKey = PaletteLocal.current;
                  // Only the third side value, 24, is non-zero.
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
                  // The icon is tinted with the palette's content colour, read from the same local
                  // that supplied the background.
                  IconFactory.icon(loading, null, null, ((ColorPalette)composer.consume(paletteKey)).contentColor, composer, 56, 4);
                  composer.endGroup(true);
                  composer.endGroup(false);
               } else {
                  // An empty group keeps the group structure present while the overlay is hidden.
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
               // When the mask holds null, selectedId stays null and annotationRow gets a null id.
               SelectionInfo provider = (SelectionInfo) mask.getValue();
               if (provider != null) {
                  selectedId = provider.id;
                  selected = selectedId;
               }

               Object remembered = composer.rememberedValue();
               // The setter is created only on the first pass, with no change check. Later passes
               // keep the loading holder captured at that time.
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
               // With null tags the count stays null for iconTitle. Otherwise the full
               // default-kind index is loaded from context and filtered on every pass that
               // updates.
               List list = tile.tags;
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
            // The three values are written in argument order. A null argument fails on unboxing
            // before any write, so the holders are never left partly updated by a null.
            first.setValue(floatValue);
            second.setValue(floatValue1);
            third.setValue(floatValue2);
            return unit;
         }
         default: {
            CanvasEditor first = (CanvasEditor) this.capturedFirst;
            ToolSettings second = (ToolSettings) this.capturedSecond;
            MutableState third = (MutableState) this.capturedThird;
            String s = (String) arg1;
            float floatValue = (Float) arg2;
            float floatValue1 = (Float) arg3;
            // Throws NullPointerException for a null tool name before any comparison.
            s.getClass();
            // Names match exactly and are case-sensitive.
            if (s.equals("arrow")) {
               third.setValue(new ArrowTool(null));
            } else if (s.equals("draw")) {
               third.setValue(new DrawTool(null));
            } else if (s.equals("route")) {
               Iterable items = ((EditorState)first.state.getValue()).items;
               ArrayList list = new ArrayList();

               for (Object item : items) {
                  if (((PathItem)item).isRoute()) {
                     list.add(item);
                  }
               }

               // picks the route with the latest creation time
               Iterator iterator = list.iterator();
               if (iterator.hasNext()) {
                  selected = iterator.next();
                  if (iterator.hasNext()) {
                     long latest = ((PathItem)selected).createdAt;

                     do {
                        Object candidate = iterator.next();
                        long createdAt = ((PathItem)candidate).createdAt;
                        // The comparison is strict, so when two routes have the same time the one
                        // earlier in the list wins.
                        if (latest < createdAt) {
                           selected = candidate;
                           latest = createdAt;
                        }
                     } while (iterator.hasNext());
                  }
               }

               PathItem route = (PathItem)selected;
               // An existing route is continued only while it has fewer than 40000 points. For
               // example, 39999 points dispatches a placement, while 40000 starts a new route at
               // the tap position.
               if (route != null && route.points.size() < 40000) {
                  long now = System.currentTimeMillis();
                  PlacementKind pm = PlacementKind.PLACED;
                  PlaceCallback callback = new PlaceCallback((byte)0);
                  callback.item = route;
                  callback.x = floatValue;
                  callback.y = floatValue1;
                  callback.timestamp = now;
                  VarHandle.storeStoreFence();
                  first.dispatch(pm, callback);
               } else {
                  first.startRoute(floatValue, floatValue1);
               }
            } else if (s.equals("route_new")) {
               // Always starts a fresh route, even if one exists.
               first.startRoute(floatValue, floatValue1);
            } else if (s.equals("text") || second.textOnly) {
               third.setValue(new TextDraft(s, floatValue, floatValue1, 1.0F));
            } else {
               first.addElement(s, floatValue, floatValue1, "", 1.0F, "");
            }

            return unit;
         }
      }
   }
}
