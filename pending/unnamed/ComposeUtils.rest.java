/*
 * Factories and helpers for a Compose-based UI. Modifier factories fill an element's fields, fence
 * the stores, then chain the element with `then`. `runAtomically` and `commitSnapshot` share
 * `lockObject` to update a versioned state record optimistically, retrying when the version moved.
 * The composable bodies (dialog host, bar, loading box, item row, divider, caption) bracket their
 * work in restart groups and store an update lambda for recomposition. Smaller helpers cover
 * binary search, a 4x4 row-by-column product, view ancestry, text alpha, paired trace-section
 * bookkeeping (`beginSection` then `endTracedSection`) and monitor-based compare-and-set on async
 * results.
 */
package unnamed;

import android.R;
import android.content.res.Configuration;
import android.os.Trace;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Members of ComposeUtils that nothing built calls (library copies, the dialog host, top bar, loading box, row, divider and caption of no caller); they wait here.
public abstract class ComposeUtils {
   public static final FloatValue negativeOne = new FloatValue(-1.0F);
   public static final FloatValue positiveOne = new FloatValue(1.0F);
   /**
    * Infinity vectors of each arity, one all positive and one all negative, usable as extreme
    * starting bounds for one to four float components.
    */
   public static final Vector1 positiveInfinity1D = new Vector1(Float.POSITIVE_INFINITY);
   public static final Vector2 positiveInfinity2D = new Vector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
   public static final Vector3 positiveInfinity3D = new Vector3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
   public static final Vector4 positiveInfinity4D = new Vector4(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
   public static final Vector1 negativeInfinity1D = new Vector1(Float.NEGATIVE_INFINITY);
   public static final Vector2 negativeInfinity2D = new Vector2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
   public static final Vector3 negativeInfinity3D = new Vector3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
   public static final Vector4 negativeInfinity4D = new Vector4(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
   public static final KindTag kindZero = new KindTag((byte)0);
   public static final KindTag kindOne = new KindTag((byte)1);
   public static final PlaceholderState placeholderState = new PlaceholderState();
   public static final KeyedLambda keyedLambda1 = new KeyedLambda(-1672484254, false, new ContentLambdas((byte)11));
   public static final KeyedLambda keyedLambda2 = new KeyedLambda(1463839490, false, new ContentLambdas((byte)12));
   public static final KeyedLambda keyedLambda8 = new KeyedLambda(-1571120048, false, new SlotLambda());
   public static final KeyedLambda keyedLambda9 = new KeyedLambda(-1455401925, false, new SlotLambdas((byte)0));
   public static final KeyedLambda keyedLambda10 = new KeyedLambda(420905979, false, new ItemLambdas((byte)26));
   public static final KeyedLambda keyedLambda11 = new KeyedLambda(1096066105, false, new ItemLambdas((byte)27));
   public static final KeyedLambda keyedLambda12 = new KeyedLambda(-1110566828, false, new NodeLambdas((byte)10));
   public static final KeyedLambda keyedLambda13 = new KeyedLambda(-1149399095, false, new ItemLambdas((byte)28));
   public static final KeyedLambda keyedLambda14 = new KeyedLambda(641200809, false, new NodeLambdas((byte)19));
   /**
    * Shared zero-length arrays, so callers needing an empty array can reuse one instance instead
    * of allocating.
    */
   public static final int[] emptyIntArray = new int[0];
   public static final long[] emptyLongArray = new long[0];
   public static final Object[] emptyObjectArray = new Object[0];
   /**
    * Marker objects act as identity sentinels: code compares against these exact instances, so
    * their strings serve only as labels.
    */
   public static final Marker removedTask = new Marker("REMOVED_TASK");
   public static final Marker closedEmpty = new Marker("CLOSED_EMPTY");
   public static final SerializerDescriptor[] emptyDescriptorArray = new SerializerDescriptor[0];
   public static final byte[] tagBytes1 = new byte[]{48, 49, 53, 0};
   public static final byte[] tagBytes2 = new byte[]{48, 49, 48, 0};
   public static final byte[] tagBytes3 = new byte[]{48, 48, 57, 0};
   public static final byte[] tagBytes4 = new byte[]{48, 48, 53, 0};
   public static final byte[] tagBytes5 = new byte[]{48, 48, 49, 0};
   public static final byte[] tagBytes6 = new byte[]{48, 48, 49, 0};
   public static final byte[] tagBytes7 = new byte[]{48, 48, 50, 0};
   /**
    * Guards a state record's `version`, `snapshot` and `count` in `runAtomically` and
    * `commitSnapshot`, so a reader never sees a version paired with another write's snapshot.
    */
   public static final Object lockObject = new Object();
   public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
   /**
    * Returned by `beginSection` when the slot count is zero; `endTracedSection` treats it as
    * "nothing to close".
    */
   public static final Marker noThreadElements = new Marker("NO_THREAD_ELEMENTS");
   public static final SlotKey slotS = new SlotKey((byte)21);
   public static final SlotKey slotT = new SlotKey((byte)22);
   public static final SlotKey slotU = new SlotKey((byte)23);
   public static final IntHolder zeroIntHolder = new IntHolder(0);

   public static SharedCell sharedHolder;

   /**
    * Reads the count from the current record of the ref's state, the number `commitSnapshot` bumps
    * on structural commits.
    */
   public static final int readCount(ComposerRef ref) {
      ComposerState state = ref.state;
      return ((ComposerState)SnapshotOps.current(state)).count;
   }

   public static final Modifier2 thenModifier(Modifier2 modifier, ActionLambda action) {
      ActionElement element = new ActionElement();
      element.action = action;
      // The fence orders the field store before the element reference is published through `then`,
      // so another thread reading the element sees its action set.
      VarHandle.storeStoreFence();
      return modifier.then(element);
   }

   /**
    * Each bit of `mask` marks a parameter as absent and swaps in its default: 1 scaleX→1, 2
    * scaleY→1, 4 alpha→1, 0x20 elevation→0, 0x100 rotationZ→0, 0x400 origin, 0x800 shape, 0x1000
    * clip→false, 0x4000 and 0x8000 the two shadow colors. Translation and X/Y rotation are always
    * 0, and camera distance is always 8.
    */
   public static Modifier2 graphicsLayer(Modifier2 modifier, float scaleX, float scaleY, float alpha, float shadowElevation, float rotationZ, long transformOrigin, GraphicsLayerShape shape, boolean clip, long ambientShadowColor, long spotShadowColor, int mask) {
      float resolvedScaleX = (mask & 1) != 0 ? 1.0F : scaleX;
      float resolvedScaleY = (mask & 2) != 0 ? 1.0F : scaleY;
      float resolvedAlpha = (mask & 4) == 0 ? alpha : 1.0F;
      float resolvedElevation = (mask & 0x20) != 0 ? 0.0F : shadowElevation;
      float resolvedRotation = (mask & 0x100) != 0 ? 0.0F : rotationZ;
      long resolvedOrigin = (mask & 0x400) != 0 ? LongDefaults.ZERO : transformOrigin;
      GraphicsLayerShape resolvedShape = (mask & 0x800) != 0 ? LayoutDefaults.defaultShape : shape;
      boolean resolvedClip = (mask & 0x1000) != 0 ? false : clip;
      long resolvedAmbient = (mask & 0x4000) != 0 ? ColorDefaults.shadow : ambientShadowColor;
      long resolvedSpot = (mask & 0x8000) != 0 ? ColorDefaults.shadow : spotShadowColor;
      OutsetsDefaults outsets = OutsetsDefaults.INSTANCE;
      GraphicsLayerElement element = new GraphicsLayerElement();
      element.scaleX = resolvedScaleX;
      element.scaleY = resolvedScaleY;
      element.alpha = resolvedAlpha;
      element.translationX = 0.0F;
      element.translationY = 0.0F;
      element.shadowElevation = resolvedElevation;
      element.rotationX = 0.0F;
      element.rotationY = 0.0F;
      element.rotationZ = resolvedRotation;
      element.cameraDistance = 8.0F;
      element.transformOrigin = resolvedOrigin;
      element.shape = resolvedShape;
      element.clip = resolvedClip;
      element.ambientShadowColor = resolvedAmbient;
      element.spotShadowColor = resolvedSpot;
      element.compositingStrategy = 0;
      element.blendMode = 3;
      element.renderEffect = null;
      element.outsets = outsets;
      VarHandle.storeStoreFence();
      return modifier.then(element);
   }

   /**
    * Applies this method's own defaults, then calls `graphicsLayer` with mask 0x80000. None of the
    * bits `graphicsLayer` tests are in 0x80000 (for example 0x80000 & 1 == 0), so every value
    * passed here is used unchanged.
    */
   public static Modifier2 graphicsLayerDefaults(Modifier2 modifier, float scaleX, float scaleY, float alpha, float shadowElevation, GraphicsLayerShape shape, int mask) {
      long shadowColor;
      return graphicsLayer(modifier, (mask & 1) != 0 ? 1.0F : scaleX, (mask & 2) != 0 ? 1.0F : scaleY, (mask & 4) != 0 ? 1.0F : alpha,
            (mask & 0x20) != 0 ? 0.0F : shadowElevation, 0.0F, LongDefaults.ZERO, (mask & 0x800) != 0 ? LayoutDefaults.defaultShape : shape, false,
            shadowColor = ColorDefaults.shadow, shadowColor, 524288);
   }

   /**
    * True only when the primary-action entry is not the EMPTY value and the config also has a
    * SetText or SetSelection action; a missing entry and an EMPTY entry both give false.
    */
   public static final boolean hasPrimaryAction(SemanticsNodeRef node) {
      SemanticsKey key = SemanticsKeys.PrimaryAction;
      SemanticsConfig config = node.config;
      Object value = config.get(key);
      return !UiHelpers.objectsEqual(value, StateValues.EMPTY) && (config.contains(SemanticsActionKeys.SetText) || config.contains(SemanticsActionKeys.SetSelection));
   }

   public static final Modifier2 onKeyEvent(Modifier2 modifier, KeyEventHandler handler) {
      KeyEventModifier element = new KeyEventModifier();
      element.handler = handler;
      VarHandle.storeStoreFence();
      return modifier.then(element);
   }

   /**
    * Optimistic update loop: take version and snapshot together under `lockObject`, run `block` on
    * a record outside the lock, and try to commit only if the record's value changed. A failed
    * commit means another writer bumped the version in between, so the loop starts over with fresh
    * values and runs `block` again.
    */
   public static final boolean runAtomically(ComposerRef ref, ActionLambda block) {
      while(true) {
         int version;
         StateSnapshot snapshot;
         synchronized(lockObject) {
            ComposerState state = ref.state;
            ComposerState current = (ComposerState)SnapshotOps.current(state);
            version = current.version;
            snapshot = current.snapshot;
         }

         // Throws NullPointerException here if the state has no snapshot, before `block` runs.
         snapshot.getClass();
         SnapshotEntry entry = snapshot.getRecord();
         Object result = block.invoke(entry);
         StateSnapshot updated = entry.getValue();
         // An unchanged snapshot skips the commit entirely, so a read-only block never bumps the
         // version or count.
         if (!UiHelpers.objectsEqual(updated, snapshot)) {
            ComposerState state = ref.state;
            Frame frame;
            boolean committed;
            synchronized(SnapshotOps.lock) {
               frame = SnapshotOps.acquireFrame();
               // Passes `true`, so every successful commit here also increments `count`, which
               // `readCount` reports.
               committed = commitSnapshot((ComposerState)SnapshotOps.writable(state, ref, frame), version, updated, true);
            }

            // The frame is released after leaving the lock, whether or not the commit succeeded.
            SnapshotOps.releaseFrame(frame, ref);
            if (!committed) {
               continue;
            }
         }

         // The block's result must be a Boolean; any other type fails this cast. It is returned
         // only after a commit succeeded or no commit was needed.
         return (Boolean)result;
      }
   }

   /**
    * The policy object itself is returned as the modifier; nothing is chained onto an existing
    * modifier.
    */
   public static final Modifier2 newMeasurePolicy(TickSource timeSource, Delayer delayer) {
      MeasurePolicyImpl policy = new MeasurePolicyImpl();
      policy.timeSource = timeSource;
      policy.delayer = delayer;
      VarHandle.storeStoreFence();
      return policy;
   }

   /**
    * `ElementPair` holds two action slots; this fills the first and `onPlacedAction` fills the
    * second, leaving the other null.
    */
   public static final Modifier2 onDrawWithContent(Modifier2 modifier, ActionLambda action) {
      return modifier.then(new ElementPair(action, null));
   }

   public static final Modifier2 onPlacedAction(Modifier2 modifier, ActionLambda action) {
      return modifier.then(new ElementPair(null, action));
   }

   public static final SlotTableHolder newSlotTable(SlotPair pair, int index) {
      SlotTableHolder holder = new SlotTableHolder();
      holder.pair = pair;
      holder.index = index;
      VarHandle.storeStoreFence();
      return holder;
   }

   /**
    * Mask bit 4 selects center alignment and bit 0x10 selects alpha 1. Intrinsic sizing is always
    * on, and the painter, scale and filter pass through unchanged.
    */
   public static Modifier2 paint(Modifier2 modifier, PainterRef painter, AlignmentSpec alignment, SharedToken scale, float alpha, FilterSpec filter, int mask) {
      AlignmentSpec resolvedAlignment = (mask & 4) != 0 ? UiConstants.center : alignment;
      float resolvedAlpha = (mask & 0x10) != 0 ? 1.0F : alpha;
      BackgroundModifier element = new BackgroundModifier();
      element.painter = painter;
      element.sizeToIntrinsic = true;
      element.alignment = resolvedAlignment;
      element.scale = scale;
      element.alpha = resolvedAlpha;
      element.filter = filter;
      VarHandle.storeStoreFence();
      return modifier.then(element);
   }

   /**
    * Takes the value `beginSection` returned. The marker means nothing was opened. A
    * `ThreadElements` closes one trace section per element, walking from the last index to the
    * first. Any other value closes a single section.
    */
   public static final void endTracedSection(ContextRef context, Object state) {
      if (state != noThreadElements) {
         if (!(state instanceof ThreadElements)) {
            Object found = context.fold(slotT, null);
            found.getClass();
            ContextElement element = (ContextElement)found;
            UnitValue previous = (UnitValue)state;
            Trace.endSection();
            return;
         }

         ThreadElements elements = (ThreadElements)state;
         ContextElement[] restored = elements.elements;
         // For a zero-length array `index` starts at -1 and the loop is skipped, so no section is
         // closed.
         int index = restored.length - 1;
         if (index >= 0) {
            while(true) {
               int nextIndex = index - 1;
               restored[index].getClass();
               UnitValue previous = (UnitValue)elements.values[index];
               Trace.endSection();
               if (nextIndex < 0) {
                  return;
               }

               index = nextIndex;
            }
         }
      }
   }

   /**
    * Picks the click element by indication type. A node-factory indication goes straight into one
    * `PointerElement`. A null indication builds one without indication. Any other indication is
    * either chained as a separate indication modifier before the element when an interaction
    * source exists, or deferred to a composed builder when no source is given.
    */
   public static final Modifier2 clickable(Modifier2 modifier, boolean enabled, InteractionRef source, IndicationRef indication, boolean consume, RoleRef role, ValueProvider onClick) {
      Modifier2 element;
      if (indication instanceof IndicationNodeFactory) {
         element = new PointerElement(enabled, source, indication, consume, role, onClick);
      } else if (indication == null) {
         element = new PointerElement(enabled, source, null, consume, role, onClick);
      } else {
         IdentityModifier root = IdentityModifier.INSTANCE;
         if (source != null) {
            element = PointerKeys.withIndication(root, source, indication).then(new PointerElement(enabled, source, null, consume, role, onClick));
         } else {
            PointerBuilder builder = new PointerBuilder();
            builder.indication = indication;
            builder.enabled = enabled;
            builder.consume = consume;
            builder.role = role;
            builder.onClick = onClick;
            VarHandle.storeStoreFence();
            element = ModifierOps.composed(root, builder);
         }
      }

      return modifier.then(element);
   }

   /**
    * NaN leaves the paint untouched. Other values are clamped to [0, 1] and scaled to 0–255 with
    * rounding: 0.5 → 127.5 → 128, 1.7 → 255, -0.2 → 0.
    */
   public static final void setTextAlpha(TextPaint paint, float f) {
      if (!Float.isNaN(f)) {
         if (f < (float)0) {
            f = 0.0F;
         }

         paint.setAlpha(Math.round((f > 1.0F ? 1.0F : f) * 255.0F));
      }

   }

   /**
    * Folds the context starting from boxed 0, so a context with no matching elements gives 0. A
    * null fold result throws NullPointerException at `getClass`.
    */
   public static final Object readSlot(ContextRef context) {
      Integer initial = 0;
      Object result = context.fold(slotS, initial);
      result.getClass();
      return result;
   }

   public static final SlotPair newTuple(SlotValue first, SlotValue second) {
      SlotPair pair = new SlotPair();
      pair.first = first;
      pair.second = second;
      VarHandle.storeStoreFence();
      return pair;
   }

   /**
    * A null `state` is first resolved through `readSlot`. An Integer count allocates parallel
    * value and element arrays of that size and folds them into the context. Any other value is
    * treated as a single context element. The result must be handed to `endTracedSection` to close
    * what was opened.
    */
   public static final Object beginSection(ContextRef context, Object state) {
      if (state == null) {
         state = readSlot(context);
      }

      // Identity comparison works because `readSlot`'s 0 is autoboxed through `Integer.valueOf`,
      // and the language guarantees cached instances for small values, so both sides are the same
      // object.
      if (state == Integer.valueOf(0)) {
         return noThreadElements;
      }

      if (state instanceof Integer) {
         int count = ((Number)state).intValue();
         ThreadElements elements = new ThreadElements();
         elements.context = context;
         elements.values = new Object[count];
         elements.elements = new ContextElement[count];
         VarHandle.storeStoreFence();
         return context.fold(slotU, elements);
      }

      ContextElement element = (ContextElement)state;
      Trace.beginSection(null);
      return UnitValue.INSTANCE;
   }

   /**
    * Accepts 0 <= i < i1 only. For i = 5 and i1 = 3 the message reads "index (5) is out of bound
    * of [0, 3)"; any i1 <= 0 rejects every index.
    */
   public static final void checkIndex(int i, int i1) {
      if (i >= 0 && i < i1) {
         return;
      }

      Errors.indexOutOfBounds(ComposeOps.concat("index (", i, ") is out of bound of [0, ", i1, ")"));
   }

   public static FloatSource ofFloat(float value) {
      return new FloatSource(Float.valueOf(value), Converters.floatConverter, Float.valueOf(0.01F), 8);
   }

   public static final void DialogHost(ValueProvider onDismiss, DialogProps props, KeyedLambda content, Composer2 composer, int changed) {
      // The restart group wraps the whole body so the runtime can re-run only this function.
      // `changed` carries caller-known stability bits per parameter in 3-bit slots: bits 1–3 for
      // onDismiss, 4–6 for props, 7–9 for content.
      composer.startRestartGroup(826668973);
      int dirty;
      // A zero slot means the caller knows nothing, so the composer is asked. A changed value sets
      // the slot to 4, 32 or 256, an unchanged one to 2, 16 or 128.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(props) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      // The execute test is false only when all three slots report unchanged and bit 0 is clear.
      // For example, dirty = 2|16|128 = 146 gives (146 & 0x93) == 146, and the body is skipped.
      if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         View view = (View)composer.consume(AndroidLocals.view);
         DensityRef density = (DensityRef)composer.consume(CompositionLocalKeys.density);
         Direction direction = (Direction)composer.consume(CompositionLocalKeys.layoutDirection);
         ContextKey parentContext = UiOps.rememberContext(composer);
         // Holding `content` in updated state lets the dialog's composition read the newest lambda
         // without rebuilding the dialog on each content change.
         MutableStateHolder contentState = StateOps.rememberUpdated(content, composer);
         Object[] inputs = new Object[0];
         // The id factory is remembered once, so `rememberSaveable` always gets the same provider.
         // The saved UUID then survives recreation and names the layout tag below.
         Object idFactory = composer.rememberedValue();
         SharedToken empty = ComposerSentinels.EMPTY;
         if (idFactory == empty) {
            idFactory = new UuidKey((byte)9);
            composer.updateRememberedValue(idFactory);
         }

         UUID dialogId = (UUID)SaveableOps.rememberSaveable(inputs, (ValueProvider)idFactory, composer, 48);
         byte windowType = props.windowType;
         // The dialog is rebuilt only when the anchor view, density or window type changes, or on
         // first composition. Other props changes go through the side-effect updater further down.
         boolean invalid = composer.changed(view) | composer.changed(density) | composer.changed(windowType) | composer.changed(null);
         Object dialogSlot = composer.rememberedValue();
         if (invalid || dialogSlot == empty) {
            DialogWrapper dialog = new DialogWrapper(new ContextThemeWrapper(view.getContext(), props.decorFits ? 2131427329 : 2131427332));
            dialogSlot = dialog;
            dialog.onDismiss = onDismiss;
            dialog.props = props;
            dialog.anchor = view;
            Window window = dialog.getWindow();
            if (window == null) {
               Errors.illegalState("Dialog has no window");
               return;
            }

            // Writes the window type from props into the window attributes before the remaining
            // window setup.
            DialogProps currentProps = dialog.props;
            Window currentWindow = dialog.getWindow();
            if (currentWindow != null) {
               WindowManager.LayoutParams attributes = currentWindow.getAttributes();
               attributes.type = currentProps.windowType;
               currentWindow.setAttributes(attributes);
            }

            window.requestFeature(1);
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowOps.setDecorFits(window, dialog.props.decorFits);
            window.setGravity(17);
            // Layout flags and the attribute helpers are applied only when decor fitting is off;
            // the fitting case keeps the window's defaults.
            if (!dialog.props.decorFits) {
               window.addFlags(65792);
               WindowManager.LayoutParams attributes = window.getAttributes();
               WindowFlagsHelper.INSTANCE.applyFlags(attributes);
               WindowApi windowApi = WindowApi.INSTANCE;
               windowApi.setFlags(attributes, 0);
               windowApi.setFlagsMask(attributes, 0);
               window.setAttributes(attributes);
            }

            DialogWrapperLayout layout = new DialogWrapperLayout(dialog.getContext());
            layout.window = window;
            // The layout starts with empty content; the real composable is set just before the
            // composition is created.
            StateCell layoutContent = layout.content = StateOps.stateOf(LayoutDefaults.emptyContent);
            int ownerMarker = ViewKeys.marker;
            ViewOwners.setOwners(layout, layout);
            ViewCompatOps.setInsetsListener(layout, new InsetsListener(layout, (byte)1));
            VarHandle.storeStoreFence();
            dialog.setTitle(dialog.props.title);
            // Tags the layout with the saved dialog UUID, for example "Dialog:" followed by the
            // UUID string.
            layout.setTag(2131034163, "Dialog:" + dialogId);
            layout.setClipChildren(false);
            layout.setElevation(density.toPx(8.0F));
            layout.setOutlineProvider(new OutlineProviderImpl((byte)0));
            dialog.layout = layout;
            View decorView = window.getDecorView();
            ViewGroup group;
            if (decorView instanceof ViewGroup) {
               group = (ViewGroup)decorView;
            } else {
               group = null;
            }

            if (group != null) {
               DialogWrapper.disableClipping(group);
            }

            // Content view is set first; the three owner lookups from the anchor view are then
            // stored as tags on the layout.
            dialog.setContentView(layout);
            layout.setTag(2131034217, WindowOps.lifecycleOwnerOf(view));
            layout.setTag(2131034221, SharedOps.viewModelOwnerOf(view));
            layout.setTag(2131034220, ViewOwnerOps.savedStateOwnerOf(view));
            dialog.updateParameters(dialog.onDismiss, dialog.props, direction);
            // Registers a back callback bound to this dialog on the dialog's back dispatcher. A
            // null dispatcher throws at `getClass` before registration.
            BackDispatcher dispatcher = dialog.backDispatcher();
            DialogController backHandler = new DialogController((byte)1);
            backHandler.dialog = dialog;
            VarHandle.storeStoreFence();
            dispatcher.getClass();
            dispatcher.addCallback(dialog, new BackCallback(backHandler));
            VarHandle.storeStoreFence();
            // The wrapped body reads `contentState`, so later content updates reach the dialog
            // through state rather than a new lambda.
            ContentLambda body = new ContentLambda((byte)0);
            body.content = contentState;
            VarHandle.storeStoreFence();
            KeyedLambda wrapped = new KeyedLambda(-1338939603, true, body);
            // Parent context and content must be set before `createComposition`; composing earlier
            // would use the empty content without the surrounding composition's context.
            layout.setParentCompositionContext(parentContext);
            layoutContent.setValue(wrapped);
            layout.shouldCreateComposition = true;
            layout.createComposition();
            composer.updateRememberedValue(dialogSlot);
         }

         // The disposer is remembered per dialog instance, so a rebuilt dialog gets a fresh
         // disposable effect keyed on the new dialog.
         DialogWrapper dialog = (DialogWrapper)dialogSlot;
         boolean dialogChanged = composer.changedInstance(dialog);
         Object disposer = composer.rememberedValue();
         if (dialogChanged || disposer == empty) {
            DialogController controller = new DialogController((byte)0);
            disposer = controller;
            controller.dialog = dialog;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(disposer);
         }

         EffectOps.disposableEffect(dialog, (ActionLambda)disposer, composer);
         // Rebuilds the parameter setter when the dialog, onDismiss (slot value 4), props (slot
         // value 32) or layout direction changed. The side effect then applies it after the
         // composition commits.
         boolean paramsChanged = composer.changedInstance(dialog) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | composer.changed(direction.ordinal());
         Object updater = composer.rememberedValue();
         if (paramsChanged || updater == empty) {
            DialogSetter setter = new DialogSetter((byte)0);
            updater = setter;
            setter.dialog = dialog;
            setter.onDismiss = onDismiss;
            setter.props = props;
            setter.direction = direction;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(updater);
         }

         EffectOps.sideEffect((ValueProvider)updater, composer);
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope gets a lambda capturing the original arguments and `changed`, so
      // recomposition can call this function again with the same inputs.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         DialogHostUpdate update = new DialogHostUpdate((byte)0);
         update.onDismiss = onDismiss;
         update.props = props;
         update.content = content;
         update.changed = changed;
         VarHandle.storeStoreFence();
         scope.block = update;
      }

   }

   public static final void TopBar(Modifier2 modifier, ComposableBlock content, Composer2 composer, int changed) {
      composer.startRestartGroup(1090521195);
      // Both parameters are always queried: bits 1–3 hold the modifier's change state (4 or 2),
      // bits 4–6 the content's (32 or 16).
      int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(content) ? 32 : 16);
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Object policySlot = composer.rememberedValue();
         // The measure policy is remembered once from the shared box policy, so the node keeps one
         // policy instance across recompositions.
         if (policySlot == ComposerSentinels.EMPTY) {
            policySlot = DefaultPolicies.box;
            composer.updateRememberedValue(policySlot);
         }

         MeasureRule policy = (MeasureRule)policySlot;
         int keyHash = Long.hashCode(composer.uniqueId);
         LocalMapRef locals = composer.compositionLocalMap();
         Modifier2 materialized = ModifierOps.materialize(composer, modifier);
         // Only the content slot survives the masking: contentFlags = ((dirty >> 3 & 0xe) << 6) |
         // 6, and the call below recovers dirty >> 3 & 0xe. Changed content (32) passes 4,
         // unchanged (16) passes 2.
         int contentFlags = (dirty >> 3 & 0xe | 0x180 | dirty << 3 & 0x70) << 6 & 0x380 | 6;
         // Layout node protocol: start a reusable node, create it when inserting or reuse it
         // otherwise, set policy, locals and key hash, apply pending updates, set the modifier,
         // emit the children, then end the node.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }

         SharedOps.set(UiConstants.setMeasurePolicy, composer, policy);
         SharedOps.set(UiConstants.setLocalMap, composer, locals);
         Integer boxedHash = keyHash;
         SharedOps.set(UiConstants.setKeyHash, composer, boxedHash);
         SharedOps.applyPending(composer);
         SharedOps.set(UiConstants.setModifier, composer, materialized);
         content.invoke(composer, contentFlags >> 6 & 0xe);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         TopBarUpdate update = new TopBarUpdate((byte)1);
         update.first = modifier;
         update.second = content;
         VarHandle.storeStoreFence();
         scope.block = update;
      }

   }

   public static final void Loading(int changed, Composer2 composer) {
      composer.startRestartGroup(889296845);
      // With no parameters, the body is skipped only when `changed` is zero and bit 0 is clear.
      if (composer.shouldExecute(changed != 0, changed & 1)) {
         // A fixed 40 by 48 box with its single icon centered by the box policy, tinted with the
         // theme's muted tone.
         Modifier2 sized = ModifierUtil.height(ModifierUtil.width(IdentityModifier.INSTANCE, 40.0F), 48.0F);
         MeasureRule policy = BoxOps.boxPolicy(UiConstants.center, false);
         int keyHash = Long.hashCode(composer.uniqueId);
         LocalMapRef locals = composer.compositionLocalMap();
         Modifier2 materialized = ModifierOps.materialize(composer, sized);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }

         SharedOps.set(UiConstants.setMeasurePolicy, composer, policy);
         SharedOps.set(UiConstants.setLocalMap, composer, locals);
         Integer boxedHash = keyHash;
         SharedOps.set(UiConstants.setKeyHash, composer, boxedHash);
         SharedOps.applyPending(composer);
         SharedOps.set(UiConstants.setModifier, composer, materialized);
         IconOps.icon(ResourceOps.painter(2130968593, 0, composer), StringsHelper.string(2131361923, composer), null, ((ThemeTokens)composer.consume(ThemeLocals.colors)).mutedTone, composer, 8, 4);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         LoadingUpdate update = new LoadingUpdate((byte)11);
         VarHandle.storeStoreFence();
         scope.block = update;
      }
   }

   public static final void ItemRow(ItemEntry entry, boolean selected, ValueProvider onClick, ValueProvider onLongClick, Composer2 composer, int changed) {
      composer.startRestartGroup(-797225811);
      // Four slots: entry (4/2), selected (32/16), onClick (256/128) and onLongClick (2048/1024).
      // The body runs unless all report unchanged and bit 0 is clear, since 1170 = 2|16|128|1024.
      int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onLongClick) ? 2048 : 1024);
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         FillModifier fill = ModifierUtil.fillWidth;
         LocalKey colorsKey = ThemeLocals.colors;
         ColorPair colors = UiOps.containerColors(((ThemeTokens)composer.consume(colorsKey)).containerTone, composer);
         StrokeSpec border;
         // Each branch opens its own replace group with a distinct key, so the composer tracks the
         // selected and unselected shapes separately. Selected rows get a 3-wide accent stroke and
         // unselected rows no border.
         if (selected) {
            composer.startReplaceGroup(-1629815070);
            border = BorderOps.stroke(3.0F, ((ThemeTokens)composer.consume(colorsKey)).accent);
            composer.endNode(false);
         } else {
            composer.startReplaceGroup(1015397392);
            composer.endNode(false);
            border = null;
         }

         ChipContent body = new ChipContent((byte)2);
         body.second = onLongClick;
         body.first = entry;
         VarHandle.storeStoreFence();
         // The card spans the full width. dirty >> 6 & 0xe moves onClick's slot into the first
         // position (256 → 4, 128 → 2) for the card's own change tracking.
         CardOps.card(onClick, fill, false, null, colors, null, border, ComposeCommon.composableLambda(532099864, body, composer), composer, dirty >> 6 & 0xe | 0x6000030, 172);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ItemScopeLambda update = new ItemScopeLambda((byte)1);
         update.first = entry;
         update.flag = selected;
         update.second = onClick;
         update.third = onLongClick;
         VarHandle.storeStoreFence();
         scope.block = update;
      }
   }

   public static final void Divider(Modifier2 modifier, float thickness, long color, Composer2 composer, int changed, int defaults) {
      composer.startRestartGroup(75144485);
      // Bit 1 of `defaults` means no modifier was passed; its slot is then marked static (6) and
      // the composer is not asked.
      int modifierDefault = defaults & 1;
      int dirty = (modifierDefault != 0 ? changed | 6 : (changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) | 0xb0;
      if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         composer.startDefaults();
         // When the caller marked defaults already resolved and they are still valid, the defaults
         // block is skipped; otherwise the default modifier, thickness and outline color are read.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            if (modifierDefault != 0) {
               modifier = IdentityModifier.INSTANCE;
            }

            thickness = DividerDefaults.thickness;
            color = ThemeLocals.colorOf(ColorTokens.outline, composer);
         }

         composer.endDefaults();
         // The line fills the available width and takes `thickness` as its height.
         Modifier2 sized = ModifierUtil.height(modifier.then(ModifierUtil.fillWidth), thickness);
         boolean colorChanged = composer.changed(color);
         // The draw lambda is recreated only when the color changes or on first composition;
         // otherwise the remembered one is reused.
         Object drawSlot = composer.rememberedValue();
         if (colorChanged || drawSlot == ComposerSentinels.EMPTY) {
            DividerLambda draw = new DividerLambda();
            drawSlot = draw;
            draw.thickness = thickness;
            draw.color = color;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(drawSlot);
         }

         ComposeCommon.canvas(sized, (ActionLambda)drawSlot, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         DividerUpdate update = new DividerUpdate();
         update.modifier = modifier;
         update.thickness = thickness;
         update.color = color;
         update.changed = changed;
         update.defaults = (byte)defaults;
         VarHandle.storeStoreFence();
         scope.block = update;
      }
   }

   public static final void Caption(String label, int depth, boolean selected, ValueProvider onClick, Composer2 composer, int changed) {
      composer.startRestartGroup(-1962511897);
      int dirty = changed | (composer.changed(label) ? 4 : 2);
      // Depth's slot is queried only when the caller left it unknown. Label, selected and onClick
      // are always queried, using the same 4/32/256/2048 layout as `ItemRow`.
      int fullDirty = ((changed & 0x30) == 0 ? dirty | (composer.changed(depth) ? 32 : 16) : dirty) | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
      if (composer.shouldExecute((fullDirty & 0x493) != 1170, fullDirty & 1)) {
         // Clickable full-width row; its first padding value grows with depth, for example depth 2
         // gives 40.
         Modifier2 rowModifier = LayoutKit.paddingSides(EffectOps.clickable(ModifierUtil.fillWidth, false, null, RoleRef.of(0), onClick, 11), depth * 20, 12.0F, 8.0F, 12.0F);
         VerticalAlign centerVertically = UiConstants.centerVertically;
         RowPolicy rowPolicy = RowOps.policy(LayoutDefaults.start, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.uniqueId);
         LocalMapRef locals = composer.compositionLocalMap();
         Modifier2 materialized = ModifierOps.materialize(composer, rowModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }

         SharedOps.set(UiConstants.setMeasurePolicy, composer, rowPolicy);
         SharedOps.set(UiConstants.setLocalMap, composer, locals);
         Integer boxedHash = keyHash;
         SharedOps.set(UiConstants.setKeyHash, composer, boxedHash);
         SharedOps.applyPending(composer);
         SharedOps.set(UiConstants.setModifier, composer, materialized);
         // Selection tints both the icon and the label with the accent color; unselected rows use
         // the muted tone for the icon and the text tone for the label. Each choice sits in a
         // keyed replace group.
         PainterRef icon = ResourceOps.painter(2130968597, 0, composer);
         long iconTint;
         if (selected) {
            composer.startReplaceGroup(-343777878);
            iconTint = ComposeCommon.colors(composer).accent;
         } else {
            composer.startReplaceGroup(-343776621);
            iconTint = ComposeCommon.colors(composer).mutedTone;
         }

         composer.endNode(false);
         IconOps.icon(icon, null, null, iconTint, composer, 56, 4);
         StringsHelper.spacer(composer, ModifierUtil.width(IdentityModifier.INSTANCE, 12.0F));
         TextStyleRef style = ComposeCommon.typography(composer).bodyStyle;
         long textColor;
         if (selected) {
            composer.startReplaceGroup(-343771030);
            textColor = ComposeCommon.colors(composer).accent;
         } else {
            composer.startReplaceGroup(-343769780);
            textColor = ComposeCommon.colors(composer).textTone;
         }

         composer.endNode(false);
         // fullDirty & 0xe forwards the label's change slot, so the text call can skip when the
         // label is unchanged.
         TextOps.text(label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, fullDirty & 0xe, 0, 131066);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         CaptionUpdate update = new CaptionUpdate();
         update.label = label;
         update.depth = depth;
         update.selected = selected;
         update.onClick = onClick;
         update.changed = changed;
         VarHandle.storeStoreFence();
         scope.block = update;
      }

   }

   public static BufferHolder createBuffer() {
      BufferHolder holder = new BufferHolder();
      VarHandle.storeStoreFence();
      return holder;
   }

   /**
    * Compare-and-set on the version under `lockObject`. On a match, the snapshot is stored,
    * `count` grows only for structural commits, and `version` always grows by one, so any reader
    * holding the old version fails. A mismatch leaves the state untouched and returns false.
    */
   public static final boolean commitSnapshot(ComposerState state, int expectedVersion, StateSnapshot snapshot, boolean structural) {
      synchronized(lockObject) {
         if (state.version == expectedVersion) {
            state.snapshot = snapshot;
            if (structural) {
               ++state.count;
            }

            ++state.version;
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Searches the first `i` entries of an ascending array for `i1`. It returns the index of a
    * match, or ~insertion point when absent. In [2, 5, 9] with size 3, key 5 returns 1. Key 6
    * moves low to 2, then high to 1, and returns ~2 = -3.
    */
   public static final int binarySearchInt(int[] is, int i, int i1) {
      is.getClass();
      int low = 0;
      int high = i - 1;

      while(true) {
         if (low > high) {
            return ~low;
         }

         // Addition binds tighter than `>>>`, so this is (low + high) >>> 1. The unsigned shift
         // keeps the midpoint non-negative even if the sum overflows int.
         int mid = low + high >>> 1;
         int value = is[mid];
         if (value < i1) {
            low = mid + 1;
         } else {
            if (value <= i1) {
               return mid;
            }

            high = mid - 1;
         }
      }
   }

   /**
    * Same contract as `binarySearchInt` over the first `i` entries of an ascending long array: a
    * match index, or ~insertion point, which is always negative.
    */
   public static final int binarySearchLong(long[] ls, int i, long l) {
      ls.getClass();
      int low = 0;
      int high = i - 1;

      while(true) {
         if (low > high) {
            return ~low;
         }

         int mid = low + high >>> 1;
         long value = ls[mid];
         if (value < l) {
            low = mid + 1;
         } else {
            if (value <= l) {
               return mid;
            }

            high = mid - 1;
         }
      }
   }

   /**
    * True only when `view` is a strict ancestor of `view1`, found by walking `view1`'s parent
    * chain with reference comparison. The same view, or a view outside the chain, gives false.
    */
   public static final boolean isDescendantOf(View view, View view1) {
      if (!view1.equals(view)) {
         ViewParent parent = view1.getParent();

         while(parent != null) {
            if (parent == view) {
               return true;
            }

            parent = parent.getParent();
         }
      }

      return false;
   }

   /**
    * Multiplies row `i` of a row-major 4x4 matrix in `fs` by column `i1` of one in `fs1`. For i =
    * 1 it uses fs[4..7] against fs1[i1], fs1[4+i1], fs1[8+i1] and fs1[12+i1].
    */
   public static final float dot4(float[] fs, int i, float[] fs1, int i1) {
      int row = i << 2;
      float sum = fs[row] * fs1[i1];
      float sum1 = fs[row + 1] * fs1[4 + i1] + sum;
      float sum2 = fs[row + 2] * fs1[8 + i1] + sum1;
      return fs[row + 3] * fs1[12 + i1] + sum2;
   }

   /**
    * Returns the record readable for this ref through `SnapshotOps.readable`, whereas `readCount`
    * reads `SnapshotOps.current`.
    */
   public static final ComposerState getOwnerState(ComposerRef ref) {
      ComposerState state = ref.state;
      return (ComposerState)SnapshotOps.readable(state, ref);
   }

   public void setNextWaiter(Waiter waiter, Waiter next) {
      waiter.next = next;
   }

   public void setWaiterThread(Waiter waiter, Thread thread) {
      waiter.thread = thread;
   }

   /**
    * Compare-and-set done with the result's monitor. If the listener head is still `expected` by
    * reference, it is replaced with the tombstone node and true is returned; otherwise nothing
    * changes.
    */
   public boolean compareAndSetState(AsyncResult result, ListenerNode expected) {
      ListenerNode tombstone = ListenerNode.TOMBSTONE;
      synchronized(result) {
         if (result.listeners != expected) {
            return false;
         }

         result.listeners = tombstone;
      }

      return true;
   }

   /**
    * Replaces the value only if it is still the same reference as `expected`; the check and the
    * write happen under one lock on `result`.
    */
   public boolean compareAndSetValue(AsyncResult result, Object expected, Object update) {
      synchronized(result) {
         if (result.value != expected) {
            return false;
         }

         result.value = update;
      }

      return true;
   }

   /**
    * Same monitor-based compare-and-set, applied to the head of the waiter list.
    */
   public boolean compareAndSetNext(AsyncResult result, Waiter expected, Waiter update) {
      synchronized(result) {
         if (result.waiters != expected) {
            return false;
         }

         result.waiters = update;
      }

      return true;
   }
}
