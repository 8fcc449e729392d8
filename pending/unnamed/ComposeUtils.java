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

public abstract class ComposeUtils {
   public static final FloatValue negativeOne = new FloatValue(-1.0F);
   public static final FloatValue positiveOne = new FloatValue(1.0F);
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
   public static final KeyedLambda keyedLambda3 = new KeyedLambda(-1418967414, false, new SlotLambdas((byte)4));
   public static final KeyedLambda keyedLambda4 = new KeyedLambda(-1160891071, false, new SlotLambdas((byte)5));
   public static final KeyedLambda keyedLambda5 = new KeyedLambda(372016870, false, new SlotLambdas((byte)6));
   public static final KeyedLambda keyedLambda6 = new KeyedLambda(644746717, false, new SlotLambdas((byte)7));
   public static final KeyedLambda keyedLambda7 = new KeyedLambda(-1360744162, false, new SlotLambdas((byte)8));
   public static final KeyedLambda keyedLambda8 = new KeyedLambda(-1571120048, false, new SlotLambda());
   public static final KeyedLambda keyedLambda9 = new KeyedLambda(-1455401925, false, new SlotLambdas((byte)0));
   public static final KeyedLambda keyedLambda10 = new KeyedLambda(420905979, false, new ItemLambdas((byte)26));
   public static final KeyedLambda keyedLambda11 = new KeyedLambda(1096066105, false, new ItemLambdas((byte)27));
   public static final KeyedLambda keyedLambda12 = new KeyedLambda(-1110566828, false, new NodeLambdas((byte)10));
   public static final KeyedLambda keyedLambda13 = new KeyedLambda(-1149399095, false, new ItemLambdas((byte)28));
   public static final KeyedLambda keyedLambda14 = new KeyedLambda(641200809, false, new NodeLambdas((byte)19));
   /**
    * A zero-length array has no elements to change, so a single instance can be shared.
    */
   public static final int[] emptyIntArray = new int[0];
   public static final long[] emptyLongArray = new long[0];
   public static final Object[] emptyObjectArray = new Object[0];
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
    * Guards the version, snapshot and count fields of ComposerState as used by runAtomically and
    * commitSnapshot.
    */
   public static final Object lockObject = new Object();
   public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
   public static final Marker noThreadElements = new Marker("NO_THREAD_ELEMENTS");
   public static final SlotKey slotS = new SlotKey((byte)21);
   public static final SlotKey slotT = new SlotKey((byte)22);
   public static final SlotKey slotU = new SlotKey((byte)23);
   public static final IntHolder zeroIntHolder = new IntHolder(0);

   public static SharedCell sharedHolder;

   /**
    * count advances only on structural commits in commitSnapshot, so this counts those commits,
    * not every write.
    */
   public static final int readCount(ComposerRef ref) {
      ComposerState state = ref.state;
      return ((ComposerState)SnapshotOps.current(state)).count;
   }

   public static final Modifier2 thenModifier(Modifier2 modifier, ActionLambda action) {
      ActionElement element = new ActionElement();
      element.action = action;
      // The fence keeps the action store ahead of the store that publishes element through then.
      VarHandle.storeStoreFence();
      return modifier.then(element);
   }

   /**
    * Each set bit in mask replaces an argument with its default. Bit 1 sets scaleX to 1, 2 sets
    * scaleY to 1, 4 sets alpha to 1, 0x20 sets elevation to 0 and 0x100 sets rotation to 0. 0x400
    * sets the origin, 0x800 the shape, 0x1000 sets clip to false, and 0x4000 and 0x8000 set the
    * shadow colors. For example, mask 0x5 forces scaleX and alpha to 1 but keeps scaleY.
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
      // Translation, x and y rotation, a camera distance of 8, the compositing strategy, blend
      // mode and render effect are fixed here and cannot be set through this method.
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
      // The fence keeps the field stores ahead of the store that publishes element through then.
      VarHandle.storeStoreFence();
      return modifier.then(element);
   }

   public static Modifier2 graphicsLayerDefaults(Modifier2 modifier, float scaleX, float scaleY, float alpha, float shadowElevation, GraphicsLayerShape shape, int mask) {
      long shadowColor;
      // Defaults are resolved here and then passed with mask 0x80000. That mask matches none of
      // the bits graphicsLayer tests, so every value is taken as given. Rotation 0, the zero
      // origin, clip false and the default shadow colors are fixed.
      return graphicsLayer(modifier, (mask & 1) != 0 ? 1.0F : scaleX, (mask & 2) != 0 ? 1.0F : scaleY, (mask & 4) != 0 ? 1.0F : alpha,
            (mask & 0x20) != 0 ? 0.0F : shadowElevation, 0.0F, LongDefaults.ZERO, (mask & 0x800) != 0 ? LayoutDefaults.defaultShape : shape, false,
            shadowColor = ColorDefaults.shadow, shadowColor, 524288);
   }

   public static final boolean hasPrimaryAction(SemanticsNodeRef node) {
      SemanticsKey key = SemanticsKeys.PrimaryAction;
      SemanticsConfig config = node.config;
      Object value = config.get(key);
      // True only when PrimaryAction holds a non-EMPTY value and the node also supports SetText or
      // SetSelection.
      return !UiHelpers.objectsEqual(value, StateValues.EMPTY) && (config.contains(SemanticsActionKeys.SetText) || config.contains(SemanticsActionKeys.SetSelection));
   }

   public static final Modifier2 onKeyEvent(Modifier2 modifier, KeyEventHandler handler) {
      KeyEventModifier element = new KeyEventModifier();
      element.handler = handler;
      VarHandle.storeStoreFence();
      return modifier.then(element);
   }

   /**
    * Optimistic update loop. The version and snapshot are read together under lockObject, block
    * runs outside any lock, and the change is committed only if no other writer bumped the version
    * in between. Otherwise the whole read, run and commit cycle repeats, so block may run several
    * times and must tolerate that. block must return a Boolean.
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

         // A null snapshot throws here, before block runs.
         snapshot.getClass();
         SnapshotEntry entry = snapshot.getRecord();
         Object result = block.invoke(entry);
         StateSnapshot updated = entry.getValue();
         // An unchanged snapshot needs no commit, so the result is returned and the version is
         // left alone.
         if (!UiHelpers.objectsEqual(updated, snapshot)) {
            ComposerState state = ref.state;
            Frame frame;
            boolean committed;
            synchronized(SnapshotOps.lock) {
               frame = SnapshotOps.acquireFrame();
               // Passes the version read at the start of this pass. commitSnapshot refuses if
               // another writer has advanced it, and the loop then goes back to re-read.
               committed = commitSnapshot((ComposerState)SnapshotOps.writable(state, ref, frame), version, updated, true);
            }

            // The frame is released after the locked section whether or not the commit succeeded.
            SnapshotOps.releaseFrame(frame, ref);
            if (!committed) {
               continue;
            }
         }

         return (Boolean)result;
      }
   }

   public static final Modifier2 newMeasurePolicy(TickSource timeSource, Delayer delayer) {
      MeasurePolicyImpl policy = new MeasurePolicyImpl();
      policy.timeSource = timeSource;
      policy.delayer = delayer;
      VarHandle.storeStoreFence();
      return policy;
   }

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
    * Mask bit 4 selects center alignment and bit 0x10 sets alpha to 1. sizeToIntrinsic is always
    * true.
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

   public static final void endTracedSection(ContextRef context, Object state) {
      // The marker from beginSection means nothing was begun, so nothing is ended.
      if (state != noThreadElements) {
         if (!(state instanceof ThreadElements)) {
            // A single element ends exactly one section.
            Object found = context.fold(slotT, null);
            found.getClass();
            ContextElement element = (ContextElement)found;
            UnitValue previous = (UnitValue)state;
            Trace.endSection();
            return;
         }

         ThreadElements elements = (ThreadElements)state;
         ContextElement[] restored = elements.elements;
         // Ends one section per stored element, from last to first, reversing the begin order. An
         // empty array ends none.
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

   public static final Modifier2 clickable(Modifier2 modifier, boolean enabled, InteractionRef source, IndicationRef indication, boolean consume, RoleRef role, ValueProvider onClick) {
      Modifier2 element;
      if (indication != null) {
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

   public static final void setTextAlpha(TextPaint paint, float f) {
      // NaN leaves the paint's alpha unchanged. Other values are clamped to [0,1] and scaled to
      // 0..255: 0.5 gives round(127.5) = 128, -1 gives 0 and 3 gives 255.
      if (!Float.isNaN(f)) {
         if (f < (float)0) {
            f = 0.0F;
         }

         paint.setAlpha(Math.round((f > 1.0F ? 1.0F : f) * 255.0F));
      }

   }

   public static final Object readSlot(ContextRef context) {
      Integer initial = 0;
      // The fold starts from a boxed 0. A null result throws on the next line.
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

   public static final Object beginSection(ContextRef context, Object state) {
      // A null state means the count is read from the context now.
      if (state == null) {
         state = readSlot(context);
      }

      // The identity comparison holds because boxed values from -128 to 127 come from the Integer
      // cache, and readSlot's fallback 0 is boxed through that cache. A zero count returns the
      // marker, for which endTracedSection does nothing.
      if (state == Integer.valueOf(0)) {
         return noThreadElements;
      }

      // A count allocates one value slot and one element slot per element, and these are filled by
      // folding slotU over the context.
      if (state instanceof Integer) {
         int count = ((Number)state).intValue();
         ThreadElements elements = new ThreadElements();
         elements.context = context;
         elements.values = new Object[count];
         elements.elements = new ContextElement[count];
         VarHandle.storeStoreFence();
         return context.fold(slotU, elements);
      }

      // Any other state is a single element. It opens exactly one trace section, matched by one
      // end in endTracedSection.
      ContextElement element = (ContextElement)state;
      Trace.beginSection(null);
      return UnitValue.INSTANCE;
   }

   public static final void checkIndex(int i, int i1) {
      // The valid range is 0 <= i < i1. For example, i=3 with i1=3 fails with "index (3) is out of
      // bound of [0, 3)".
      if (i >= 0 && i < i1) {
         return;
      }

      Errors.indexOutOfBounds(ComposeOps.concat("index (", i, ") is out of bound of [0, ", i1, ")"));
   }

   public static FloatSource ofFloat(float value) {
      return new FloatSource(Float.valueOf(value), Converters.floatConverter, Float.valueOf(0.01F), 8);
   }

   public static final void DialogHost(ValueProvider onDismiss, DialogProps props, KeyedLambda content, Composer2 composer, int changed) {
      composer.startRestartGroup(826668973);
      int dirty;
      // Each parameter owns three bits of changed, starting at bit 1. When the caller left a slot
      // at zero, the value is compared here and 4 (changed) or 2 (same) is recorded in that slot.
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

      // Bit 0 forces the body to run. Otherwise it runs unless all three slots say "same": 0x93
      // selects bit 0 plus the three "same" bits, and 146 = 2|16|128.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         View view = (View)composer.consume(AndroidLocals.view);
         DensityRef density = (DensityRef)composer.consume(CompositionLocalKeys.density);
         Direction direction = (Direction)composer.consume(CompositionLocalKeys.layoutDirection);
         ContextKey parentContext = UiOps.rememberContext(composer);
         MutableStateHolder contentState = StateOps.rememberUpdated(content, composer);
         Object[] inputs = new Object[0];
         // Remembered values are read and written in call order. The sequence of these remember
         // blocks must stay the same on every composition, or values land in the wrong slots.
         Object idFactory = composer.rememberedValue();
         SharedToken empty = ComposerSentinels.EMPTY;
         if (idFactory == empty) {
            idFactory = new UuidKey((byte)9);
            composer.updateRememberedValue(idFactory);
         }

         // A UUID that is saved and restored. It goes into the layout's tag, so the dialog keeps a
         // stable identity.
         UUID dialogId = (UUID)SaveableOps.rememberSaveable(inputs, (ValueProvider)idFactory, composer, 48);
         byte windowType = props.windowType;
         // The dialog and its window are rebuilt only when the view, density or window type
         // changes. Other prop changes reach the existing dialog through updateParameters in the
         // side effect below.
         boolean invalid = composer.changed(view) | composer.changed(density) | composer.changed(windowType) | composer.changed(null);
         Object dialogSlot = composer.rememberedValue();
         if (invalid || dialogSlot == empty) {
            DialogWrapper dialog = new DialogWrapper(new ContextThemeWrapper(view.getContext(), props.decorFits ? 2131427329 : 2131427332));
            dialogSlot = dialog;
            dialog.onDismiss = onDismiss;
            dialog.props = props;
            dialog.anchor = view;
            Window window = dialog.getWindow();
            // Without a window the dialog cannot be configured, so composition stops here with an
            // error.
            if (window == null) {
               Errors.illegalState("Dialog has no window");
               return;
            }

            DialogProps currentProps = dialog.props;
            Window currentWindow = dialog.getWindow();
            if (currentWindow != null) {
               WindowManager.LayoutParams attributes = currentWindow.getAttributes();
               attributes.type = currentProps.windowType;
               currentWindow.setAttributes(attributes);
            }

            // Android requires requestFeature before any content is added, so this call must stay
            // ahead of setContentView below.
            window.requestFeature(1);
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowOps.setDecorFits(window, dialog.props.decorFits);
            window.setGravity(17);
            // The extra window flags and attribute changes apply only when decorFits is false.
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
            // Content starts empty and is filled in further down, once the parent context is
            // attached.
            StateCell layoutContent = layout.content = StateOps.stateOf(LayoutDefaults.emptyContent);
            int ownerMarker = ViewKeys.marker;
            ViewOwners.setOwners(layout, layout);
            ViewCompatOps.setInsetsListener(layout, new InsetsListener(layout, (byte)1));
            VarHandle.storeStoreFence();
            dialog.setTitle(dialog.props.title);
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

            dialog.setContentView(layout);
            // Copies the host view's lifecycle, view-model and saved-state owners onto the dialog
            // layout.
            layout.setTag(2131034217, WindowOps.lifecycleOwnerOf(view));
            layout.setTag(2131034221, SharedOps.viewModelOwnerOf(view));
            layout.setTag(2131034220, ViewOwnerOps.savedStateOwnerOf(view));
            dialog.updateParameters(dialog.onDismiss, dialog.props, direction);
            BackDispatcher dispatcher = dialog.backDispatcher();
            DialogController backHandler = new DialogController((byte)1);
            backHandler.dialog = dialog;
            VarHandle.storeStoreFence();
            dispatcher.getClass();
            // Back presses reach the dialog through this callback, registered with the dialog as
            // its owner.
            dispatcher.addCallback(dialog, new BackCallback(backHandler));
            VarHandle.storeStoreFence();
            ContentLambda body = new ContentLambda((byte)0);
            body.content = contentState;
            VarHandle.storeStoreFence();
            KeyedLambda wrapped = new KeyedLambda(-1338939603, true, body);
            // The parent context must be set before createComposition, so the dialog content
            // composes under the host composition.
            layout.setParentCompositionContext(parentContext);
            layoutContent.setValue(wrapped);
            layout.shouldCreateComposition = true;
            layout.createComposition();
            composer.updateRememberedValue(dialogSlot);
         }

         DialogWrapper dialog = (DialogWrapper)dialogSlot;
         // A new dialog instance replaces the disposer, so the effect always tracks the current
         // dialog.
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
         // Parameters are pushed again when the dialog, onDismiss (slot value 4), props (slot
         // value 32) or the layout direction changes.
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

      // scope is null when nothing can restart this group. Otherwise the stored block recomposes
      // with the same arguments.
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
      int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(content) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Object policySlot = composer.rememberedValue();
         // The box policy is remembered once and reused on every recomposition.
         if (policySlot == ComposerSentinels.EMPTY) {
            policySlot = DefaultPolicies.box;
            composer.updateRememberedValue(policySlot);
         }

         MeasureRule policy = (MeasureRule)policySlot;
         int keyHash = Long.hashCode(composer.uniqueId);
         LocalMapRef locals = composer.compositionLocalMap();
         Modifier2 materialized = ModifierOps.materialize(composer, modifier);
         // This reduces to ((dirty >> 3 & 0xe) << 6) | 6. content is therefore invoked with dirty
         // >> 3 & 0xe, which is the content parameter's own change bits moved into the first slot;
         // dirty bits of 32 become 4.
         int contentFlags = (dirty >> 3 & 0xe | 0x180 | dirty << 3 & 0x70) << 6 & 0x380 | 6;
         composer.startReusableNode();
         // While inserting, a new node is created. Otherwise the existing node is reused and only
         // the setters below update it.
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
      if (composer.shouldExecute(changed & 1, changed != 0)) {
         // A fixed box, 40 dp wide and 48 dp tall, with its content centered.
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

   public static final void ContentItem(TreeEntry entry, boolean selected, ComposableBlock itemContent, ActionLambda onOpen, ActionLambda onRename, ActionLambda onDelete, ActionLambda onSelect, ActionLambda onMove, ActionLambda onActivate, Composer2 composer, int changed) {
      composer.startRestartGroup(334336499);
      // entry is always compared, whatever the caller's bits say. The other eight arguments are
      // compared only when their slot in changed is zero.
      int dirty = (composer.changed(entry) ? 4 : 2) | changed;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(selected) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(itemContent) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onOpen) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onRename) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(onDelete) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(onSelect) ? 1048576 : 524288;
      }

      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changedInstance(onMove) ? 8388608 : 4194304;
      }

      if ((0x6000000 & changed) == 0) {
         dirty |= composer.changedInstance(onActivate) ? 67108864 : 33554432;
      }

      // 0x2492493 selects bit 0 and each parameter's "same" bit. 38347922 means all nine slots are
      // "same" with bit 0 clear, which is the only case that skips.
      if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         boolean isItem = entry instanceof ItemEntry;
         SharedToken empty = ComposerSentinels.EMPTY;
         if (isItem) {
            // Distinct replace-group keys keep the remembered slots of the item and folder
            // branches apart when an entry changes type.
            composer.startReplaceGroup(189923355);
            String label = StringsHelper.string(2131361919, composer);
            PainterRef icon = ResourceOps.painter(2130968592, 0, composer);
            int activateBits = dirty & 0xe000000;
            int entryBits = dirty & 0xe;
            // The click lambda is rebuilt when onActivate changed (its slot reads 67108864) or
            // entry changed (its slot reads 4).
            int clickChanged = (activateBits == 67108864 ? 1 : 0) | (entryBits != 4 ? 0 : 1);
            Object clickSlot = composer.rememberedValue();
            if (clickChanged != 0 || clickSlot == empty) {
               ItemLambda click = new ItemLambda((byte)0);
               clickSlot = click;
               click.first = onActivate;
               click.second = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(clickSlot);
            }

            ValueProvider onClick = (ValueProvider)clickSlot;
            boolean semanticsChanged = composer.changed(label) | activateBits == 67108864 | entryBits == 4;
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsChanged || semanticsSlot == empty) {
               ItemNameLambda semanticsBlock = new ItemNameLambda((byte)15);
               semanticsSlot = semanticsBlock;
               semanticsBlock.first = label;
               semanticsBlock.second = onActivate;
               semanticsBlock.third = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(semanticsSlot);
            }

            ActionLambda semanticsAction = (ActionLambda)semanticsSlot;
            Modifier2 semanticsModifier = SemanticsOps.semantics(IdentityModifier.INSTANCE, false, semanticsAction);
            GraphicsLayerShape shape = ShapeOps.resolve(ShapeTokens.medium, composer);
            ItemScopeLambda body = new ItemScopeLambda((byte)2);
            body.third = entry;
            body.flag = selected;
            body.first = onSelect;
            body.second = onMove;
            VarHandle.storeStoreFence();
            ViewOwnerOps.iconCard(icon, onClick, semanticsModifier, false, shape, ComposeCommon.composableLambda(-1696772354, body, composer), composer, 196616, 8);
            composer.endNode(false);
         } else {
            if (!(entry instanceof FolderEntry)) {
               // Any other entry type closes the group and stops with noWhenBranch.
               composer.startReplaceGroup(-825158535);
               composer.endNode(false);
               Errors.noWhenBranch();
               return;
            }

            composer.startReplaceGroup(-825132780);
            FileItem folder = ((FolderEntry)entry).folder;
            int entryBits = dirty & 0xe;
            int openChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (entryBits != 4 ? 0 : 1);
            Object openSlot = composer.rememberedValue();
            if (openChanged != 0 || openSlot == empty) {
               ItemLambda open = new ItemLambda((byte)4);
               openSlot = open;
               open.first = onOpen;
               open.second = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(openSlot);
            }

            ValueProvider openAction = (ValueProvider)openSlot;
            int renameChanged = ((0xe000 & dirty) == 16384 ? 1 : 0) | (entryBits != 4 ? 0 : 1);
            Object renameSlot = composer.rememberedValue();
            if (renameChanged != 0 || renameSlot == empty) {
               ItemLambda rename = new ItemLambda((byte)5);
               renameSlot = rename;
               rename.first = onRename;
               rename.second = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(renameSlot);
            }

            ValueProvider renameAction = (ValueProvider)renameSlot;
            boolean deleteChanged = (0x70000 & dirty) == 131072 | entryBits == 4;
            Object deleteSlot = composer.rememberedValue();
            if (deleteChanged || deleteSlot == empty) {
               ItemLambda delete = new ItemLambda((byte)6);
               deleteSlot = delete;
               delete.first = onDelete;
               delete.second = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(deleteSlot);
            }

            // 8 | dirty >> 3 & 0x70 moves itemContent's change bits into folderCard's second slot.
            FolderCards.folderCard(folder, itemContent, openAction, renameAction, (ValueProvider)deleteSlot, composer, 8 | dirty >> 3 & 0x70);
            composer.endNode(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ContentItemUpdate update = new ContentItemUpdate();
         update.entry = entry;
         update.selected = selected;
         update.itemContent = itemContent;
         update.onOpen = onOpen;
         update.onRename = onRename;
         update.onDelete = onDelete;
         update.onSelect = onSelect;
         update.onMove = onMove;
         update.onActivate = onActivate;
         update.changed = changed;
         VarHandle.storeStoreFence();
         scope.block = update;
      }
   }

   public static final void ItemRow(ItemEntry entry, boolean selected, ValueProvider onClick, ValueProvider onLongClick, Composer2 composer, int changed) {
      composer.startRestartGroup(-797225811);
      int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onLongClick) ? 2048 : 1024);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         FillModifier fill = ModifierUtil.fillWidth;
         LocalKey colorsKey = ThemeLocals.colors;
         ColorPair colors = UiOps.containerColors(((ThemeTokens)composer.consume(colorsKey)).containerTone, composer);
         StrokeSpec border;
         // A selected row gets a 3 dp accent border; otherwise there is no border.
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
         // dirty >> 6 & 0xe moves onClick's change bits into the card's first slot.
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

   public static final void SelectionBar(LibraryFolder item, Function1 onRename, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
      // Null arguments throw here, before the restart group starts.
      onRename.getClass();
      onConfirm.getClass();
      onDismiss.getClass();
      composer.startRestartGroup(-1749753696);
      int dirty = ((changed & 6) == 0 ? (composer.changed(item) ? 4 : 2) | changed : changed) | (composer.changedInstance(onRename) ? 32 : 16);
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
      }

      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         Object[] inputs = new Object[0];
         // The initial-value factory is rebuilt when item changed. It supplies the starting name
         // for nameState.
         int itemChanged = (dirty & 0xe) != 4 ? 0 : 1;
         Object initialSlot = composer.rememberedValue();
         if (itemChanged != 0 || initialSlot == Composer.Companion.getEmpty()) {
            SelectionLambda initial = new SelectionLambda((byte)26);
            initialSlot = initial;
            initial.first = item;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(initialSlot);
         }

         MutableState nameState = (MutableState)SaveableOps.rememberSaveable(inputs, (Function0)initialSlot, composer, 0);
         Modifier dialogModifier = WindowInsetsPadding_androidKt.imePadding(Modifier.Companion);
         SetterLambda confirm = new SetterLambda((byte)0);
         confirm.first = onRename;
         confirm.second = nameState;
         VarHandle.storeStoreFence();
         ComposableLambda confirmButton = ComposableLambdas.composableLambda(-597703848, confirm, composer);
         SelectionItem dismiss = new SelectionItem((byte)10);
         dismiss.first = item;
         dismiss.second = onConfirm;
         dismiss.third = onDismiss;
         VarHandle.storeStoreFence();
         ComposableLambda dismissButton = ComposableLambdas.composableLambda(1561380246, dismiss, composer);
         SelectionBarLayout title = new SelectionBarLayout((byte)24);
         title.first = item;
         VarHandle.storeStoreFence();
         ComposableLambda titleContent = ComposableLambdas.composableLambda(-574502956, title, composer);
         TopBarUpdate body = new TopBarUpdate((byte)22);
         body.first = nameState;
         body.second = item;
         VarHandle.storeStoreFence();
         AlertDialogs.alertDialog(onDismiss, confirmButton, dialogModifier, dismissButton, titleContent, ComposableLambdas.composableLambda(505039091, body, composer), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         SelectionBarUpdate update = new SelectionBarUpdate();
         update.item = item;
         update.onRename = onRename;
         update.onConfirm = onConfirm;
         update.onDismiss = onDismiss;
         update.changed = (short)changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }

   }

   public static final void BreadcrumbBar(List entries, LibraryTree tree, String folderId, String highlightId, ComposableBlock itemContent, ActionLambda onOpen, ActionLambda onSelect, ActionLambda onRename, ActionLambda onNavigate, ActionLambda onMove, ActionLambda onDelete, ActionLambda onDrop, ComposableBlock onReorder, Composer2 composer, int changed) {
      // All non-nullable arguments are checked up front. folderId and highlightId may be null.
      entries.getClass();
      tree.getClass();
      itemContent.getClass();
      onOpen.getClass();
      onSelect.getClass();
      onRename.getClass();
      onNavigate.getClass();
      onMove.getClass();
      onDelete.getClass();
      onDrop.getClass();
      onReorder.getClass();
      composer.startRestartGroup(1688076521);
      int dirty = changed | (composer.changed(entries) ? 4 : 2) | (composer.changed(tree) ? 32 : 16) | (composer.changed(folderId) ? 256 : 128) | (composer.changed(highlightId) ? 2048 : 1024)
            | (composer.changedInstance(onOpen) ? 131072 : 65536) | (composer.changedInstance(onSelect) ? 1048576 : 524288);
      // The last three arguments use dirty1. Its first two slots are preset by 0x36, and only
      // onReorder is compared.
      int dirty1 = 0x36 | (composer.changedInstance(onReorder) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
         int screenWidthDp = ((Configuration)composer.consume(AndroidLocals.configuration)).screenWidthDp;
         int columns;
         // Under 600 dp is compact, under 840 dp is medium, anything wider is expanded. Only
         // expanded gets two columns, so 700 dp gives one.
         if ((screenWidthDp < 600 ? WidthClass.COMPACT : screenWidthDp < 840 ? WidthClass.MEDIUM : WidthClass.EXPANDED) == WidthClass.EXPANDED) {
            columns = 2;
         } else {
            columns = 1;
         }

         // These values are wrapped in states so the long-lived scroll effect and pointer handler
         // read the current values.
         MutableStateHolder columnsState = StateOps.rememberUpdated(columns, composer);
         MutableStateHolder hasFolderState = StateOps.rememberUpdated(folderId != null, composer);
         DensityRef density = (DensityRef)composer.consume(CompositionLocalKeys.density);
         GridState gridState = GridOps.rememberState(composer);
         Object stateSlot = composer.rememberedValue();
         Bounds zero = Bounds.ZERO;
         SharedToken empty = ComposerSentinels.EMPTY;
         // Drag state is created once and survives recomposition. itemBounds maps entry keys to
         // their laid-out bounds, which updateSelection reads.
         if (stateSlot == empty) {
            BreadcrumbState created = new BreadcrumbState();
            stateSlot = created;
            created.draggedEntry = StateOps.stateOf(null);
            created.dragOffset = StateOps.stateOf(PackedOffset.box(0L));
            created.dropTarget = StateOps.stateOf(null);
            created.indicator = StateOps.stateOf(null);
            created.draggedBounds = zero;
            created.startOffset = 0L;
            created.itemBounds = new HashMap<>();
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(stateSlot);
         }

         BreadcrumbState state = (BreadcrumbState)stateSlot;
         Object offsetSlot = composer.rememberedValue();
         if (offsetSlot == empty) {
            offsetSlot = StateOps.stateOf(PackedOffset.box(0L));
            composer.updateRememberedValue(offsetSlot);
         }

         MutableStateHolder containerOffset = (MutableStateHolder)offsetSlot;
         Object gridBoundsSlot = composer.rememberedValue();
         if (gridBoundsSlot == empty) {
            gridBoundsSlot = StateOps.stateOf(zero);
            composer.updateRememberedValue(gridBoundsSlot);
         }

         MutableStateHolder gridBounds = (MutableStateHolder)gridBoundsSlot;
         Object barBoundsSlot = composer.rememberedValue();
         if (barBoundsSlot == empty) {
            barBoundsSlot = StateOps.stateOf(null);
            composer.updateRememberedValue(barBoundsSlot);
         }

         MutableStateHolder barBounds = (MutableStateHolder)barBoundsSlot;
         int entriesBits = dirty & 0xe;
         MutableStateHolder entriesState = StateOps.rememberUpdated(entries, composer);
         MutableStateHolder reorderState = StateOps.rememberUpdated(onReorder, composer);
         MutableStateHolder dropState = StateOps.rememberUpdated(onDrop, composer);
         // A 48 dp drag threshold and a 72 dp scroll edge, converted to pixels for the current
         // density.
         float dragThreshold = density.toPx(48.0F);
         float scrollEdge = density.toPx(72.0F);
         StateCell draggedCell = state.draggedEntry;
         StateCell targetCell = state.dropTarget;
         Boolean dragging = (TreeEntry)draggedCell.getValue() != null;
         boolean scrollChanged = composer.changedInstance(state) | composer.changed(scrollEdge) | composer.changed(gridState) | composer.changed(entriesState) | composer.changed(hasFolderState) | composer.changed(columnsState);
         Object scrollSlot = composer.rememberedValue();
         if (scrollChanged || scrollSlot == empty) {
            scrollSlot = new DragScrollEffect(state, scrollEdge, gridState, gridBounds, entriesState, barBounds, hasFolderState, columnsState, null);
            composer.updateRememberedValue(scrollSlot);
         }

         // Keyed on whether anything is being dragged, so the effect restarts when a drag starts
         // or ends.
         EffectOps.launchedEffect((ComposableBlock)scrollSlot, composer, dragging);
         // Content width is capped at 1200 dp with two columns and 840 dp with one.
         float maxWidth = columns > 1 ? 1200.0F : 840.0F;
         Modifier2 widthLimited = ModifierUtil.maxWidth(ModifierUtil.wrapContentWidth(ModifierUtil.fillWidth, 2), maxWidth);
         FillModifier fillSize = ModifierUtil.fillSize;
         Modifier2 container = widthLimited.then(fillSize);
         Object containerSlot = composer.rememberedValue();
         if (containerSlot == empty) {
            BreadcrumbLambda track = new BreadcrumbLambda((byte)11);
            containerSlot = track;
            track.target = containerOffset;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(containerSlot);
         }

         Modifier2 positioned = PositionOps.onPositioned(container, (ActionLambda)containerSlot);
         boolean handlerChanged = composer.changedInstance(state) | composer.changed(dragThreshold) | composer.changed(entriesState) | composer.changed(hasFolderState) | composer.changed(columnsState) | composer.changed(dropState) | composer.changed(reorderState);
         Object handlerSlot = composer.rememberedValue();
         if (handlerChanged || handlerSlot == empty) {
            PointerInputHandler input = new PointerInputHandler();
            handlerSlot = input;
            input.state = state;
            input.threshold = dragThreshold;
            input.containerOffset = containerOffset;
            input.entries = entriesState;
            input.barBounds = barBounds;
            input.hasFolder = hasFolderState;
            input.gridBounds = gridBounds;
            input.columns = columnsState;
            input.onDrop = dropState;
            input.onReorder = reorderState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(handlerSlot);
         }

         PointerInputEventHandler handler = (PointerInputEventHandler)handlerSlot;
         Modifier2 withInput = InputOps.pointerInput(positioned, UnitValue.INSTANCE, handler);
         AlignmentSpec topStart = UiConstants.topStart;
         MeasureRule boxPolicy = BoxOps.boxPolicy(topStart, false);
         int boxHash = Long.hashCode(composer.uniqueId);
         LocalMapRef boxLocals = composer.compositionLocalMap();
         Modifier2 boxModifier = ModifierOps.materialize(composer, withInput);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory factory = NodeFactories.layoutNode;
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeLambdas setPolicy = UiConstants.setMeasurePolicy;
         SharedOps.set(setPolicy, composer, boxPolicy);
         NodeLambdas setLocals = UiConstants.setLocalMap;
         SharedOps.set(setLocals, composer, boxLocals);
         Integer boxedHash = boxHash;
         NodeLambdas setHash = UiConstants.setKeyHash;
         SharedOps.set(setHash, composer, boxedHash);
         SharedOps.applyPending(composer);
         NodeLambdas setModifier = UiConstants.setModifier;
         SharedOps.set(setModifier, composer, boxModifier);
         ColumnPolicy columnPolicy = ColumnOps.policy(LayoutDefaults.top, UiConstants.start, composer, 0);
         int columnHash = Long.hashCode(composer.uniqueId);
         LocalMapRef columnLocals = composer.compositionLocalMap();
         Modifier2 columnModifier = ModifierOps.materialize(composer, fillSize);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         SharedOps.set(setPolicy, composer, columnPolicy);
         SharedOps.set(setLocals, composer, columnLocals);
         ComposeOps.applyKeyHash(columnHash, composer, setHash, composer);
         SharedOps.set(setModifier, composer, columnModifier);
         IdentityModifier root = IdentityModifier.INSTANCE;
         // The bar is shown only inside a folder. The empty group on the other branch keeps the
         // slot positions matching.
         if (folderId != null) {
            composer.startReplaceGroup(518597561);
            // The bar is highlighted while the current drop target is the bar itself.
            boolean barTargeted = UiHelpers.objectsEqual((DropTarget)targetCell.getValue(), BarTarget.INSTANCE);
            int barChanged = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object clickSlot = composer.rememberedValue();
            if (barChanged != 0 || clickSlot == empty) {
               BreadcrumbItem click = new BreadcrumbItem((byte)9);
               clickSlot = click;
               click.first = onNavigate;
               click.third = tree;
               click.second = folderId;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(clickSlot);
            }

            ValueProvider onBarClick = (ValueProvider)clickSlot;
            Object barSlot = composer.rememberedValue();
            if (barSlot == empty) {
               BreadcrumbLambda track = new BreadcrumbLambda((byte)12);
               barSlot = track;
               track.target = barBounds;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(barSlot);
            }

            Modifier2 barModifier = PositionOps.onPositioned(root, (ActionLambda)barSlot);
            int shifted = dirty >> 3;
            SectionHeader(tree, folderId, barTargeted, onBarClick, barModifier, composer, 0x6000 | shifted & 0xe | shifted & 0x70);
            composer.endNode(false);
         } else {
            composer.startReplaceGroup(518970429);
            composer.endNode(false);
         }

         // An empty list shows a message above the grid; the grid is still composed.
         if (entries.isEmpty()) {
            composer.startReplaceGroup(519032181);
            String emptyText = StringsHelper.string(2131361922, composer);
            Modifier2 padded = LayoutKit.padding(root, 24.0F);
            TextStyleRef style = ((TypographySet)composer.consume(TypographyLocals.typography)).titleStyle;
            TextOps.text(emptyText, padded, ((ThemeTokens)composer.consume(ThemeLocals.colors)).mutedTone, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
            composer.endNode(false);
         } else {
            composer.startReplaceGroup(519299773);
            composer.endNode(false);
         }

         FixedColumns cells = new FixedColumns(columns);
         Object gridSlot = composer.rememberedValue();
         if (gridSlot == empty) {
            BreadcrumbLambda track = new BreadcrumbLambda((byte)13);
            gridSlot = track;
            track.target = gridBounds;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(gridSlot);
         }

         Modifier2 gridModifier = PositionOps.onPositioned(fillSize, (ActionLambda)gridSlot);
         // The bottom padding of 96 dp is larger than the 16 dp on the other sides.
         Insets4 padding = new Insets4(16.0F, 16.0F, 16.0F, 96.0F);
         SpacedArrangement rowSpacing = LayoutDefaults.spacedBy(10.0F);
         SpacedArrangement columnSpacing = LayoutDefaults.spacedBy(10.0F);
         boolean itemsChanged = entriesBits == 4 | composer.changedInstance(state) | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072
               | (0x380000 & dirty) == 1048576;
         Object itemsSlot = composer.rememberedValue();
         if (itemsChanged || itemsSlot == empty) {
            GridItems items = new GridItems();
            itemsSlot = items;
            items.entries = entries;
            items.state = state;
            items.itemContent = itemContent;
            items.onOpen = onOpen;
            items.onSelect = onSelect;
            items.onRename = onRename;
            items.onNavigate = onNavigate;
            items.onMove = onMove;
            items.onDelete = onDelete;
            items.highlightId = highlightId;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(itemsSlot);
         }

         ModifierOps.lazyGrid(cells, gridModifier, gridState, padding, rowSpacing, columnSpacing, null, false, null, (ActionLambda)itemsSlot, composer, 1772592, 912);
         composer.endNode(true);
         Bounds indicator = (Bounds)state.indicator.getValue();
         ReadableState offsetState;
         // The insertion marker is drawn only for an InsertTarget that has bounds.
         if (indicator != null && (DropTarget)targetCell.getValue() instanceof InsertTarget) {
            composer.startReplaceGroup(258487836);
            boolean indicatorChanged = composer.changed(indicator);
            Object indicatorSlot = composer.rememberedValue();
            if (indicatorChanged || indicatorSlot == empty) {
               TooltipLambda place = new TooltipLambda((byte)25);
               indicatorSlot = place;
               place.first = indicator;
               place.second = containerOffset;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(indicatorSlot);
            }

            Modifier2 indicatorOffset = UiHelpers.offsetBy((ActionLambda)indicatorSlot);
            float right = indicator.right;
            offsetState = containerOffset;
            // Converts the pixel bounds back to dp for sizing.
            Modifier2 indicatorSize = ModifierUtil.size(indicatorOffset, Dimension.of(density.toDp(right - indicator.left)).value, density.toDp(indicator.bottom - indicator.top));
            long accent = ((ThemeTokens)composer.consume(ThemeLocals.colors)).accent;
            RoundedShape circle = Shapes.circle;
            CornerSize2 corner = CornerOps.percent(50);
            BoxOps.box(UiHelpers.background(indicatorSize, accent, new RoundedShape(corner, corner, corner, corner)), composer, 0);
            composer.endNode(false);
         } else {
            offsetState = containerOffset;
            composer.startReplaceGroup(258848211);
            composer.endNode(false);
         }

         TreeEntry dragged = (TreeEntry)state.draggedEntry.getValue();
         if (dragged == null) {
            composer.startReplaceGroup(258949704);
            composer.endNode(false);
         } else {
            composer.startReplaceGroup(258949705);
            // The preview position is the drag offset plus the start offset plus the container
            // offset, added as packed values.
            long offset = PackedOffset.plus(PackedOffset.plus(((PackedOffset)state.dragOffset.getValue()).packed, state.startOffset), ((PackedOffset)offsetState.getValue()).packed);
            boolean offsetChanged = composer.changed(offset);
            Object moveSlot = composer.rememberedValue();
            if (offsetChanged || moveSlot == empty) {
               TimeOffsetLambda move = new TimeOffsetLambda((byte)3);
               moveSlot = move;
               move.first = offset;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(moveSlot);
            }

            Modifier2 moved = UiHelpers.offsetBy((ActionLambda)moveSlot);
            Bounds draggedBounds = state.draggedBounds;
            Modifier2 card = ResourceOps.shadow(ModifierUtil.width(moved, Dimension.of(density.toDp(draggedBounds.right - draggedBounds.left)).value), 8.0F, Shapes.rounded(12.0F));
            MeasureRule cardPolicy = BoxOps.boxPolicy(topStart, false);
            int cardHash = Long.hashCode(composer.uniqueId);
            LocalMapRef cardLocals = composer.compositionLocalMap();
            Modifier2 cardModifier = ModifierOps.materialize(composer, card);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            SharedOps.set(setPolicy, composer, cardPolicy);
            SharedOps.set(setLocals, composer, cardLocals);
            ComposeOps.applyKeyHash(cardHash, composer, setHash, composer);
            SharedOps.set(setModifier, composer, cardModifier);
            // No-op callbacks for the floating drag preview. They are remembered once, so they
            // keep the same identity across recompositions.
            Object openSlot = composer.rememberedValue();
            if (openSlot == empty) {
               openSlot = new BreadcrumbMarker((byte)2);
               composer.updateRememberedValue(openSlot);
            }

            ActionLambda noOpen = (ActionLambda)openSlot;
            Object renameSlot = composer.rememberedValue();
            if (renameSlot == empty) {
               renameSlot = new BreadcrumbMarker((byte)3);
               composer.updateRememberedValue(renameSlot);
            }

            ActionLambda noRename = (ActionLambda)renameSlot;
            Object deleteSlot = composer.rememberedValue();
            if (deleteSlot == empty) {
               deleteSlot = new BreadcrumbMarker((byte)4);
               composer.updateRememberedValue(deleteSlot);
            }

            ActionLambda noDelete = (ActionLambda)deleteSlot;
            Object selectSlot = composer.rememberedValue();
            if (selectSlot == empty) {
               selectSlot = new PanelLambdas((byte)29);
               composer.updateRememberedValue(selectSlot);
            }

            ActionLambda noSelect = (ActionLambda)selectSlot;
            Object moveActionSlot = composer.rememberedValue();
            if (moveActionSlot == empty) {
               moveActionSlot = new BreadcrumbMarker((byte)0);
               composer.updateRememberedValue(moveActionSlot);
            }

            ActionLambda noMove = (ActionLambda)moveActionSlot;
            Object activateSlot = composer.rememberedValue();
            if (activateSlot == empty) {
               activateSlot = new BreadcrumbMarker((byte)1);
               composer.updateRememberedValue(activateSlot);
            }

            // 115043760 is 0x6DB6DB0. It presets the change bits of every argument after entry, so
            // ContentItem's per-slot tests skip them and only entry is compared.
            ContentItem(dragged, false, null, noOpen, noRename, noDelete, noSelect, noMove, (ActionLambda)activateSlot, composer, 115043760);
            composer.endNode(true);
            composer.endNode(false);
         }

         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         BreadcrumbBarUpdate update = new BreadcrumbBarUpdate();
         update.entries = entries;
         update.tree = tree;
         update.folderId = folderId;
         update.highlightId = highlightId;
         update.itemContent = itemContent;
         update.onOpen = onOpen;
         update.onSelect = onSelect;
         update.onRename = onRename;
         update.onNavigate = onNavigate;
         update.onMove = onMove;
         update.onDelete = onDelete;
         update.onDrop = onDrop;
         update.onReorder = onReorder;
         VarHandle.storeStoreFence();
         scope.block = update;
      }
   }

   // Works out where a dragged entry would land: on the breadcrumb bar, on an item, or between items.
   public static final void updateSelection(BreadcrumbState state, MutableStateHolder entriesState, MutableStateHolder barBoundsState, MutableStateHolder hasFolderState, MutableStateHolder gridBoundsState, MutableStateHolder columnsState) {
      // With no drag in progress there is nothing to compute, and dropTarget and indicator keep
      // their previous values.
      TreeEntry dragged = (TreeEntry)state.draggedEntry.getValue();
      if (dragged == null) {
         return;
      }

      // The offset packs x into the high 32 bits and y into the low 32 bits as float bit patterns,
      // matching the decoding further down.
      long position = ((PackedOffset)state.dragOffset.getValue()).packed;
      List entries = (List)entriesState.getValue();
      HashMap itemBounds = state.itemBounds;
      Bounds barBounds = (Bounds)barBoundsState.getValue();
      // Without a folder the bar counts as absent and can never become the target.
      if (!(Boolean)hasFolderState.getValue()) {
         barBounds = null;
      }

      Bounds gridBounds = (Bounds)gridBoundsState.getValue();
      int columns = ((Number)columnsState.getValue()).intValue();
      entries.getClass();
      itemBounds.getClass();
      gridBounds.getClass();
      ValuePair result;
      resolve: {
         // The bar is tested before the grid, so where both contain the point the bar wins.
         if (barBounds != null && barBounds.contains(position)) {
            BarTarget target = BarTarget.INSTANCE;
            result = new ValuePair(target, barBounds);
         } else if (gridBounds.contains(position)) {
            // Finds the first entry, other than the one being dragged, whose recorded bounds
            // contain the point. Entries with no bounds in itemBounds are skipped. index ends as
            // -1 when nothing matches.
            Iterator iterator = entries.iterator();
            int index = 0;
            while(true) {
               if (!iterator.hasNext()) {
                  index = -1;
                  break;
               }

               TreeEntry candidate = (TreeEntry)iterator.next();
               if (!candidate.getKey().equals(dragged.getKey())) {
                  Bounds bounds = (Bounds)itemBounds.get(candidate.getKey());
                  if (bounds != null && bounds.contains(position)) {
                     break;
                  }
               }

               index++;
            }

            // The point is inside the grid but over no item, so look at the last entry that is not
            // the one being dragged.
            if (index < 0) {
               ListIterator reverse = entries.listIterator(entries.size());
               Object found;
               do {
                  if (!reverse.hasPrevious()) {
                     found = null;
                     break;
                  }

                  found = reverse.previous();
               } while(((TreeEntry)found).getKey().equals(dragged.getKey()));

               TreeEntry last = (TreeEntry)found;
               Bounds lastBounds;
               if (last != null && (lastBounds = (Bounds)itemBounds.get(last.getKey())) != null) {
                  float y = Float.intBitsToFloat((int)(position & 0xffffffffL));
                  float bottom = lastBounds.bottom;
                  // Only a point below the last item's bottom means "append at the end". A point
                  // in any other gap inside the grid yields no target at all.
                  if (y <= bottom) {
                     result = new ValuePair(null, null);
                  } else {
                     // A null key means insertion at the end of the list. The marker is a 6-pixel
                     // bar starting 2 pixels below the item: a bottom of 300 gives a marker from
                     // 302 to 308.
                     InsertTarget target = new InsertTarget(null);
                     float left = lastBounds.left;
                     float top = bottom + 2.0F;
                     float right = lastBounds.right;
                     Bounds marker = new Bounds(left, top, right, 6.0F + top);
                     result = new ValuePair(target, marker);
                  }
               } else {
                  result = new ValuePair(null, null);
               }
            } else {
               TreeEntry hit = (TreeEntry)entries.get(index);
               // Bounds are present here, because the search only stops on an entry whose bounds
               // were found.
               Bounds hitBounds = (Bounds)MapOps.require(itemBounds, hit.getKey());
               if (hit instanceof ItemEntry) {
                  float y = Float.intBitsToFloat((int)(position & 0xffffffffL));
                  float top = hitBounds.top;
                  // Relative position inside the hit item. With top 100 and bottom 200, y 150
                  // gives 0.5, which counts as a drop onto the item. y 120 gives 0.2 and falls
                  // through to insertion. Entries that are not ItemEntry never take this branch,
                  // so they only ever get insert targets. A zero-height item gives NaN or
                  // infinity; NaN fails both comparisons and also falls through.
                  float fraction = (y - top) / (hitBounds.bottom - top);
                  if (0.25F <= fraction && fraction <= 0.75F) {
                     String key = ((ItemEntry)hit).item.id;
                     ItemTarget target = new ItemTarget();
                     target.key = key;
                     VarHandle.storeStoreFence();
                     result = new ValuePair(target, hitBounds);
                     break resolve;
                  }
               }

               int before;
               // With more than one column, before or after is decided by x against the item's
               // center; with one column it is decided by y.
               if (columns > 1
                     ? Float.intBitsToFloat((int)(position >> 32)) < Float.intBitsToFloat((int)(hitBounds.center() >> 32))
                     : Float.intBitsToFloat((int)(position & 0xffffffffL))
                     < Float.intBitsToFloat((int)(hitBounds.center() & 0xffffffffL))) {
                  before = 1;
               } else {
                  before = 0;
               }

               // Takes the entry after the hit, skipping the dragged one. Its key is used when the
               // point lies in the hit item's latter half.
               Iterator rest = ListOps.drop(index + 1, entries).iterator();
               Object found;
               do {
                  if (!rest.hasNext()) {
                     found = null;
                     break;
                  }

                  found = rest.next();
               } while(((TreeEntry)found).getKey().equals(dragged.getKey()));

               TreeEntry next = (TreeEntry)found;
               Bounds marker;
               // The marker is a 6-pixel bar placed 2 pixels outside the hit item. With several
               // columns it is vertical, beside the item; with one column it is horizontal, above
               // or below. For example, one column, top 100, inserting before gives a marker
               // spanning y 92 to 98.
               if (columns > 1) {
                  if (before != 0) {
                     float edge = hitBounds.left - 2.0F;
                     float top = hitBounds.top;
                     float bottom = hitBounds.bottom;
                     marker = new Bounds(edge - 6.0F, top, edge, bottom);
                  } else {
                     float edge = hitBounds.right + 2.0F;
                     float top = hitBounds.top;
                     float bottom = hitBounds.bottom;
                     marker = new Bounds(edge, top, edge + 6.0F, bottom);
                  }
               } else if (before != 0) {
                  float left = hitBounds.left;
                  float edge = hitBounds.top - 2.0F;
                  float right = hitBounds.right;
                  marker = new Bounds(left, edge - 6.0F, right, edge);
               } else {
                  float left = hitBounds.left;
                  float edge = hitBounds.bottom + 2.0F;
                  float right = hitBounds.right;
                  marker = new Bounds(left, edge, right, edge + 6.0F);
               }

               // Insertion is always expressed as "before this key". In the first half of the hit
               // item that is the hit itself; otherwise it is the next entry that is not being
               // dragged. null means the end of the list.
               String key = before != 0 ? hit.getKey() : next != null ? next.getKey() : null;
               InsertTarget target = new InsertTarget(key);
               result = new ValuePair(target, marker);
            }
         } else {
            result = new ValuePair(null, null);
         }
      }

      DropTarget target = (DropTarget)result.first;
      Bounds indicator = (Bounds)result.second;
      // Both values are written on every call. Moving outside every target therefore clears the
      // previous target and indicator.
      state.dropTarget.setValue(target);
      state.indicator.setValue(indicator);
   }

   public static final void SectionHeader(LibraryTree tree, String folderId, boolean highlighted, ValueProvider onClick, Modifier2 modifier, Composer2 composer, int changed) {
      composer.startRestartGroup(-1264029701);
      int dirty = changed | (composer.changed(tree) ? 4 : 2) | (composer.changed(folderId) ? 32 : 16) | (composer.changed(highlighted) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         ArrayList ancestors = tree.ancestorsOf(folderId);
         // Only the first element of ancestors names the header. With no ancestors, the root
         // string is used instead.
         LibraryItem nearest = (LibraryItem)ListOps.firstOrNull(ListOps.take(1, ancestors));
         String name;
         if (nearest != null) {
            name = nearest.name;
         } else {
            name = null;
         }

         if (name == null) {
            composer.startReplaceGroup(743208894);
            name = StringsHelper.string(2131361927, composer);
         } else {
            composer.startReplaceGroup(743207685);
         }

         composer.endNode(false);
         // The path text is the root label followed by every ancestor name, in the order
         // ancestorsOf returns them, joined with " › ".
         List rootLabel = ComposeCommon.listOf(StringsHelper.string(2131361927, composer));
         ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(ancestors, 10));
         int size = ancestors.size();
         int index = 0;
         while(index < size) {
            Object ancestor = ancestors.get(index);
            index++;
            names.add(((LibraryItem)ancestor).name);
         }

         ArrayList path = ListOps.plusAll(rootLabel, names);
         Modifier2 padded = LayoutKit.paddingDefault(modifier, 16.0F, 12.0F, 16.0F, 0.0F, 8).then(ModifierUtil.fillWidth);
         long background;
         // The background switches to the accent container while the header is highlighted.
         if (highlighted) {
            composer.startReplaceGroup(743219083);
            background = ComposeCommon.colors(composer).accentContainer;
         } else {
            composer.startReplaceGroup(743220617);
            background = ComposeCommon.colors(composer).variantTone;
         }

         composer.endNode(false);
         Modifier2 rowModifier = LayoutKit.paddingSymmetric(EffectOps.clickable(UiHelpers.background(padded, background, Shapes.rounded(12.0F)), false, StringsHelper.format(2131361928, new Object[]{name}, composer), RoleRef.of(0),
               onClick, 9), 12.0F, 12.0F);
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
         IconOps.icon(ResourceOps.painter(2130968577, 0, composer), StringsHelper.format(2131361928, new Object[]{name}, composer), null, 0L, composer, 8, 12);
         StringsHelper.spacer(composer, ModifierUtil.width(IdentityModifier.INSTANCE, 12.0F));
         TextOps.text(ListOps.join(path, "  \u203a  ", null, null, null, 62), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
               ComposeCommon.typography(composer).labelStyle, composer, 0, 0, 131070);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         SectionHeaderUpdate update = new SectionHeaderUpdate((byte)1);
         update.tree = tree;
         update.folderId = folderId;
         update.highlighted = highlighted;
         update.onClick = onClick;
         update.modifier = modifier;
         VarHandle.storeStoreFence();
         scope.block = update;
      }
   }

   public static final void Divider(Modifier2 modifier, float thickness, long color, Composer2 composer, int changed, int defaults) {
      composer.startRestartGroup(75144485);
      int modifierDefault = defaults & 1;
      // Bit 1 of defaults means the modifier was omitted; its slot is then marked 6 and never
      // compared. 0xb0 presets the thickness and color slots.
      int dirty = (modifierDefault != 0 ? changed | 6 : (changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) | 0xb0;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         composer.startDefaults();
         // Bit 0 of changed, with defaults still valid, skips default evaluation and keeps the
         // values already passed.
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
         Modifier2 sized = ModifierUtil.height(modifier.then(ModifierUtil.fillWidth), thickness);
         // The draw lambda is rebuilt only when color changes.
         boolean colorChanged = composer.changed(color);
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
         update.changed = (byte)changed;
         update.defaults = (byte)defaults;
         VarHandle.storeStoreFence();
         scope.block = update;
      }
   }

   public static final void Caption(String label, int depth, boolean selected, ValueProvider onClick, Composer2 composer, int changed) {
      composer.startRestartGroup(-1962511897);
      int dirty = changed | (composer.changed(label) ? 4 : 2);
      int fullDirty = ((changed & 0x30) == 0 ? dirty | (composer.changed(depth) ? 32 : 16) : dirty) | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
      if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x493) != 1170)) {
         // Indented 20 dp per depth level, so depth 2 gives 40 dp of start padding.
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
         // label's change bits are passed straight on to the text.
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
         update.changed = (byte)changed;
         VarHandle.storeStoreFence();
         scope.block = update;
      }

   }

   public static final void ListItem(TreeEntry entry, LibraryTree tree, Function1 onMove, Function0 onDismiss, Composer composer, int changed) {
      tree.getClass();
      onMove.getClass();
      onDismiss.getClass();
      composer.startRestartGroup(-532972457);
      int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(tree) ? 32 : 16) | (composer.changedInstance(onMove) ? 256 : 128);
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         boolean isItem = entry instanceof FolderEntry;
         FolderEntry itemEntry;
         if (isItem) {
            itemEntry = (FolderEntry)entry;
         } else {
            itemEntry = null;
         }

         // Only item entries exclude anything. For a folder entry excludedId stays null and every
         // folder is listed.
         String excludedId = itemEntry != null ? itemEntry.folder.id : null;
         String currentName;
         if (isItem) {
            LibraryFolder folder = tree.findFolder(((FolderEntry)entry).folder.id);
            currentName = folder != null ? folder.parentId : null;
         } else {
            if (!(entry instanceof FileEntry)) {
               throw new NoWhenBranchMatchedException();
            }

            currentName = tree.mappedFolder(((FileEntry)entry).item.manifest.tileId);
         }

         // Starts at the root (null parent) with depth 1. The entry's own id and everything below
         // it are left out of the target list.
         ArrayList targets = collectDescendants(tree, excludedId, null, 1);
         ListItemLambda dismissBody = new ListItemLambda((byte)12);
         dismissBody.first = onDismiss;
         VarHandle.storeStoreFence();
         ComposableLambda dismissButton = ComposableLambdas.composableLambda(-1514630897, dismissBody, composer);
         Function2 titleContent = EffectOps.defaultSlot;
         SelectionItem listBody = new SelectionItem((byte)9);
         listBody.first = currentName;
         listBody.second = onMove;
         listBody.third = targets;
         VarHandle.storeStoreFence();
         AlertDialogs.alertDialog(onDismiss, dismissButton, null, null, titleContent, ComposableLambdas.composableLambda(1659378666, listBody, composer), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ListItemUpdate update = new ListItemUpdate((byte)6);
         update.first = entry;
         update.third = tree;
         update.second = onMove;
         update.fourth = onDismiss;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   // Flattens the folder tree below parentId into (item, depth) pairs, skipping excludedId and its subtree.
   public static final ArrayList collectDescendants(LibraryTree tree, String excludedId, String parentId, int depth) {
      // Depth-first preorder. Each child is followed at once by its own descendants, and children
      // are sorted by the comparator at every level. For example, if A (with child C) sorts before
      // B, the result is (A,1), (C,2), (B,1). Recursion is as deep as the tree.
      Iterable children = CollectionsKt.sortedWith(tree.childrenOf(parentId), new Comparators((byte)10));
      ArrayList kept = new ArrayList<>();
      for (Object child : children) {
         // The excluded item is dropped before recursing, so its whole subtree is left out. A null
         // excludedId excludes nothing.
         if (!((LibraryFolder)child).id.equals(excludedId)) {
            kept.add(child);
         }
      }

      ArrayList result = new ArrayList<>();
      int size = kept.size();
      int index = 0;
      while(index < size) {
         Object element = kept.get(index);
         index++;
         LibraryFolder item = (LibraryFolder)element;
         Integer boxedDepth = depth;
         CollectionsKt.addAll(result, CollectionsKt.plus(CollectionsKt.listOf(new Pair(item, boxedDepth)), collectDescendants(tree, excludedId, item.id, depth + 1)));
      }

      return result;
   }

   public static BufferHolder createBuffer() {
      BufferHolder holder = new BufferHolder();
      VarHandle.storeStoreFence();
      return holder;
   }

   /**
    * Compare-and-set on version, done under lockObject. It succeeds only while state.version still
    * equals expectedVersion. On success version always advances by one, and count advances only
    * for structural changes. For example, version 7 with structural true becomes version 8 with
    * count one higher; a caller still holding 7 then gets false.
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
    * Binary search over the first i elements, which must be sorted ascending. Returns the matching
    * index, or the bitwise complement of the insertion point when the key is absent. For {1,3,5},
    * i=3, key 4 returns ~2 = -3. With duplicates, any matching index may be returned. i = 0 always
    * returns -1.
    */
   public static final int binarySearchInt(int[] is, int i, int i1) {
      is.getClass();
      int low = 0;
      int high = i - 1;

      while(true) {
         if (low > high) {
            return ~low;
         }

         // The unsigned shift keeps the midpoint correct even when low + high overflows int.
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
    * Same contract as binarySearchInt, for long values.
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
    * True only when view1 lies strictly inside view. Passing the same view returns false.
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

   // Smallest distance from (x, y) to the projected polyline given as flat coordinate pairs.
   public static final float minDistance(List points, MapCamera camera, float x, float y) {
      points.getClass();
      camera.getClass();
      // Points are flat x,y pairs. Fewer than two numbers means no point, and MAX_VALUE stands for
      // "nowhere near". A single point gives the distance to that point.
      if (points.size() < 2) {
         return Float.MAX_VALUE;
      }

      float prevX = camera.projectX(((Number)points.get(0)).floatValue(), ((Number)points.get(1)).floatValue());
      float prevY = camera.projectY(((Number)points.get(0)).floatValue(), ((Number)points.get(1)).floatValue());
      float best = (float)Math.hypot(prevX - x, prevY - y);
      // Visits the start index of each following pair: 2, 4, up to size-2. A trailing odd number
      // is ignored.
      StepRange range = SharedOps.step(SharedOps.until(2, points.size() - 1), 2);
      int index = range.first;
      int last = range.last;
      int step = range.step;
      if (step > 0 && index <= last || step < 0 && last <= index) {
         while(true) {
            float first = ((Number)points.get(index)).floatValue();
            int next = index + 1;
            float pointX = camera.projectX(first, ((Number)points.get(next)).floatValue());
            float pointY = camera.projectY(((Number)points.get(index)).floatValue(), ((Number)points.get(next)).floatValue());
            float dx = pointX - prevX;
            float dy = pointY - prevY;
            float lengthSquared = dy * dy + dx * dx;
            float t = 0.0F;
            if (lengthSquared != 0.0F) {
               // Projects the point onto the segment, clamped to [0,1] so the nearest spot stays
               // on the segment. For segment (0,0)-(10,0) and point (5,3), t is 0.5 and the
               // distance is 3. For point (15,0), t clamps to 1 and the distance is 5. A
               // zero-length segment keeps t at 0 and measures to its start.
               t = SharedOps.clamp(((y - prevY) * dy + (x - prevX) * dx) / lengthSquared, 0.0F, 1.0F);
            }

            best = Math.min(best, (float)Math.hypot(dx * t + prevX - x, t * dy + prevY - y));
            if (index == last) {
               return best;
            }

            index += step;
            prevX = pointX;
            prevY = pointY;
         }
      }

      return best;
   }

   // Distance from (x, y) to a shape; points inside a filled closed shape count as closer.
   public static final float distanceToPath(ShapeItem shape, MapCamera camera, float x, float y, float radius) {
      List points = shape.points;
      camera.getClass();
      if (shape.closed) {
         if (shape.filled) {
            points.getClass();
            int size = points.size();
            float best = Float.MAX_VALUE;
            // A filled area needs at least three vertices, which is six numbers.
            if (size < 6) {
               return Float.MAX_VALUE;
            }

            int coordinateCount = points.size();
            float[] projected = new float[coordinateCount];
            StepRange range = SharedOps.step(SharedOps.until(0, points.size() - 1), 2);
            int index = range.first;
            int last = range.last;
            int step = range.step;
            if (step > 0 && index <= last || step < 0 && last <= index) {
               while(true) {
                  float first = ((Number)points.get(index)).floatValue();
                  int next = index + 1;
                  projected[index] = camera.projectX(first, ((Number)points.get(next)).floatValue());
                  projected[next] = camera.projectY(((Number)points.get(index)).floatValue(), ((Number)points.get(next)).floatValue());
                  if (index == last) {
                     break;
                  }

                  index += step;
               }
            }

            int vertexCount = coordinateCount / 2;
            if (vertexCount != 0) {
               int vertex = 0;
               while(vertex < vertexCount) {
                  int startIndex = vertex << 1;
                  float startX = projected[startIndex];
                  float startY = projected[startIndex + 1];
                  vertex++;
                  // The modulo wraps the last vertex back to the first, so the closing edge is
                  // measured too.
                  int endIndex = vertex % vertexCount << 1;
                  float endX = projected[endIndex];
                  float endY = projected[endIndex + 1];
                  float dx = endX - startX;
                  float dy = endY - startY;
                  float lengthSquared = dy * dy + dx * dx;
                  float t = 0.0F;
                  if (lengthSquared != 0.0F) {
                     t = SharedOps.clamp(((y - startY) * dy + (x - startX) * dx) / lengthSquared, 0.0F, 1.0F);
                  }

                  best = Math.min(best, (float)Math.hypot(dx * t + startX - x, t * dy + startY - y));
               }
            }

            int previous = vertexCount - 1;
            int inside = 0;
            for (int vertex = 0; vertex < vertexCount; vertex++) {
               int currentIndex = vertex << 1;
               float currentX = projected[currentIndex];
               float currentY = projected[currentIndex + 1];
               int previousIndex = previous << 1;
               float previousX = projected[previousIndex];
               float previousY = projected[previousIndex + 1];
               // Even-odd ray test: inside flips each time a horizontal ray running right from the
               // point crosses an edge. The first condition excludes horizontal edges, so the
               // division never has a zero denominator.
               if ((currentY > y ? 1 : 0) != (previousY > y ? 1 : 0) && x < (y - currentY) * (previousX - currentX) / (previousY - currentY) + currentX) {
                  inside ^= 1;
               }

               previous = vertex;
            }

            if (inside != 0) {
               // Inside a filled shape the result is capped at 0.9 * radius, even far from any
               // edge. With radius 20 an inside point returns at most 18.
               return Math.min(best, 0.9F * radius);
            }

            return best;
         }

         // A closed outline gets its first point repeated at the end so the closing segment is
         // measured. Fewer than four numbers fall through to the open-path case.
         if (points.size() >= 4) {
            return minDistance(ListOps.append(ListOps.append(points, points.get(0)), points.get(1)), camera, x, y);
         }
      }

      return minDistance(points, camera, x, y);
   }

   /**
    * Dot product of row i of fs with column i1 of fs1, both stored as 4x4 row-major arrays. For
    * example, i=1 reads fs[4..7] against fs1[i1], fs1[4+i1], fs1[8+i1] and fs1[12+i1].
    */
   public static final float dot4(float[] fs, int i, float[] fs1, int i1) {
      int row = i << 2;
      float sum = fs[row] * fs1[i1];
      float sum1 = fs[row + 1] * fs1[4 + i1] + sum;
      float sum2 = fs[row + 2] * fs1[8 + i1] + sum1;
      return fs[row + 3] * fs1[12 + i1] + sum2;
   }

   public static final ComposerState getOwnerState(ComposerRef ref) {
      ComposerState state = ref.state;
      return (ComposerState)SnapshotOps.readable(state, ref);
   }

   /**
    * A plain field write with no lock. Callers must order it themselves before publishing waiter.
    */
   public void setNextWaiter(Waiter waiter, Waiter next) {
      waiter.next = next;
   }

   public void setWaiterThread(Waiter waiter, Thread thread) {
      waiter.thread = thread;
   }

   /**
    * Compare-and-set emulated with the result's monitor: listeners become TOMBSTONE only if they
    * still equal expected. This is atomic only against other code that locks the same result.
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
    * value is replaced only while it is still the same reference as expected. Like the other
    * compare methods, this is atomic only against code that locks the same result.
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
    * waiters is swapped to update only while it still equals expected, under the result's monitor.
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
