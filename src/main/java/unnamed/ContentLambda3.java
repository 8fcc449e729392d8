/*
 * A multi-purpose callback whose id picks the body that runs, with captured values in flag, state
 * and selection filled in by whoever creates it. The no-argument invoke sets the Boolean in state
 * to true. The two-argument invoke either composes a settings panel (id 0) or handles a zoom
 * request (any other id). The panel is a column holding a title, a description, a row of filter
 * chips with one chip per ReportType, and, when flag is set, a switch row bound to state. The zoom
 * body scales a MapView by a fixed step.
 */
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
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ContentLambda3 implements Function2, Function0, kotlin.jvm.internal.FunctionBase {
   // Selects which lambda body this instance runs.
   public final byte id;
   /**
    * For id 0, flag shows the switch row; for the zoom body it enables zooming.
    */
   public boolean flag;
   /**
    * For id 0, this is the MutableState of Boolean driven by the switch; for the zoom body, it is
    * a MutableState holding a Function0 whose true result blocks zooming; for ids 25 and 26, it is
    * the state set to true.
    */
   public Object state;
   /**
    * For id 0, this is the MutableState holding the selected ReportType; for the zoom body, it is
    * the MapView, which may be null.
    */
   public Object selection;

   public ContentLambda3(byte id) {
      this.id = id;
   }

   /** Kotlin's checked casts read the arity here: kinds 25 and 26 take no argument. */
   @Override
   public final int getArity() {
      return this.id == 25 || this.id == 26 ? 0 : 2;
   }

   /** Kinds 25 and 26 (the library screen's new-folder and help buttons): set the flag in state. */
   @Override
   public final Object invoke() {
      ((MutableState)this.state).setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }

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
            MutableState selectedPage = (MutableState)this.selection;
            Composer composer = (Composer)first;
            Unit unit = Unit.INSTANCE;
            int changed = (Integer)second;
            int changedBit = changed & 1;
            // The low two bits of changed equal to 2 allow the body to be skipped, so changed 2
            // gives shouldRun false and changed 3 gives true; shouldExecute makes the final
            // choice, otherwise skipToGroupEnd keeps the earlier output.
            boolean shouldRun = (changed & 3) != 2;
            if (composer.shouldExecute(shouldRun, changedBit)) {
               // Each layout node takes the same steps: measure policy, compound key hash, locals
               // and materialized modifier are read first, then the node is opened, created when
               // inserting or reused otherwise, and finally the four updates are applied; the
               // matching endNode calls close the row, toggle row and column in reverse order.
               MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.topArrangement, TextKeys.START, composer, 0);
               int columnHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
               IdentityModifier modifier = IdentityModifier.INSTANCE;
               Modifier columnModifier = ResourceUtil.materialize(composer, modifier);
               composer.startReusableNode();
               boolean inserting = composer.getInserting();
               Function0 nodeConstructor = UiNode.CONSTRUCTOR;
               if (inserting) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               RuntimeOps.applyUpdate(setMeasurePolicy, composer, columnPolicy);
               RuntimeOps.applyUpdate(setLocalMap, composer, columnLocals);
               RuntimeOps.applyUpdate(setCompositeKeyHash, composer, columnHash);
               RuntimeOps.applyUpdate(setModifier, composer, columnModifier);
               TextOps.text(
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
               // A 12dp gap separates the title from the description.
               ComposeUtils3.spacer(composer, ModifierUtil.height(modifier, 12.0F));
               TextOps.text(
                  ComposeUtils3.stringResource(2131362216, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, CoroutineUtil.typography(composer).getBodySmall(), composer, 0, 0, 131070
               );
               // The chip row spaces its children 8dp apart and aligns them to the top.
               MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spacedBy(8.0F), Alignment.Companion.getTop(), composer, 6);
               int rowHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ResourceUtil.materialize(composer, modifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               RuntimeOps.applyUpdate(setMeasurePolicy, composer, rowPolicy);
               RuntimeOps.applyUpdate(setLocalMap, composer, rowLocals);
               RuntimeOps.applyUpdate(setCompositeKeyHash, composer, rowHash);
               RuntimeOps.applyUpdate(setModifier, composer, rowModifier);
               // The chip loop runs inside its own replace group, which ends after the loop.
               composer.startReplaceGroup(677350965);

               Iterator iterator = ReportType.getEntries().iterator();
               Object empty = ComposerSentinels.EMPTY;
               while (iterator.hasNext()) {
                  ReportType page = (ReportType)iterator.next();
                  boolean selected = (ReportType)selectedPage.getValue() == page;
                  // The non-short-circuit | makes both changed calls run, so each records its
                  // value; the click callback is rebuilt when either changed or nothing is
                  // remembered yet, and is reused otherwise.
                  boolean pageChanged = composer.changed(selectedPage) | composer.changed(page.ordinal());
                  Object onClick = composer.rememberedValue();
                  if (pageChanged || onClick == empty) {
                     ActionDispatcher2 dispatcher = new ActionDispatcher2((byte)19);
                     onClick = dispatcher;
                     dispatcher.first = page;
                     dispatcher.second = selectedPage;
                     // The fence orders the field writes before the object is handed to the
                     // composer, so any thread that reads it sees first and second set.
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onClick);
                  }

                  Function0 clickAction = (Function0)onClick;
                  PageSource pageLabel = new PageSource((byte)4);
                  pageLabel.page = page;
                  VarHandle.storeStoreFence();
                  // selected is true only for the entry equal to the state's current value, and no
                  // chip is selected if the state holds null.
                  ChipKt.FilterChip(selected, clickAction, ComposableLambdas.composableLambda(1187716404, pageLabel, composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
               }

               composer.endReplaceGroup();
               composer.endNode();
               // Both branches open a replace group under a different key, so flipping flag swaps
               // group structure cleanly; the empty group keeps the slot layout consistent.
               if (showToggle) {
                  composer.startReplaceGroup(-138375713);
                  Modifier fillWidth = ModifierUtil.FILL_WIDTH;
                  boolean checked = (Boolean)toggleState.getValue();
                  Object role = DpOps.role(1);
                  boolean stateChanged = composer.changed(toggleState);
                  Object onToggle = composer.rememberedValue();
                  // Like the chip callbacks, the ToggleLambda is rebuilt only when toggleState
                  // changes or nothing is remembered yet.
                  if (stateChanged || onToggle == empty) {
                     ToggleLambda action = new ToggleLambda((byte)4);
                     onToggle = action;
                     action.state = toggleState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onToggle);
                  }

                  // The toggleable modifier sits on the full-width row, so a tap anywhere on the
                  // row runs onToggle.
                  Modifier toggleModifier = Arrangements.toggleable(fillWidth, checked, false, role, (Function1)onToggle, 10);
                  Alignment.Vertical centerVertically = TextKeys.centerVertically;
                  MeasurePolicy toggleRowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.startArrangement, centerVertically, composer, 48);
                  int toggleHash = Long.hashCode(composer.getCompoundKeyHash());
                  CompositionLocalMap toggleLocals = composer.getCurrentCompositionLocalMap();
                  Modifier toggleRowModifier = ResourceUtil.materialize(composer, toggleModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeConstructor);
                  } else {
                     composer.useNode();
                  }

                  RuntimeOps.applyUpdate(setMeasurePolicy, composer, toggleRowPolicy);
                  RuntimeOps.applyUpdate(setLocalMap, composer, toggleLocals);
                  RuntimeOps.applyUpdate(setCompositeKeyHash, composer, toggleHash);
                  RuntimeOps.applyUpdate(setModifier, composer, toggleRowModifier);
                  // With a null change callback the Switch only shows the value; changes go
                  // through the row's toggleable modifier.
                  SwitchKt.Switch((Boolean)toggleState.getValue(), null, null, null, false, null, null, composer, 48, 124);
                  ComposeUtils3.spacer(composer, ModifierUtil.width(modifier, 8.0F));
                  TextOps.text(
                     ComposeUtils3.stringResource(2131362214, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                  );
                  composer.endNode();
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(5659428);
                  composer.endReplaceGroup();
               }

               composer.endNode();
            } else {
               // When skipped, the composer reuses everything emitted by the previous run of this
               // group.
               composer.skipToGroupEnd();
            }

            return unit;
         default:
            boolean zoomEnabled = this.flag;
            MapView zoomTarget = (MapView)this.selection;
            MutableState actionState = (MutableState)this.state;
            boolean zoomIn = (Boolean)first;
            boolean smallStep = (Boolean)second;
            boolean handled = false;
            // Zooming happens only when flag is set, a MapView is present and the stored function
            // returns false; the cast fails if the state does not hold a Function0.
            if (zoomEnabled && zoomTarget != null && !(Boolean)((Function0)actionState.getValue()).invoke()) {
               float factor;
               // A small step scales by 1.07 and a large one by 1.6.
               if (smallStep) {
                  factor = 1.07F;
               } else {
                  factor = 1.6F;
               }

               // Zooming out inverts the factor, so a large step out gives 1 / 1.6 = 0.625 and a
               // small one about 0.935.
               if (!zoomIn) {
                  factor = 1.0F / factor;
               }

               zoomTarget.zoomBy(factor);
               handled = true;
            }

            // The result is true only when zoomBy was called.
            return handled;
      }
   }
}
