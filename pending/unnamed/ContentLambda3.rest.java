package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import java.util.Iterator;

// Kinds 0-3 of ContentLambda3: nothing in the program constructs them; they wait here (the build skips .rest. pieces).
public final class ContentLambda3 implements Function2 {
   public final byte id;
   public boolean flag;
   public Object state;
   public Object selection;

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.id) {
         case 0:
            Function2 setModifier = TextKeys.setModifier;
            Function2 setCompositeKeyHash = TextKeys.setCompositeKeyHash;
            Function2 setLocalMap = TextKeys.setLocalMap;
            Function2 setMeasurePolicy = TextKeys.setMeasurePolicy;
            boolean showToggle = this.flag;
            MutableState toggleState = (MutableState)this.state;
            StateValue selectedPage = (MutableState)this.selection;
            Composer composer = (Composer)first;
            Unit unit = Unit.INSTANCE;
            int changed = (Integer)second;
            int changedBit = changed & 1;
            // Only a low two-bit pattern of exactly 2 skips the body: changed=2 gives false, while
            // 0, 1 or 3 give true.
            boolean shouldRun = (changed & 3) != 2;
            if (composer.shouldExecute(shouldRun, changedBit)) {
               ImageResult columnPolicy = ImageFactory.create(Arrangement.topArrangement, TextKeys.startAlignment, composer, 0);
               int columnHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocals columnLocals = composer.getCurrentCompositionLocalMap();
               IdentityModifier modifier = IdentityModifier.INSTANCE;
               Modifier columnModifier = ResourceUtil.materialize(composer, modifier);
               // Each layout node follows the same order: start the reusable node, then create it
               // when inserting or reuse the existing one, and only then apply the setters.
               composer.startReusableNode();
               boolean inserting = composer.getInserting();
               Function0 nodeConstructor = ComposerEffects.nodeConstructor;
               if (inserting) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               // The four setters run after the node exists and in this fixed order (measure
               // policy, local map, key hash, modifier), matching the two other nodes below.
               NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
               NodeUpdates.set(setLocalMap, composer, columnLocals);
               KeyHashUpdates.update(columnHash, composer, setCompositeKeyHash, composer);
               NodeUpdates.set(setModifier, composer, columnModifier);
               TextComposables.text(
                  ComposeUtils3.stringResource(2131362215, composer),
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
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
               ComposeUtils3.spacer(composer, ModifierUtil.height(modifier, 12.0F));
               TextComposables.text(
                  ComposeUtils3.stringResource(2131362216, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographySet)composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).captionStyle, composer, 0, 0, 131070
               );
               RowPolicy rowPolicy = RowPolicies.create(Arrangement.spacedBy(8.0F), TextKeys.topAlignment, composer, 6);
               int rowHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocals rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ResourceUtil.materialize(composer, modifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
               NodeUpdates.set(setLocalMap, composer, rowLocals);
               KeyHashUpdates.update(rowHash, composer, setCompositeKeyHash, composer);
               NodeUpdates.set(setModifier, composer, rowModifier);
               // This group wraps the page loop and is closed by the end(false) that follows it;
               // the next end(true) closes the row node.
               composer.startReplaceGroup(677350965);

               Iterator iterator = PageSpec.ENTRIES.iterator();
               Object empty = ComposerSentinels.EMPTY;
               while (iterator.hasNext()) {
                  PageSpec page = (PageSpec)iterator.next();
                  boolean selected = (PageSpec)selectedPage.getValue() == page;
                  // The non-short-circuit | makes both changed checks run on every pass, so the
                  // sequence of checks stays the same whichever is true.
                  boolean pageChanged = composer.changed(selectedPage) | composer.changed(page.ordinal());
                  Object onClick = composer.rememberedValue();
                  // The click handler is rebuilt when the selection or the page changed, or when
                  // nothing has been remembered yet.
                  if (pageChanged || onClick == empty) {
                     ActionDispatcher2 dispatcher = new ActionDispatcher2((byte)19);
                     onClick = dispatcher;
                     dispatcher.first = page;
                     dispatcher.second = selectedPage;
                     // The fence orders the field writes before the handler is stored and shared.
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onClick);
                  }

                  Function0 clickAction = (Function0)onClick;
                  PageSource pageLabel = new PageSource((byte)4);
                  pageLabel.page = page;
                  VarHandle.storeStoreFence();
                  ScreenRenderer.selectableItem(selected, clickAction, ComposeHelpers.composableLambda(1187716404, pageLabel, composer), null, false, null, null, null, null, composer, 384, 4088);
               }

               composer.endReplaceGroup();
               composer.endNode();
               // Both branches open a replace group with its own key and close it, so the group
               // structure stays consistent whichever branch runs.
               if (showToggle) {
                  composer.startReplaceGroup(-138375713);
                  ModifierElement fillWidth = ModifierUtil.FILL_MAX_WIDTH;
                  boolean checked = (Boolean)toggleState.getValue();
                  SemanticRole role = SemanticRole.of(1);
                  boolean stateChanged = composer.changed(toggleState);
                  Object onToggle = composer.rememberedValue();
                  if (stateChanged || onToggle == empty) {
                     ToggleAction action = new ToggleAction((byte)4);
                     onToggle = action;
                     action.state = toggleState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onToggle);
                  }

                  Modifier toggleModifier = Arrangement.toggleable(fillWidth, checked, false, role, (Function1)onToggle, 10);
                  Alignment.Vertical centerVertically = TextKeys.centerVerticallyAlignment;
                  RowPolicy toggleRowPolicy = RowPolicies.create(Arrangement.startArrangement, centerVertically, composer, 48);
                  int toggleHash = Long.hashCode(composer.getCompoundKeyHash());
                  CompositionLocals toggleLocals = composer.getCurrentCompositionLocalMap();
                  Modifier toggleRowModifier = ResourceUtil.materialize(composer, toggleModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeConstructor);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdates.set(setMeasurePolicy, composer, toggleRowPolicy);
                  NodeUpdates.set(setLocalMap, composer, toggleLocals);
                  KeyHashUpdates.update(toggleHash, composer, setCompositeKeyHash, composer);
                  NodeUpdates.set(setModifier, composer, toggleRowModifier);
                  ComposeHelpers.toggleSwitch((Boolean)toggleState.getValue(), null, false, null, composer, 48, 60);
                  ComposeUtils3.spacer(composer, ModifierUtil.width(modifier, 8.0F));
                  TextComposables.text(
                     ComposeUtils3.stringResource(2131362214, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                  );
                  // end(true) closes the toggle row node; end(false) closes its replace group.
                  composer.endNode();
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(5659428);
                  composer.endReplaceGroup();
               }

               // Closes the column node started at the top of this body.
               composer.endNode();
            } else {
               // When the body is not run, the composer skips past this whole group.
               composer.skipToGroupEnd();
            }

            return unit;
         case 1:
            IconComposables icons = (IconComposables)this.state;
            boolean animate = this.flag;
            ComposableLambdaImpl colors = (ComposableLambdaImpl)this.selection;
            Composer iconComposer = (Composer)first;
            icons.animatedContent(ComposeKeyFactory.updateChangedFlags(3073), colors, iconComposer, animate);
            return Unit.INSTANCE;
         case 2:
            boolean panelFlag = this.flag;
            PanelState panelState = (PanelState)this.state;
            TimeSource2 timeSource = (TimeSource2)this.selection;
            Composer panelComposer = (Composer)first;
            ComposeUtils3.panel(panelFlag, panelState, timeSource, panelComposer, ComposeKeyFactory.updateChangedFlags(7));
            return Unit.INSTANCE;
         case 3:
            MapView mapView = (MapView)this.state;
            boolean overlayFlag = this.flag;
            Function0 onAction = (Function0)this.selection;
            Composer mapComposer = (Composer)first;
            ComposeKeyFactory.mapOverlay(mapView, overlayFlag, onAction, mapComposer, ComposeKeyFactory.updateChangedFlags(9));
            return Unit.INSTANCE;
      }
   }
}
