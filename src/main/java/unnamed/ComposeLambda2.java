/*
 * Implements a three-argument function whose behaviour is picked by kind; the inputs it needs go
 * into the captured fields beforehand. Kind 0 emits a Compose layout. An outer column padded by
 * the PaddingValues argument holds a weighted, scrolling header with two images in a rounded box,
 * a title, and a subtitle formatted with the captured name. Below come a row of two text buttons,
 * three centered buttons with a label after each of the first two, and a footer row with an icon
 * and text. The other branch receives a menu choice and two floats, then changes the active tool,
 * starts or extends a route, opens a text draft, or places a symbol.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComposeLambda2 implements Function3 {
   /**
    * Kind 0 casts this to a Context, and the default branch casts it to an AnnotationStateHolder.
    */
   public Object capturedFirst;
   /**
    * Kind 0 reads the name placed into the subtitle text; the default branch reads the
    * ViewerMapSettings whose symbolNotes flag sends symbols to a text draft.
    */
   public Object capturedSecond;
   /**
    * Kind 0 reads a String handed, with the Context, to the first row button's task. The default
    * branch reads the MutableState that receives new tools and text drafts.
    */
   public Object capturedThird;
   public final byte kind;
   // The long-press menu's settings: a placed symbol becomes the most recent one.
   public ViewerPreferences settings;

   /**
    * Only kind is set here; the captured fields and settings must be assigned afterwards, before
    * invoke runs.
    */
   public ComposeLambda2(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      byte kind = this.kind;
      // Factory passed to createNode whenever a layout node is inserted.
      Function0 slotMarker = NodeFactories.layoutNode;
      // rememberedValue returns this marker when the slot has nothing stored yet, which forces the
      // remembered objects below to be built.
      Object sentinel = ComposerSentinels.EMPTY;
      Integer integer = null;
      Long selectedId = null;
      Object selected = null;
      Unit unit = Unit.INSTANCE;
      boolean flag = false;
      // Kind 0 is the about screen's body and the default branch the map's long-press menu (kind 5);
      // kinds 1 to 4 wait in pending/unnamed/ComposeLambda2.rest.java (nothing constructs them).
      switch (kind) {
         case 0: {
            // density holds the center arrangement, reused by the header column and the footer
            // row.
            Arrangement.HorizontalOrVertical density = Arrangement.INSTANCE.getCenter();
            Function2 setModifier = TextKeys.setModifier;
            Function2 setKeyHash = TextKeys.setKeyHash;
            Function2 setLocals = TextKeys.setLocals;
            Function2 setMeasurePolicy = TextKeys.setMeasurePolicy;
            // The captures and arguments are cast without checks, so a wrong type fails here with
            // ClassCastException.
            Context context = (Context) this.capturedFirst;
            String name = (String) this.capturedSecond;
            String subtitle = (String) this.capturedThird;
            PaddingValues scope = (PaddingValues) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            androidx.compose.ui.Alignment.Horizontal arrangement = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // Throws NullPointerException at once if the padding values are null.
            scope.getClass();
            // When the caller passed no change information for the padding values in the low bits,
            // asks the composer and records 4 for changed or 2 for unchanged.
            if ((flags & 6) == 0) {
               flags |= composer.changed(scope) ? 4 : 2;
            }
            // The first argument is true unless the masked flags equal 18, and flags & 1 is passed
            // alongside. When shouldExecute returns false, skipToGroupEnd keeps what the previous
            // run emitted.
            if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
               // The outer column fills the available size and is inset by the padding values from
               // the first argument.
               Modifier modifier = PaddingKt.padding(Modifier.Companion.then(ModifierUtil.fillSize), scope);
               MeasurePolicy image =
                   ColumnLayouts.columnMeasurePolicy(LayoutDefaults.top, TextKeys.START, composer, 0);
               // The key hash, locals and materialized modifier are read before the node is opened
               // and applied by the setters right after it.
               int compositionKey = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier modifier1 = ResourceUtil.materialize(composer, modifier);
               ComposeUiNode.Companion.getClass();
               // Every node follows the same order: startReusableNode, create or reuse, the four setters,
               // then a matching endNode(). The setters act on the node opened here, so they
               // must stay between startReusableNode and its endNode().
               composer.startReusableNode();
               // getInserting() is true only when the node does not exist yet. Later passes reuse the
               // existing node instead of creating another one.
               if (composer.getInserting()) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }
               ComposeSetter.set(setMeasurePolicy, composer, image);
               ComposeSetter.set(setLocals, composer, locals);
               StringUtil.updateKeyHash(compositionKey, composer, setKeyHash, composer);
               ComposeSetter.set(setModifier, composer, modifier1);
               // Weight 1 with fill set to true makes the header take the height left over by the
               // rows below it. The scroll state is remembered, so the scroll position survives
               // recomposition.
               Modifier modifier2 = DpOps.padding(
                   ScrollKt.verticalScroll(
                       ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true).then(ModifierUtil.fillWidth),
                       ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false
                   ),
                   16.0F
               );
               // Children are centered both ways: the center arrangement in density spaces them
               // vertically, and arrangement centers them horizontally.
               MeasurePolicy image1 = ColumnLayouts.columnMeasurePolicy(density, arrangement, composer, 54);
               int compositionKey1 = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
               Modifier modifier3 = ResourceUtil.materialize(composer, modifier2);
               // This scrollable, padded column holds the header only. It is closed at the
               // endNode() after the subtitle text.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }
               ComposeSetter.set(setMeasurePolicy, composer, image1);
               ComposeSetter.set(setLocals, composer, locals1);
               StringUtil.updateKeyHash(compositionKey1, composer, setKeyHash, composer);
               ComposeSetter.set(setModifier, composer, modifier3);
               Modifier identity = IdentityModifier.INSTANCE;
               Modifier modifier4 = ClipKt.clip(
                   ModifierUtil.size(identity, 120.0F, 120.0F),
                   DpOps.rounded(28.0F)
               );
               MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                   TextKeys.CENTER, false
               );
               int compositionKey2 = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
               Modifier modifier5 = ResourceUtil.materialize(composer, modifier4);
               // The image box is 120 square, clipped to rounded corners of 28, and closed by the
               // endNode() after the loop.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }
               ComposeSetter.set(setMeasurePolicy, composer, measurePolicy);
               ComposeSetter.set(setLocals, composer, locals2);
               StringUtil.updateKeyHash(compositionKey2, composer, setKeyHash, composer);
               ComposeSetter.set(setModifier, composer, modifier5);
               // This replace group wraps the image loop. It is closed by endReplaceGroup(), which
               // is distinct from the endNode() calls that close nodes.
               composer.startReplaceGroup(-1312668665);

               // Both drawables fill the same box, so the second is drawn over the first. Their
               // content description is null, so neither is announced by accessibility services.
               for (Number o : (List<Number>) CoroutineUtil.asList(
                   new Integer[]{2130968606, 2130968607}
               )) {
                  int iconRes = o.intValue();
                  ImageKt.Image(
                      ResultUtil.painterResource(iconRes, 0, composer),
                      null,
                      ComposeCalls.graphicsLayer(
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
               // Closing the group first keeps it nested inside the box node that the following
               // endNode closes.
               composer.endReplaceGroup();
               composer.endNode();
               // Spacers of 20 and 4 separate the image box, the title and the subtitle
               // vertically.
               ComposeUtils3.spacer(
                   composer, ModifierUtil.height(identity, 20.0F)
               );
               TextOps.text(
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
                   CoroutineUtil.typography(composer).getTitleLarge(),
                   composer,
                   0,
                   0,
                   131070
               );
               ComposeUtils3.spacer(
                   composer, ModifierUtil.height(identity, 4.0F)
               );
               // Formats the string resource with the captured name as its only argument.
               String s = ComposeUtils3.getFormattedString(
                   2131361802, new Object[]{name}, composer
               );
               TextStyle bodyStyle = CoroutineUtil.typography(composer).getBodyMedium();
               TextOps.text(
                   s,
                   null,
                   ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)),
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
               composer.endNode();
               // The button row is centered horizontally in the outer column, while its own policy
               // lays children out with LayoutDefaults.start and top alignment.
               Modifier rowModifier = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, arrangement);
               VarHandle.storeStoreFence();
               MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(
                   LayoutDefaults.start, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0
               );
               int compositionKey3 = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
               Modifier modifier6 = ResourceUtil.materialize(composer, rowModifier);
               ComposeUiNode.Companion.getClass();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }
               ComposeSetter.set(setMeasurePolicy, composer, rowPolicy);
               ComposeSetter.set(setLocals, composer, locals3);
               StringUtil.updateKeyHash(compositionKey3, composer, setKeyHash, composer);
               ComposeSetter.set(setModifier, composer, modifier6);
               // Uses | rather than ||, so both changed calls run on every pass; Compose needs
               // this because each call reads its own slot.
               boolean changed = composer.changed(subtitle) | composer.changedInstance(context);
               Object rememberedTask = composer.rememberedValue();
               // A new task is built only on first composition or when the subtitle or context
               // changed. Otherwise the remembered one is reused, so the button keeps the same
               // click object.
               if (changed || rememberedTask == sentinel) {
                  TaskDispatcher taskDispatcher = new TaskDispatcher((byte)0);
                  rememberedTask = taskDispatcher;
                  taskDispatcher.primary = subtitle;
                  taskDispatcher.secondary = context;
                  // The fence keeps the field writes above from being reordered after the object
                  // is stored with the composer.
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue((Object)taskDispatcher);
               }

               ButtonKt.TextButton(
                   (Function0)rememberedTask,
                   null,
                   false,
                   null,
                   null,
                   null, null, null, null,
                   ComposeUtils.keyedLambda3,
                   composer,
                   805306368,
                   510
               );
               // This handler depends only on the context, so only a changed context rebuilds it.
               // ActionHandler kinds 0 to 3 serve the four context buttons, and TaskDispatcher
               // serves the first.
               boolean contextChanged = composer.changedInstance(context);
               Object rememberedAction = composer.rememberedValue();
               if (contextChanged || rememberedAction == sentinel) {
                  ActionHandler actionHandler = new ActionHandler((byte)0);
                  rememberedAction = actionHandler;
                  actionHandler.context = context;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue((Object)actionHandler);
               }

               ButtonKt.TextButton(
                   (Function0)rememberedAction,
                   null,
                   false,
                   null,
                   null,
                   null, null, null, null,
                   ComposeUtils.keyedLambda4,
                   composer,
                   805306368,
                   510
               );
               // Closes the two-button row; the remaining buttons and labels go straight into the
               // outer column.
               composer.endNode();
               // Each remaining button repeats the same remember pattern with its own
               // ActionHandler kind, so every handler keeps its own slot in this fixed order.
               boolean contextChanged1 = composer.changedInstance(context);
               Object rememberedAction1 = composer.rememberedValue();
               if (contextChanged1 || rememberedAction1 == sentinel) {
                  ActionHandler actionHandler1 = new ActionHandler((byte)1);
                  rememberedAction1 = actionHandler1;
                  actionHandler1.context = context;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue((Object)actionHandler1);
               }

               Function0 action1 = (Function0)rememberedAction1;
               // Unlike the labels, which span the width, these buttons are centered horizontally
               // in the column.
               Modifier buttonModifier1 = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, arrangement);
               VarHandle.storeStoreFence();
               ButtonKt.TextButton(
                   action1,
                   buttonModifier1,
                   false,
                   null,
                   null,
                   null, null, null, null,
                   ComposeUtils.keyedLambda5,
                   composer,
                   805306368,
                   508
               );
               String label1 = ComposeUtils3.getStringRes(2131361794, composer);
               Modifier fillWidth = ModifierUtil.fillWidth;
               // The label spans the full width, so LabelAlign.of(3) decides where its text sits.
               Modifier labelModifier1 = ComposeCalls.padding(fillWidth, 16.0F, 0.0F, 2);
               TextStyle labelStyle1 = CoroutineUtil.typography(composer).getLabelMedium();
               TextOps.text(
                  label1,
                  labelModifier1,
                  ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)),
                  0L,
                  null,
                  0L,
                  LabelAlign.of(3),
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
               Modifier buttonModifier2 = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, arrangement);
               VarHandle.storeStoreFence();
               ButtonKt.TextButton(
                   action2,
                   buttonModifier2,
                   false,
                   null,
                   null,
                   null, null, null, null,
                   ComposeUtils.keyedLambda6,
                   composer,
                   805306368,
                   508
               );
               String label2 = ComposeUtils3.getStringRes(2131361797, composer);
               Modifier labelModifier2 = ComposeCalls.padding(fillWidth, 16.0F, 0.0F, 2);
               TextStyle labelStyle2 = CoroutineUtil.typography(composer).getLabelMedium();
               TextOps.text(
                  label2,
                  labelModifier2,
                  ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)),
                  0L,
                  null,
                  0L,
                  LabelAlign.of(3),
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
               Modifier buttonModifier3 = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, arrangement);
               VarHandle.storeStoreFence();
               ButtonKt.TextButton(
                   action3,
                   buttonModifier3,
                   false,
                   null,
                   null,
                   null, null, null, null,
                   ComposeUtils.keyedLambda7,
                   composer,
                   805306368,
                   508
               );
               // The footer row fills the width with padding of 16 and centers the icon, spacer
               // and text along and across the row.
               Modifier footerModifier = DpOps.padding(fillWidth, 16.0F);
               MeasurePolicy footerPolicy = RowLayouts.rowMeasurePolicy(
                   density, TextKeys.CENTER_VERTICALLY, composer, 54
               );
               int footerKey = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
               Modifier footerModifier1 = ResourceUtil.materialize(composer, footerModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(slotMarker);
               } else {
                  composer.useNode();
               }

               ComposeSetter.set(setMeasurePolicy, composer, footerPolicy);
               ComposeSetter.set(setLocals, composer, footerLocals);
               StringUtil.updateKeyHash(footerKey, composer, setKeyHash, composer);
               ComposeSetter.set(setModifier, composer, footerModifier1);
               // The icon is 24 square and is kept 8 away from the text by the spacer.
               IconComponents.icon(
                  ResultUtil.painterResource(2130968635, 0, composer),
                  null,
                  ModifierUtil.size(identity, 24.0F, 24.0F),
                  ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)),
                  composer,
                  440,
                  0
               );
               ComposeUtils3.spacer(
                   composer, ModifierUtil.width(identity, 8.0F)
               );
               String footerText = ComposeUtils3.getStringRes(2131361793, composer);
               TextStyle footerStyle = CoroutineUtil.typography(composer).getLabelMedium();
               TextOps.text(
                  footerText,
                  null,
                  ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)),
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
               // Closes the footer row.
               composer.endNode();
               // Closes the outer column, balancing the five startReusableNode calls in this
               // branch.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            // Here the first argument is the chosen menu entry, and the two floats are passed on
            // as the x and y of any placement.
            AnnotationStateHolder first = (AnnotationStateHolder) this.capturedFirst;
            ViewerMapSettings second = (ViewerMapSettings) this.capturedSecond;
            MutableState third = (MutableState) this.capturedThird;
            String s = (String) arg1;
            float floatValue = (Float) arg2;
            float floatValue1 = (Float) arg3;
            s.getClass();
            // Tools and routes are matched first, so symbolNotes only affects other entries; a
            // null choice has already thrown at getClass above.
            if (s.equals("arrow")) {
               third.setValue(new ArrowTool(null));
            } else if (s.equals("draw")) {
               third.setValue(new DrawTool(null));
            } else if (s.equals("route")) {
               // Collects every annotation in the current state whose isRoute() is true.
               Iterable items = ((AnnotationState)first.stateFlow.getValue()).annotations;
               ArrayList list = new ArrayList();

               for (Object item : items) {
                  if (((Annotation)item).isRoute()) {
                     list.add(item);
                  }
               }

               // picks the route with the latest creation time
               Iterator iterator = list.iterator();
               if (iterator.hasNext()) {
                  selected = iterator.next();
                  if (iterator.hasNext()) {
                     // Only a strictly later placedAt replaces the pick, so among equal times the
                     // earliest in the list wins. An empty list leaves selected null.
                     long latest = ((Annotation)selected).placedAt;

                     do {
                        Object candidate = iterator.next();
                        long createdAt = ((Annotation)candidate).placedAt;
                        if (latest < createdAt) {
                           selected = candidate;
                           latest = createdAt;
                        }
                     } while (iterator.hasNext());
                  }
               }

               Annotation route = (Annotation)selected;
               // The latest route is extended only while it holds fewer than 40000 points. With
               // 39999 the new point goes to it; with 40000, or no route at all, a fresh route
               // starts at the position.
               if (route != null && route.points.size() < 40000) {
                  long now = System.currentTimeMillis();
                  PlacementKind pm = PlacementKind.PLACED;
                  // The callback carries the route, the position and the current time into
                  // updateState with PlacementKind.PLACED.
                  PlaceCallback callback = new PlaceCallback((byte)0);
                  callback.item = route;
                  callback.x = floatValue;
                  callback.y = floatValue1;
                  callback.timestamp = now;
                  // Same fence as for remembered objects: the callback's fields are written before
                  // it is passed on.
                  VarHandle.storeStoreFence();
                  first.updateState(pm, callback);
               } else {
                  first.startRoute(floatValue, floatValue1);
               }
            } else if (s.equals("route_new")) {
               // Always begins a separate route, even when one already exists.
               first.startRoute(floatValue, floatValue1);
            } else if (s.equals("text") || second.symbolNotes) {
               third.setValue(new TextDraft(s, floatValue, floatValue1, 1.0F));
            } else {
               // Places the entry directly, then records it as recent. settings must be set before
               // this point, or the second call throws NullPointerException.
               first.recordPlacement(s, floatValue, floatValue1, "", 1.0F, "");
               this.settings.addRecentSymbol(s);
            }

            return unit;
         }
      }
   }
}
