package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import fr.drarotor.offlinemaptiles.app.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Members of AnnotationHelpers that nothing in the program calls; they wait here (the build skips .rest. pieces).
public abstract class AnnotationHelpers {
    /**
     * Framework attribute ids for a vector drawable's root element, in a fixed order. When such an
     * array is handed to an attribute lookup, each result is addressed by its position here, so
     * reordering entries changes which index reads which attribute.
     */
    public static final int[] vectorDrawableAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Attribute ids for a group element in the same positional style: name first, then pivot,
     * scale, rotation and translation.
     */
    public static final int[] groupAttrs = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    /**
     * Attribute ids for a path element, running from name and fill color through the stroke
     * settings to fill alpha and fill type; each entry is reachable by its index.
     */
    public static final int[] pathAttrs = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    /**
     * Attribute ids for a clip path element: just its name and its path data.
     */
    public static final int[] clipPathAttrs = new int[]{android.R.attr.name, android.R.attr.pathData};
    /**
     * Shared instances created once at class load. Call sites hand the same object to every
     * composition instead of allocating a new one.
     */
    public static final EmptyHolder sharedEmptyHolder = new EmptyHolder();
    /**
     * Each cachedLambdaN wraps a lambda body in a ComposableLambdaImpl. The first argument is the
     * group key the runtime uses to identify that lambda, and false turns tracking off; the fields
     * are final, so the instance never changes after class load. The wrapper class and its byte
     * together select the body, so ComposableLambdaA with 17 and ComposableLambdaA with 18 are
     * different bodies.
     */
    public static final ComposableLambdaImpl cachedLambda1 = new ComposableLambdaImpl(1145366742, false, new ComposableLambdaA((byte) 17));
    public static final ComposableLambdaImpl cachedLambda2 = new ComposableLambdaImpl(1369382349, false, new ComposableLambdaA((byte) 18));
    public static final ComposableLambdaImpl cachedLambda3 = new ComposableLambdaImpl(1623854238, false, new ComposableLambdaB((byte) 21));
    public static final ComposableLambdaImpl cachedLambda4 = new ComposableLambdaImpl(-741501628, false, new ComposableLambdaB((byte) 23));
    public static final ComposableLambdaImpl cachedLambda5 = new ComposableLambdaImpl(-233218373, false, new ComposableLambdaB((byte) 28));
    public static final ComposableLambdaImpl cachedLambda6 = new ComposableLambdaImpl(809123621, false, new ComposableLambdaA((byte) 27));
    public static final ComposableLambdaImpl cachedLambda7 = new ComposableLambdaImpl(1655846765, false, new ComposableLambdaC((byte) 0));
    public static final ComposableLambdaImpl cachedLambda8 = new ComposableLambdaImpl(-2033345749, false, new ComposableLambdaC((byte) 1));
    public static final ComposableLambdaImpl cachedLambda9 = new ComposableLambdaImpl(-725739514, false, new ComposableLambdaA((byte) 28));
    public static final ComposableLambdaImpl cachedLambda10 = new ComposableLambdaImpl(-1994100061, false, new ComposableLambdaC((byte) 2));
    public static final ComposableLambdaImpl cachedLambda11 = new ComposableLambdaImpl(-1563255300, false, new ComposableLambdaA((byte) 29));
    public static final ComposableLambdaImpl cachedLambda12 = new ComposableLambdaImpl(-475189266, false, new ComposableLambdaC((byte) 3));
    public static final ComposableLambdaImpl cachedLambda13 = new ComposableLambdaImpl(-2092629716, false, new ComposableLambdaB((byte) 29));
    /**
     * Paint2 is another wrapper class, and its byte picks the body in the same way as for the
     * ComposableLambda classes above.
     */
    public static final ComposableLambdaImpl cachedLambda14 = new ComposableLambdaImpl(2137059271, false, new Paint2((byte) 0));
    public static final ComposableLambdaImpl cachedLambda15 = new ComposableLambdaImpl(2121660380, false, new ComposableLambdaC((byte) 4));
    public static final ComposableLambdaImpl cachedLambda16 = new ComposableLambdaImpl(-1126536822, false, new ComposableLambdaC((byte) 5));
    public static final ComposableLambdaImpl cachedLambda17 = new ComposableLambdaImpl(-1392373855, false, new ComposableLambdaC((byte) 6));
    public static final ComposableLambdaImpl cachedLambda18 = new ComposableLambdaImpl(881291103, false, new ComposableLambdaC((byte) 7));
    public static final ComposableLambdaImpl cachedLambda19 = new ComposableLambdaImpl(-1255699192, false, new ComposableLambdaC((byte) 8));
    public static final ComposableLambdaImpl cachedLambda20 = new ComposableLambdaImpl(1720785252, false, new ComposableLambdaC((byte) 9));
    public static final ComposableLambdaImpl cachedLambda21 = new ComposableLambdaImpl(163269629, false, new Paint2((byte) 1));
    public static final ComposableLambdaImpl cachedLambda22 = new ComposableLambdaImpl(-1235418621, false, new ComposableLambdaB((byte) 22));
    public static final ComposableLambdaImpl cachedLambda23 = new ComposableLambdaImpl(1502033052, false, new ComposableLambdaA((byte) 24));
    public static final ComposableLambdaImpl cachedLambda24 = new ComposableLambdaImpl(103344802, false, new ComposableLambdaB((byte) 24));
    public static final ComposableLambdaImpl cachedLambda25 = new ComposableLambdaImpl(-1454170821, false, new ComposableLambdaA((byte) 25));
    public static final ComposableLambdaImpl cachedLambda26 = new ComposableLambdaImpl(-1847169766, false, new ComposableLambdaA((byte) 26));
    public static final ComposableLambdaImpl cachedLambda27 = new ComposableLambdaImpl(1442108225, false, new ComposableLambdaB((byte) 25));
    public static final ComposableLambdaImpl cachedLambda28 = new ComposableLambdaImpl(656110335, false, new ComposableLambdaB((byte) 26));
    public static final ComposableLambdaImpl cachedLambda29 = new ComposableLambdaImpl(862832182, false, new ComposableLambdaB((byte) 27));
    public static final ComposableLambdaImpl cachedLambda30 = new ComposableLambdaImpl(-1116916320, false, new Paint2((byte) 10));
    public static final ComposableLambdaImpl cachedLambda31 = new ComposableLambdaImpl(1865449192, false, new ComposableLambdaD((byte) 0));
    public static final ComposableLambdaImpl cachedLambda32 = new ComposableLambdaImpl(917397226, false, new ComposableLambdaD((byte) 1));
    public static final ComposableLambdaImpl cachedLambda33 = new ComposableLambdaImpl(1400404847, false, new Paint2((byte) 21));
    public static final ComposableLambdaImpl cachedLambda34 = new ComposableLambdaImpl(926378864, false, new Paint2((byte) 22));
    /**
     * The keys below are built in the static block. Each one differs from its siblings of the same
     * class only by the byte passed at construction.
     */
    public static final NullableKey nullableKeyA;
    public static final NullableKey nullableKeyB;
    public static final SentinelKey sentinelP;
    public static final SentinelKey sentinelQ;
    /**
     * A shared zero-length array, usable wherever an empty stack trace is needed without
     * allocating a new one.
     */
    public static final StackTraceElement[] emptyStackTrace;
    /**
     * createSavedStateHandle2 reads the SavedStateOwner under this key. In the same method,
     * savedStateOwnerKey yields the ViewModelOwner and defaultArgsKey the optional Bundle, so each
     * field's role follows from that lookup and not from its name.
     */
    public static final LifecycleKey lifecycleOwnerKey;
    public static final ContextKey savedStateOwnerKey;
    public static final ContextKey defaultArgsKey;
    /**
     * Semantics property keys identified by their string names. Each gets a KeyMerger variant
     * chosen by its byte, and only the class-name key is constructed with true as its second
     * argument.
     */
    public static final PropertyKey testTagsKey;
    public static final PropertyKey accessibilityClassNameKey;
    public static final PropertyKey credentialRequestKey;
    public static final Object uninitializedMarker;
    /**
     * Spec holders that differ only by the byte passed to SpecHolder.
     */
    public static final SpecHolder zeroSizeSpec;
    public static final SpecHolder unsetSpec;
    /**
     * withCenterAlignment attaches focusSpecB, withDefaultSemantics attaches focusSpecC and
     * withCompactHeight attaches focusSpecD, each wrapped in a fresh SpecElement.
     */
    public static final FocusSpec focusSpecB;
    public static final FocusSpec focusSpecC;
    public static final FocusSpec focusSpecD;

    static {
        // The static fields are filled here once, in this order, during class initialization.
        // Because they are final, every later reader sees the same instances, and identity
        // comparisons such as the one against uninitializedMarker depend on that.
        nullableKeyA = new NullableKey((byte) 24);
        nullableKeyB = new NullableKey((byte) 25);
        sentinelP = new SentinelKey((byte) 4);
        sentinelQ = new SentinelKey((byte) 5);
        emptyStackTrace = new StackTraceElement[0];
        lifecycleOwnerKey = new LifecycleKey((byte) 29);
        savedStateOwnerKey = new ContextKey((byte) 0);
        defaultArgsKey = new ContextKey((byte) 1);
        // This key's merger is passed inline, while the class-name merger goes through a local
        // variable; either way each key gets its own KeyMerger object.
        testTagsKey = new PropertyKey("TestTagsAsResourceId", false, new KeyMerger((byte) 14));
        KeyMerger classNameMerger = new KeyMerger((byte) 6);
        accessibilityClassNameKey = new PropertyKey("AccessibilityClassName", true, classNameMerger);
        credentialRequestKey = new PropertyKey("CredentialRequest", false, new KeyMerger((byte) 15));
        // Sentinel for "no value" in slot tables. It is distinct from null so that null itself can
        // be stored, and it is only ever compared by identity.
        uninitializedMarker = new Object();
        zeroSizeSpec = new SpecHolder((byte) 6);
        unsetSpec = new SpecHolder((byte) 29);
        focusSpecB = new FocusSpec((byte) 0);
        focusSpecC = new FocusSpec((byte) 1);
        focusSpecD = new FocusSpec((byte) 2);
    }

    /**
     * Renders a card built on the fill modifier and styled from the theme's card background, with
     * PanelContent as its body. The body builds a new content object on every run, filled with the
     * current arguments and the Context, so the card always receives the latest values.
     */
    public static final void ShowPanel(MapSource source, LinkedHashMap entries, boolean expanded, SuspendAction onPrimary, SuspendAction onSecondary, Composer composer, int changed) {
        composer.startRestartGroup(-2036875379);
        // Each parameter takes a three-bit slot in dirty, starting at bit 1. 4 means changed and 2
        // means unchanged since the last composition. Bit 0 comes from changed and is passed on as
        // the force flag.
        int dirty = changed | (composer.changedInstance(source) ? 4 : 2) | (composer.changed(entries) ? 32 : 16) | (composer.changed(expanded) ? 256 : 128) | (composer.changedInstance(onPrimary) ? 2048 : 1024);
        // 0x2493 selects bit 0 plus the low bit of slots 0 to 4. It equals 9362 (0x2492) only when
        // every slot reports unchanged and bit 0 is clear, and only then is the body skipped.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // consume reads the composition local, so this group runs again when the provided
            // Context changes.
            Context context = (Context) composer.consume(PlatformLocals.localContext);
            FillModifier fill = SizeModifiers.fill;
            // The card style comes from the theme colors' card background. Consuming localColors
            // here ties this group to theme changes.
            CardStyle style = ThemeAccess.cardStyle(((ThemeColors) composer.consume(ColorLocals.localColors)).cardBackground, composer);
            PanelContent content = new PanelContent();
            content.source = source;
            content.entries = entries;
            content.expanded = expanded;
            content.onPrimary = onPrimary;
            content.onSecondary = onSecondary;
            content.context = context;
            // storeStoreFence orders the field stores above before the object is published to
            // card. The same pattern precedes every hand-off of a freshly filled object in this
            // file.
            VarHandle.storeStoreFence();
            // composableBlock wraps content under a fixed key so the runtime can match the block
            // across compositions. The final integer is a flag value for card, passed as written.
            UiCommon.card(fill, null, style, null, UiKit.composableBlock(-795368321, content, composer), composer, 196614);
        } else {
            // skipToGroupEnd keeps this group's previous output when nothing it depends on has
            // changed.
            composer.skipToGroupEnd();
        }
        // When a scope comes back, it receives a recomposer holding every argument, so this
        // function can be re-run on its own later.
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup gives null when no restart scope exists for this group, and then nothing
        // is registered.
        if (scope != null) {
            PanelRecomposer recomposer = new PanelRecomposer((byte) 1);
            recomposer.source = source;
            recomposer.entries = entries;
            recomposer.expanded = expanded;
            recomposer.onPrimary = onPrimary;
            recomposer.onSecondary = onSecondary;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Searches the first size entries of keys. Those entries must stay sorted for the binary
     * search to work. A missing key and a slot holding uninitializedMarker both give null. A null
     * result therefore cannot tell "absent" from "stored null".
     */
    public static final Object findSlotValue(SlotTable table, int key) {
        // A non-negative index means the key sits at that position. A negative result means the
        // key is absent, and the method falls through to null.
        int index = MiscUi.binarySearch(table.keys, table.size, key);
        if (index >= 0) {
            Object value = table.values[index];
            // The marker is compared by identity, so a stored value that merely equals it is still
            // returned.
            if (value != uninitializedMarker) {
                return value;
            }
        }
        return null;
    }

    /**
     * Bit 1 of mask keeps the current value instead of value. Bit 2 keeps the current velocity
     * instead of velocity. Timing and running carry over unchanged.
     */
    public static AnimatedFloatState copyWithScale(AnimatedFloatState state, float value, float velocity, int mask) {
        // The current value comes from valueState and must be a Number, because it is unboxed with
        // floatValue.
        float newValue = (mask & 1) != 0 ? ((Number) state.valueState.getValue()).floatValue() : value;
        // state.velocity is cast to VelocityVector, so a state holding another vector type throws
        // ClassCastException when this bit is set. Example: mask 3 keeps both the current value
        // and the current velocity and ignores both float arguments.
        float newVelocity = (mask & 2) != 0 ? ((VelocityVector) state.velocity).value : velocity;
        // The timing fields are copied as they are, so the copy reports the same last frame and
        // finish times as state.
        long lastFrameTime = state.lastFrameTime;
        long finishedTime = state.finishedTime;
        boolean running = state.running;
        // A new VelocityVector wraps the chosen velocity, so the copy does not share that vector
        // object with state.
        return new AnimatedFloatState(state.converter, Float.valueOf(newValue), new VelocityVector(newVelocity), lastFrameTime, finishedTime, running);
    }

    /**
     * Keeps one BoundStateData per scope. It is recreated with an empty current value whenever
     * scope changes, and its effect is re-registered for the new pair.
     */
    public static final BoundStateData rememberBoundState(ScopeNode scope, StateOwner owner, String label, Composer composer, int changed, int defaults) {
        // changed compares scope with the value stored in the current slot and records the new
        // one. Every changed and rememberedValue call advances the composer through its slots, so
        // these calls must run in the same order on each composition.
        boolean scopeChanged = composer.changed(scope);
        Object cached = composer.rememberedValue();
        Object empty = Composables.EmptyValue;
        // cached equals EmptyValue only when nothing has been remembered at this position yet,
        // which is the first composition here.
        if (scopeChanged || cached == empty) {
            BoundStateData created = new BoundStateData();
            cached = created;
            created.scope = scope;
            created.stateOwner = owner;
            // current starts out holding null, and the seeking branch below checks for that before
            // using it.
            created.current = StateFactory.mutableStateOf(null);
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(cached);
        }
        BoundStateData data = (BoundStateData) cached;
        // The non-short-circuit | makes both changed calls run every time. With || the second call
        // could be skipped, and every later slot read would shift by one.
        boolean effectChanged = composer.changed(scope) | composer.changedInstance(data);
        Object effect = composer.rememberedValue();
        // The effect lambda is rebuilt when the scope or the data instance changes, so it always
        // captures the pair it serves.
        if (effectChanged || effect == empty) {
            EffectLambda lambda = new EffectLambda((byte) 5);
            effect = lambda;
            lambda.owner = scope;
            lambda.target = data;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(effect);
        }
        // data and the remembered effect are handed to observeEffect on every composition; the
        // effect object itself changes only under the condition above.
        LayoutModifiers.observeEffect(data, (SuspendAction) effect, composer);
        // While the scope is seeking, every composition re-targets the stored animation. The new
        // endpoints are the current segment's initial and target states, and the spec comes from
        // the segment.
        if (scope.isSeeking()) {
            // The cast expects current to hold a ValueHolder or null, and null skips the update.
            ValueHolder value = (ValueHolder) data.current.getValue();
            if (value != null) {
                ScopeNode current = data.scope;
                // converter maps each segment state to the animated type, and specFactory builds
                // the motion spec from the same segment.
                value.animation.animateTo(value.converter.invoke(current.segment().initialState()), value.converter.invoke(current.segment().targetState()), (MotionSpec) value.specFactory.invoke(current.segment()));
            }
        }
        return data;
    }

    /**
     * Returns the handle stored under the view model key and creates it on the first request. The
     * owner, store owner and key extras are required, while defaultArgs may be absent. Handles can
     * only be created after enableSavedStateHandles has registered the provider.
     */
    public static final AnnotationStore createSavedStateHandle2(ExtrasBundle extras) {
        // Each required entry is checked in turn. A missing one is reported through
        // Failures.illegalArgument, and null comes back only if that call returns.
        SavedStateOwner owner = (SavedStateOwner) extras.get(lifecycleOwnerKey);
        if (owner == null) {
            Failures.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
            return null;
        }
        ViewModelOwner storeOwner = (ViewModelOwner) extras.get(savedStateOwnerKey);
        if (storeOwner == null) {
            Failures.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        // defaultArgs may be null and is passed through to createHandle as it is.
        Bundle defaultArgs = (Bundle) extras.get(defaultArgsKey);
        String key = (String) extras.get(ModelProvider.viewModelKey);
        // The view model key is also the map key for handles. Without it the method reaches the
        // report at the end instead of creating anything.
        if (key != null) {
            // The provider name matches the one enableSavedStateHandles2 registers under, and that
            // shared string is how the two methods meet.
            StateProvider provider = owner.savedStateRegistry().getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
            HandlesProvider handlesProvider;
            // instanceof is false for null, so an unregistered provider takes the same path as one
            // of another type and ends in the illegalState report.
            if (provider instanceof HandlesProvider) {
                handlesProvider = (HandlesProvider) provider;
            } else {
                handlesProvider = null;
            }
            if (handlesProvider != null) {
                // Handles live in a view model in storeOwner's store, so every call with the same
                // key sees the same handle.
                LinkedHashMap handles = getSavedStateHandlesVM(storeOwner).handles;
                AnnotationStore handle = (AnnotationStore) handles.get(key);
                // A handle already created for this key is returned at once, without touching the
                // restored state.
                if (handle != null) {
                    return handle;
                }
                // Restoring happens before restoredState is read, so the first request for a key
                // finds its saved bundle.
                handlesProvider.performRestore();
                Bundle restored = null;
                Bundle state = handlesProvider.restoredState;
                // A key's restored bundle is used only once. It is removed here, and restoredState
                // is dropped once empty. A handle created again for this key would start from
                // defaults alone.
                if (state != null && state.containsKey(key)) {
                    // getBundle can give null for a key that is present, and the next lines handle
                    // that case.
                    restored = state.getBundle(key);
                    if (restored == null) {
                        // A key stored with a null bundle still yields an empty restored bundle,
                        // whereas a missing key passes null.
                        restored = StateUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                    }
                    state.remove(key);
                    if (state.isEmpty()) {
                        handlesProvider.restoredState = null;
                    }
                }
                // restored is still null when the saved state has no entry for the key, and
                // createHandle then works from defaultArgs alone.
                AnnotationStore created = ResourceUtils.createHandle(restored, defaultArgs);
                // Storing the handle before returning makes the next call with the same key take
                // the early return above.
                handles.put(key, created);
                return created;
            }
            // Reached when no HandlesProvider is registered. The null return runs only if
            // Failures.illegalState returns.
            Failures.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
            return null;
        }
        Failures.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
        return null;
    }

    /**
     * Remembers one PresenterState per scope and returns it. The state is built from the converted
     * target, updateEffect then pushes the latest initial, target and spec into it, and an effect
     * tied to scope and state is kept current.
     */
    public static final PresenterState rememberPresenter(ScopeNode scope, Object initial, Object target, MotionSpec spec, StateOwner owner, Composer composer, int changed) {
        boolean scopeChanged = composer.changed(scope);
        Object cached = composer.rememberedValue();
        Object empty = Composables.EmptyValue;
        if (scopeChanged || cached == empty) {
            // Construction runs outside snapshot observation, so reads made by convertToVector do
            // not subscribe this composable. The observer is restored in finally, even if
            // construction throws.
            SnapshotHandle snapshot = RuntimeOps.currentSnapshot();
            // With no current snapshot there is no observer to restore, and null is handed back to
            // exitNonObservable.
            SuspendAction observer = snapshot != null ? snapshot.readObserver() : null;
            SnapshotHandle previous = RuntimeOps.enterNonObservable(snapshot);
            try {
                // convertToVector must return a VectorValue or the cast throws. reset is called on
                // the fresh vector before the state takes it over.
                VectorValue vector = (VectorValue) owner.convertToVector.invoke(target);
                vector.reset();
                // The state receives initial as its starting value along with the vector built
                // from target.
                cached = new PresenterState(scope, initial, vector, owner);
            } finally {
                RuntimeOps.exitNonObservable(snapshot, previous, observer);
            }
            // The slot is written after the finally block, so the read observer is already back in
            // place at that point.
            composer.updateRememberedValue(cached);
        }
        PresenterState state = (PresenterState) cached;
        // The target is pushed into the state before the effect below is registered or refreshed.
        updateEffect(scope, state, initial, target, spec, composer, 0);
        // Both changed calls always run because of the non-short-circuit |, which keeps the slot
        // sequence stable.
        boolean effectChanged = composer.changed(scope) | composer.changed(state);
        Object effect = composer.rememberedValue();
        if (effectChanged || effect == empty) {
            // EffectLambda with byte 2 captures scope and state. rememberBoundState uses byte 5
            // with the same two fields.
            EffectLambda lambda = new EffectLambda((byte) 2);
            effect = lambda;
            lambda.owner = scope;
            lambda.target = state;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(effect);
        }
        LayoutModifiers.observeEffect(state, (SuspendAction) effect, composer);
        return state;
    }

    /**
     * Streams that are already StateStream or DistinctStream are returned as they are, so repeated
     * calls never stack wrappers.
     */
    public static final DataStream asCacheable(DataStream stream) {
        // A stream that is already of either kind is handed back unchanged.
        if (stream instanceof StateStream) {
            return stream;
        }
        if (stream instanceof DistinctStream) {
            return stream;
        }
        // Any other stream is wrapped once in a fresh DistinctStream that points at it as
        // upstream. Example: asCacheable(asCacheable(s)) yields a single DistinctStream over s,
        // because the second call sees a DistinctStream and returns it.
        DistinctStream distinct = new DistinctStream();
        distinct.upstream = stream;
        VarHandle.storeStoreFence();
        return distinct;
    }

    /**
     * Returns a DragElement bound to the horizontal axis. The element is returned on its own
     * rather than appended to an existing modifier.
     */
    public static final Modifier createHorizontalPager(DragState state, BiAction onDrag) {
        Axis axis = Axis.Horizontal;
        DragElement element = new DragElement<>();
        element.state = state;
        element.onDrag = onDrag;
        element.axis = axis;
        VarHandle.storeStoreFence();
        return element;
    }

    /**
     * Registers the handles provider at most once per registry, so repeated calls do nothing. It
     * must run while the lifecycle is INITIALIZED or CREATED. owner must also be a ViewModelOwner,
     * or the cast below throws ClassCastException.
     */
    public static final void enableSavedStateHandles2(SavedStateOwner owner) {
        // The lifecycle stage is read once and then tested against the two allowed stages.
        LifecycleStage stage = owner.lifecycle().currentState;
        if (stage != LifecycleStage.INITIALIZED && stage != LifecycleStage.CREATED) {
            Failures.illegalStateParts("Failed to enable `SavedStateHandle` for `", owner, "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `", stage, "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`.");
            return;
        }
        // Registration is keyed by the fixed provider name. When something is already registered
        // under that name, the whole block is skipped.
        if (owner.savedStateRegistry().getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            StateRegistry registry = owner.savedStateRegistry();
            ViewModelOwner storeOwner = (ViewModelOwner) owner;
            HandlesProvider provider = new HandlesProvider();
            provider.registry = registry;
            // The factory captures storeOwner, and LazyValue runs it only on first access.
            OwnerLambda factory = new OwnerLambda((byte) 12);
            factory.owner = storeOwner;
            VarHandle.storeStoreFence();
            // The view model is resolved lazily, so registration does not touch the store.
            provider.viewModelLazy = new LazyValue(factory);
            VarHandle.storeStoreFence();
            // The provider becomes visible in the registry here, under the name
            // createSavedStateHandle2 later asks for.
            owner.savedStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            LifecycleHolder lifecycle = owner.lifecycle();
            ObserverLambda observer = new ObserverLambda((byte) 3);
            observer.provider = provider;
            VarHandle.storeStoreFence();
            // The observer holds the provider, so lifecycle events reach the provider once the
            // observer is added.
            lifecycle.addObserver(observer);
        }
    }

    /**
     * Removes every uninitializedMarker entry in place. Survivors shift left in their original
     * order, so keys stay sorted for findSlotValue. Example: keys [1, 3, 5], with the value at 3
     * marked, become [1, 5] with size 2.
     */
    public static final void compactSlots(SlotTable table) {
        // Compacts in a single pass. kept counts survivors and is also the next write position, so
        // it never runs ahead of index.
        int size = table.size;
        int[] keys = table.keys;
        Object[] values = table.values;
        int kept = 0;
        for (int index = 0; index < size; index++) {
            Object value = values[index];
            if (value != uninitializedMarker) {
                // While no entry has been removed, index equals kept, and entries stay where they
                // are without any writes.
                if (index != kept) {
                    keys[kept] = keys[index];
                    values[kept] = value;
                    // The vacated slot is cleared so it no longer references the moved value.
                    // Slots past the new size that already held the marker keep it.
                    values[index] = null;
                }
                // kept grows for each survivor, moved or not, and ends as the new size.
                kept++;
            }
        }
        // Once the loop has run, no marker remains below the new size, so the garbage flag can be
        // reset.
        table.hasGarbage = false;
        table.size = kept;
    }

    /**
     * Returns the layout id only when the parent data is a LayoutIdNode. Any other parent data, or
     * none, gives null.
     */
    public static final Object getProvidedValue(MeasuredElement element) {
        // parentData can be any object or null, and only a LayoutIdNode gives a result.
        Object data = element.parentData();
        LayoutIdNode node;
        if (data instanceof LayoutIdNode) {
            node = (LayoutIdNode) data;
        } else {
            node = null;
        }
        if (node != null) {
            return node.layoutId;
        }
        return null;
    }

    /**
     * Each call builds a new provider. The fixed key ties every call to the same entry in owner's
     * store.
     */
    public static final HandlesViewModel getSavedStateHandlesVM(ViewModelOwner owner) {
        HandlesFactory factory = new HandlesFactory();
        ExtrasBundle extras = ComposeUtils.defaultExtras(owner);
        ModelProvider provider = new ModelProvider(owner.viewModelStore(), factory, extras);
        ClassRef type = ClassRefs.of(HandlesViewModel.class);
        // The result is cast to HandlesViewModel, matching the class reference passed to
        // getViewModel.
        return (HandlesViewModel) ((ModelProviderImpl) provider.impl).getViewModel(type, "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * The returned chain is modifier followed by a new AlignElement, because then keeps the
     * receiver's elements ahead of the appended one.
     */
    public static Modifier withAlignment(Modifier modifier, AlignSpec alignment) {
        AlignElement element = new AlignElement();
        element.alignment = alignment;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Appends a SpecElement carrying focusSpecC. TextFieldBlock uses this for its dialog modifier.
     */
    public static final Modifier withDefaultSemantics(Modifier modifier) {
        SpecElement element = new SpecElement();
        element.spec = focusSpecC;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * value is stored as it is in a BoxedElement appended to modifier.
     */
    public static final Modifier withBoxed(Modifier modifier, Object value) {
        BoxedElement element = new BoxedElement();
        element.value = value;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * All four settings are copied into one ScrollElement, which is appended to modifier.
     */
    public static final Modifier withScrollable(Modifier modifier, ScrollSource source, ScrollConnection connection, Axis axis, boolean reverse) {
        ScrollElement element = new ScrollElement();
        element.source = source;
        element.connection = connection;
        element.axis = axis;
        element.reverse = reverse;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Same shape as withDefaultSemantics, with focusSpecD instead.
     */
    public static final Modifier withCompactHeight(Modifier modifier) {
        SpecElement element = new SpecElement();
        element.spec = focusSpecD;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Returns a standalone LayoutBlockElement running block, with enabled fixed to true. Nothing
     * is chained before it.
     */
    public static final Modifier createSpacer(SuspendAction block) {
        LayoutBlockElement element = new LayoutBlockElement();
        element.block = block;
        element.enabled = true;
        VarHandle.storeStoreFence();
        return element;
    }

    /**
     * x and y are stored together with rtlAware, which is always true for elements made here.
     */
    public static final Modifier withOffset(Modifier modifier, float x, float y) {
        OffsetElement element = new OffsetElement();
        element.x = x;
        element.y = y;
        element.rtlAware = true;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Bit 2 of mask discards velocity and starts at 0. Both time fields start at Long.MIN_VALUE,
     * with running false.
     */
    public static AnimatedFloatState createSizedValue(float value, float velocity, int mask) {
        // Example: createSizedValue(1f, 5f, 2) starts at 1 with velocity 0, while mask 0 keeps
        // velocity 5. The FLOAT converter fixes the animated type.
        float initialVelocity = (mask & 2) != 0 ? 0.0F : velocity;
        return new AnimatedFloatState(Converters.FLOAT, Float.valueOf(value), new VelocityVector(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Shows an editable text field for the chip's label above a horizontal list of items. The
     * field's callback and the list content are remembered lambdas, rebuilt only when the values
     * they capture are reported changed. The list gets 24 and 8 content padding with 8 spacing
     * between entries.
     */
    public static final void AnnotationRow(Chip chip, SuspendAction onLabelChange, List items, SuspendAction onRemove, Composer composer, int changed) {
        composer.startRestartGroup(-1263802055);
        int dirty = changed | (composer.changedInstance(chip) ? 4 : 2) | (composer.changed(items) ? 256 : 128) | (composer.changedInstance(onRemove) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            String label = chip.label;
            // The text field's modifier adds padding to the fill modifier. The trailing 2 is
            // passed to paddingAxis as written.
            Modifier padded = LayoutModifiers.paddingAxis(SizeModifiers.fill, 24.0F, 0.0F, 2);
            int chipBits = dirty & 0xe;
            // A chip slot of 4 means the caller already knows chip changed. Otherwise the composer
            // is asked, so the lambda always captures the current chip.
            int chipChanged = chipBits != 4 && !composer.changedInstance(chip) ? 0 : 1;
            Object onChange = composer.rememberedValue();
            Object empty = Composables.EmptyValue;
            if (chipChanged != 0 || onChange == empty) {
                ClickLambda lambda = new ClickLambda((byte) 6);
                onChange = lambda;
                lambda.callback = onLabelChange;
                lambda.subject = chip;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onChange);
            }
            // The text field shows chip.label and reports edits through the remembered onChange
            // lambda. The two trailing integers are flag values for textField.
            StateFactory.textField(label, (SuspendAction) onChange, padded, false, null, null, Blocks.fieldLabelBlock, null, null, null, true, 0, 0, null, null, composer, 12583296, 8257400);
            PaddingSpec contentPadding = new PaddingSpec(24.0F, 8.0F, 24.0F, 8.0F);
            SpacedArrangement spacing = Arrangements.spacedBy(8.0F);
            // The list content captures chip, items and onRemove, and it is rebuilt when any of
            // their slots or the composer reports a change.
            int contentChanged = (chipBits != 4 && !composer.changedInstance(chip) ? 0 : 1) | ((dirty & 0x380) != 256 ? 0 : 1) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            // Example: if only items changed, its slot holds 256, the middle test yields 1, and
            // the content is rebuilt with the new list.
            Object content = composer.rememberedValue();
            if (contentChanged != 0 || content == empty) {
                ChipListContent listContent = new ChipListContent((byte) 1);
                content = listContent;
                listContent.items = items;
                listContent.chip = chip;
                listContent.labelAction = onLabelChange;
                listContent.removeAction = onRemove;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(content);
            }
            // lazyRow receives the remembered content, so a composition with no reported change
            // reuses the same content object.
            Buttons.lazyRow(null, null, contentPadding, spacing, null, null, false, null, (SuspendAction) content, composer, 24960);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ChipRecomposer recomposer = new ChipRecomposer((byte) 1);
            recomposer.chip = chip;
            recomposer.labelAction = onLabelChange;
            recomposer.items = items;
            recomposer.removeAction = onRemove;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Remembers a ScopeNode for source, drives it differently for seekable and other sources, and
     * ties a cleanup effect to the node.
     */
    public static final ScopeNode rememberViewModelState(TransitionSource source, String label, Composer composer, int changed) {
        // The composer is asked about source only when sourceBits exceeds 4. Caller slot values 2,
        // 4 and 6 become 4, 2 and 0, so for those values the query is skipped.
        int sourceBits = changed & 0xe ^ 6;
        int one = 1;
        // Example: a caller slot of 0 gives 6 and a slot of 8 gives 14. Both exceed 4, so the
        // composer is asked about source.
        int sourceChanged = sourceBits > 4 && composer.changed(source) ? 1 : 0;
        Object cached = composer.rememberedValue();
        Object empty = Composables.EmptyValue;
        if (sourceChanged != 0 || cached == empty) {
            // The node is built outside snapshot observation, so reads during construction do not
            // become dependencies of this composable. The previous observer is restored in
            // finally, even if construction throws.
            SnapshotHandle snapshot = RuntimeOps.currentSnapshot();
            SuspendAction observer;
            if (snapshot != null) {
                observer = snapshot.readObserver();
            } else {
                observer = null;
            }
            SnapshotHandle previous = RuntimeOps.enterNonObservable(snapshot);
            ScopeNode created;
            try {
                created = new ScopeNode(source, null, label);
            } finally {
                RuntimeOps.exitNonObservable(snapshot, previous, observer);
            }
            composer.updateRememberedValue(created);
            cached = created;
        }
        ScopeNode node = (ScopeNode) cached;
        // Seekable sources get a remembered task scope, an effect tied to source and that scope,
        // and a launched effect keyed on the target and current values. Other sources are driven
        // with animateTo on every composition. Each branch has its own replace group so that
        // switching source kind does not misalign remembered slots.
        if (source instanceof SeekableSource) {
            composer.startReplaceGroup(-1357398105);
            Object cachedScope = composer.rememberedValue();
            // The task scope is created once and kept for as long as this slot lives, and no key
            // forces it to be rebuilt.
            if (cachedScope == empty) {
                cachedScope = LayoutModifiers.rememberScope(composer);
                composer.updateRememberedValue(cachedScope);
            }
            TaskScope taskScope = (TaskScope) cachedScope;
            // The effect is rebuilt when a new task scope instance appears or when source is
            // compared and reported changed. sourceBits again decides whether that comparison
            // happens.
            boolean scopeChanged = composer.changedInstance(taskScope) | (sourceBits > 4 && composer.changed(source));
            Object effect = composer.rememberedValue();
            if (scopeChanged || effect == empty) {
                EffectLambda lambda = new EffectLambda((byte) 3);
                effect = lambda;
                lambda.owner = source;
                lambda.target = taskScope;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(effect);
            }
            LayoutModifiers.observeEffect(taskScope, (SuspendAction) effect, composer);
            SeekableSource seekable = (SeekableSource) source;
            // Both states are read here, so this composition runs again when either one changes,
            // and they become the launched effect's keys.
            Object targetValue = seekable.targetState.getValue();
            Object currentValue = seekable.currentState.getValue();
            // Same test as the effect above, written inverted: it yields 1 only when source is
            // compared and reported changed.
            int producerChanged = sourceBits <= 4 || !composer.changed(source) ? 0 : one;
            Object producer = composer.rememberedValue();
            if (producerChanged != 0 || producer == empty) {
                // The producer captures source, so a new source needs a new producer.
                producer = new SuspendProducer(source, null, (byte) 26);
                composer.updateRememberedValue(producer);
            }
            // launchedEffect is keyed on targetValue and currentValue, so it restarts when either
            // value changes.
            LayoutModifiers.launchedEffect(targetValue, currentValue, (BiAction) producer, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1356407283);
            // Non-seekable sources push their current target into the node on every composition.
            node.animateTo(source.targetValue(), composer, 0);
            composer.endReplaceGroup();
        }
        boolean nodeChanged = composer.changed(node);
        Object cleanup = composer.rememberedValue();
        // The cleanup effect is re-registered whenever a different node is remembered.
        if (nodeChanged || cleanup == empty) {
            // ScopeCleanup with byte 0 captures node. rememberStateHolder uses byte 1 with the
            // same field.
            ScopeCleanup lambda = new ScopeCleanup((byte) 0);
            cleanup = lambda;
            lambda.scope = node;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(cleanup);
        }
        LayoutModifiers.observeEffect(node, (SuspendAction) cleanup, composer);
        return node;
    }

    /**
     * Shows settings inside TopBarContainer. Five flows from prefs are collected as state, and the
     * content object receives the cells themselves instead of their values, so each value is read
     * where the content reads it.
     */
    public static final void ShowSettings(ViewerPreferences prefs, Function0 onAction, Composer composer, int changed) {
        composer.startRestartGroup(-575141041);
        int dirty = changed | (composer.changedInstance(prefs) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(PlatformLocals.localContext);
            // Each collectAsState call takes its own slots, so the five calls must keep this
            // order.
            StateCell storage = StateUtils.collectAsState(prefs.storageState, composer);
            StateCell cache = StateUtils.collectAsState(prefs.cacheState, composer);
            StateCell tiles = StateUtils.collectAsState(prefs.tileState, composer);
            StateCell download = StateUtils.collectAsState(prefs.downloadState, composer);
            StateCell export = StateUtils.collectAsState(prefs.exportState, composer);
            SettingsContent content = new SettingsContent();
            content.context = context;
            content.onAction = onAction;
            content.prefs = prefs;
            content.storageState = storage;
            content.cacheState = cache;
            content.tileState = tiles;
            content.downloadState = download;
            content.exportState = export;
            VarHandle.storeStoreFence();
            // composableBlock keys the content by a fixed id. TopBarContainer receives it with the
            // flag value 6 as written.
            TopBarContainer(UiKit.composableBlock(936128222, content, composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            SettingsRecomposer recomposer = new SettingsRecomposer((byte) 0);
            recomposer.prefs = prefs;
            recomposer.action = onAction;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Same contract as roundToIntOrZero, but with long bounds.
     */
    public static long roundToLong(double value) {
        // Example: 2.5 rounds to 3 and -2.5 rounds to -2, since Math.round rounds halves up.
        // Values beyond the long range saturate at Long.MIN_VALUE or Long.MAX_VALUE.
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Builds a share panel: an icon and heading row, two explanatory texts, an optional item count
     * and a button that starts a document creation flow. The count comes from a producer keyed on
     * the application context. The button is enabled only while there are items and no share
     * status is set.
     */
    public static final void ShareSection(ShareState state, Composer composer, int changed) {
        composer.startRestartGroup(2089188214);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The application context keys the count producer, so the producer restarts only when
            // that context instance changes.
            Context applicationContext = ((Context) composer.consume(PlatformLocals.localContext)).getApplicationContext();
            // status follows state.status, and a non-null value disables the button below.
            ObservedState status = StateUtils.collectAsState(state.status, composer);
            boolean contextChanged = composer.changedInstance(applicationContext);
            Object producer = composer.rememberedValue();
            Object empty = Composables.EmptyValue;
            if (contextChanged || producer == empty) {
                // SuspendProducer holds the application context, with null as its second argument
                // and byte 7 selecting its body.
                producer = new SuspendProducer(applicationContext, null, (byte) 7);
                composer.updateRememberedValue(producer);
            }
            // produceState starts at null, the initial value passed here, and stays there until
            // the producer delivers a count.
            ObservedState itemCount = ComposeUtils.produceState((BiAction) producer, composer, null);
            DocumentContract contract = new DocumentContract();
            // The contract asks for the generic binary MIME type for the new document.
            contract.mimeType = "application/octet-stream";
            VarHandle.storeStoreFence();
            // onResult captures state, so it is rebuilt when state's slot reports a change or the
            // composer sees a new state.
            int stateChanged = (dirty & 0xe) != 4 && !composer.changedInstance(state) ? 0 : 1;
            Object onResult = composer.rememberedValue();
            if (stateChanged != 0 || onResult == empty) {
                // The result callback captures state, so results go to the state object current
                // when the lambda was built.
                ResultLambda lambda = new ResultLambda((byte) 10);
                onResult = lambda;
                lambda.state = state;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onResult);
            }
            // The launcher pairs the contract with the remembered result callback. A new launcher
            // instance causes onClick below to be rebuilt.
            LauncherHandle launcher = ColorTable.rememberDocumentLauncher(contract, (SuspendAction) onResult, composer);
            FillModifier fill = SizeModifiers.fill;
            Modifier padded = LayoutModifiers.paddingAxis(fill, 0.0F, 8.0F, 1);
            ColumnPolicy column = ColumnPolicies.column(Arrangements.spacedBy(12.0F), LayoutAlign.startAlign, composer, 6);
            // The next lines open a layout node by hand. The compound key hash, the locals and the
            // materialized modifier are gathered first. Then startNode begins the node, and
            // createNode or useNode runs depending on whether the composer is inserting.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = SharedUtils.materializeModifier(composer, padded);
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 factory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutAlign.setMeasurePolicy;
            // The measure policy, locals, key hash and modifier are written onto the node in this
            // order before any child is emitted.
            RuntimeOps.applyUpdate(setPolicy, composer, column);
            Function2 setLocals = LayoutAlign.setLocalMap;
            RuntimeOps.applyUpdate(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = LayoutAlign.setKeyHash;
            RuntimeOps.applyUpdate(setKeyHash, composer, keyHashValue);
            RuntimeOps.syncKeyHash(composer);
            Function2 setModifier = LayoutAlign.setModifier;
            RuntimeOps.applyUpdate(setModifier, composer, materialized);
            Alignment.Vertical center = LayoutAlign.centerAlign;
            // A nested row holds the icon and the heading. Its node is closed by the first endNode
            // below, and the outer column by the last one.
            RowPolicy row = RowPolicies.row(Arrangements.spacedBy(12.0F), center, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = SharedUtils.materializeModifier(composer, EmptyModifier.INSTANCE);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(setPolicy, composer, row);
            RuntimeOps.applyUpdate(setLocals, composer, rowLocals);
            // The row sets its key hash through NodeUpdates.setKeyHash, where the column used
            // separate applyUpdate and syncKeyHash calls. Both paths hand the hash to the same
            // setKeyHash setter.
            NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            RuntimeOps.applyUpdate(setModifier, composer, rowMaterialized);
            PainterRef painter = ResourceUtils.painterResource(2130968578, composer, 0);
            LocalKey colorsKey = ColorLocals.localColors;
            // The icon is tinted with the theme's secondary text color.
            IconViews.icon(painter, null, null, ((ThemeColors) composer.consume(colorsKey)).secondaryText, composer, 56, 4);
            String heading = StringResources.string(2131361863, composer);
            LocalKey typographyKey = TypographyLocals.localTypography;
            Texts.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typographyKey)).title, composer, 0, 0, 131070);
            composer.endNode();
            String description = StringResources.string(2131361862, composer);
            TextLook descriptionStyle = ((TextStyles) composer.consume(typographyKey)).caption;
            Texts.text(description, null, ((ThemeColors) composer.consume(colorsKey)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
            String note = StringResources.string(2131361857, composer);
            TextLook noteStyle = ((TextStyles) composer.consume(typographyKey)).caption;
            Texts.text(note, null, ((ThemeColors) composer.consume(colorsKey)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
            Integer value = (Integer) itemCount.getValue();
            // The count line stays hidden until the producer has delivered a value.
            if (value != null) {
                // Separate replace groups keep the zero branch and the non-zero branch from
                // sharing slots when the count moves between them.
                composer.startReplaceGroup(554958048);
                String countText;
                // Zero uses its own string instead of the plural form.
                if (value.intValue() == 0) {
                    composer.startReplaceGroup(1680471204);
                    countText = StringResources.string(2131361858, composer);
                } else {
                    composer.startReplaceGroup(1680472562);
                    // plural picks the form for value and formats it with value as its only
                    // argument.
                    countText = StringResources.plural(2131296268, value, new Object[]{value}, composer);
                }
                composer.endReplaceGroup();
                Texts.text(countText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typographyKey)).body, composer, 0, 0, 131070);
                composer.endReplaceGroup();
            } else {
                // The empty replace group takes the same position while no count exists yet, so
                // the groups after it line up across both cases.
                composer.startReplaceGroup(555175234);
                composer.endReplaceGroup();
            }
            // Sharing is possible only when there is something to export and no export is running.
            boolean enabled = (value != null ? value.intValue() : 0) > 0 && (ShareStatus) status.getValue() == null;
            boolean launcherChanged = composer.changedInstance(launcher);
            Object onClick = composer.rememberedValue();
            if (launcherChanged || onClick == empty) {
                LaunchLambda lambda = new LaunchLambda((byte) 0);
                onClick = lambda;
                lambda.launcher = launcher;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onClick);
            }
            // The button runs the remembered onClick, with enabled as computed above. Example: a
            // count of 2 with no status enables it, while a count of 0 or any non-null status
            // disables it.
            Buttons.button((Function0) onClick, fill, enabled, null, null, null, null, ColorTable.shareButtonBlock, composer, 805306416, 504);
            // A hint text is the last child of the column before its node ends.
            CoreUtils.hintText(StringResources.string(2131361860, composer), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ShareRecomposer recomposer = new ShareRecomposer((byte) 0);
            recomposer.state = state;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Fills an Android Matrix from a 16-entry array and leaves that array as it was. values must
     * hold at least 16 entries. Rows and columns 0, 1 and 3 of a column-major 4x4 are copied into
     * Matrix's row-major 3x3 order, and the third row and column are dropped. The result is [v0 v4
     * v12; v1 v5 v13; v3 v7 v15].
     */
    public static final void applyMatrixTranspose(Matrix matrix, float[] values) {
        float v0 = values[0];
        float v1 = values[1];
        float v2 = values[2];
        float v3 = values[3];
        float v4 = values[4];
        float v5 = values[5];
        float v6 = values[6];
        float v7 = values[7];
        float v8 = values[8];
        float v12 = values[12];
        float v13 = values[13];
        float v15 = values[15];
        // The first nine entries serve as scratch space for setValues, which reads only indices 0
        // to 8. Entries 9 to 15 are never written.
        values[0] = v0;
        values[1] = v4;
        values[2] = v12;
        values[3] = v1;
        values[4] = v5;
        values[5] = v13;
        values[6] = v3;
        values[7] = v7;
        values[8] = v15;
        // setValues reads nine values in row-major order, so indices 0 to 8 must hold the 3x3
        // layout at this moment.
        matrix.setValues(values);
        // Every slot overwritten above is written back from the saved copies, so the caller's
        // array ends up unchanged. Drop any of these lines and that entry keeps its 3x3 value.
        values[0] = v0;
        values[1] = v1;
        values[2] = v2;
        values[3] = v3;
        values[4] = v4;
        values[5] = v5;
        values[6] = v6;
        values[7] = v7;
        values[8] = v8;
    }

    /**
     * Shows one toggle row with fixed title and summary strings, always enabled, passing checked
     * and onChange through.
     */
    public static final void ToggleButton(boolean checked, SuspendAction onChange, Composer composer, int changed) {
        composer.startRestartGroup(-685118191);
        int dirty = changed | (composer.changed(checked) ? 4 : 2) | (composer.changedInstance(onChange) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Remaps the dirty slots to ToggleRow's parameter order. checked moves from slot 0
            // (bits 1 to 3) to slot 2 (dirty << 6 & 0x380). onChange moves from slot 1 (bits 4 to
            // 6) to slot 4 (dirty << 9 & 0xe000). 0xc00 pre-fills the enabled slot, so ToggleRow
            // does not compare the literal true.
            ToggleRow(2131362095, 2131362094, checked, true, onChange, composer, dirty << 6 & 0x380 | 0xc00 | dirty << 9 & 0xe000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            SwitchRecomposer recomposer = new SwitchRecomposer((byte) 2);
            recomposer.checked = checked;
            recomposer.action = onChange;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    public static final Modifier wrapWithTransform(TransformSpec spec) {
        TransformElement element = new TransformElement();
        element.spec = spec;
        VarHandle.storeStoreFence();
        return element;
    }

    /**
     * Shows an alert dialog whose text block displays count, with confirm and dismiss buttons
     * built from the two callbacks. onDismiss is also passed as the dialog's first argument.
     */
    public static final void IconTextRow(int count, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1801498080);
        int dirty = changed | (composer.changed(count) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Each button body is a small object holding its callback, and a fresh one is made
            // whenever the body runs.
            Function1 confirm = new Function1((byte) 5);
            confirm.action = onConfirm;
            VarHandle.storeStoreFence();
            // composableBlock keys each button body with its own fixed id, so the runtime tells
            // the blocks apart.
            ComposableLambdaImpl confirmButton = UiKit.composableBlock(2126828648, confirm, composer);
            Function1 dismiss = new Function1((byte) 6);
            dismiss.action = onDismiss;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl dismissButton = UiKit.composableBlock(1970848106, dismiss, composer);
            BadgeContent label = new BadgeContent((byte) 1);
            label.count = count;
            VarHandle.storeStoreFence();
            // The icon comes from a shared block, and the label object carries count into the text
            // block.
            Arrangements.alertDialog(onDismiss, confirmButton, null, dismissButton, UiKit.composableBlock(1814867564, label, composer), Blocks.dialogIconBlock, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ParamLambda recomposer = new ParamLambda((byte) 0);
            recomposer.value = count;
            recomposer.first = onConfirm;
            recomposer.second = onDismiss;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    public static final Modifier withCenterAlignment(Modifier modifier) {
        SpecElement element = new SpecElement();
        element.spec = focusSpecB;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * The low six bits hold an id, and values with ids up to 15 come back untouched. The ids
     * tested below go through ThemeAccess.convertSize. One id always converts. The others convert
     * only when SDK_INT is below 34 or below 36, as written. Any other id above 15 is kept with
     * the id lowered by one. For example, id 20 becomes 19 and the upper 58 bits stay the same.
     */
    public static final long normalizeSizeFlags(long value) {
        long spaceBits = value & 0x3FL;
        int space = (int) spaceBits;
        // Example: an id of 10 returns value unchanged, whatever the upper bits hold.
        if (space <= 15) {
            return value;
        }
        // The ids in ColorSpacesTable are compared against the low six bits only.
        if (space == ColorSpacesTable.alwaysConvertedSpace.id) {
            return ThemeAccess.convertSize(value);
        }
        // SDK_INT is checked at run time, so the same value may be converted on one device and
        // keep its id on another.
        if ((space == ColorSpacesTable.api34SpacePrimary.id || space == ColorSpacesTable.api34SpaceSecondary.id) && Build.VERSION.SDK_INT < 34) {
            return ThemeAccess.convertSize(value);
        }
        if (space == ColorSpacesTable.api36Space.id && Build.VERSION.SDK_INT < 36) {
            return ThemeAccess.convertSize(value);
        }
        // spaceBits is at least 16 here, so subtracting 1 never borrows out of the six id bits
        // into the rest of the value.
        return value & ~0x3FL | spaceBits - 1L;
    }

    /**
     * Shows a card whose whole area toggles. The toggleable modifier uses active as its state and
     * calls the remembered onToggle, and the card content shows active as well.
     */
    public static final void StatusIndicator(boolean active, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(978203422);
        int dirty = changed | (composer.changed(active) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            FillModifier fill = SizeModifiers.fill;
            RoleSpec role = RoleSpec.of(1);
            // onToggle is rebuilt only when onClick's slot reports a change. The composer is not
            // asked separately.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onToggle = composer.rememberedValue();
            if (clickChanged != 0 || onToggle == Composables.EmptyValue) {
                ToggleLambda lambda = new ToggleLambda((byte) 2);
                onToggle = lambda;
                lambda.action = onClick;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onToggle);
            }
            Modifier toggleable = CoreUtils.toggleable(fill, active, false, role, (SuspendAction) onToggle, 10);
            CardStyle style = ThemeAccess.cardStyle(((ThemeColors) composer.consume(ColorLocals.localColors)).cardBackground, composer);
            StatusContent content = new StatusContent();
            content.active = active;
            VarHandle.storeStoreFence();
            // 196608 is passed to card as written, and the content object is new on each run of
            // the body.
            UiCommon.card(toggleable, null, style, null, UiKit.composableBlock(-1967723632, content, composer), composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            StatusRecomposer recomposer = new StatusRecomposer((byte) 2);
            recomposer.active = active;
            recomposer.action = onClick;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Shows a card with the formatted date of source, its extra value and a click target.
     * timestamp is read before the restart group opens, so it is taken from source on every call,
     * skipped or not.
     */
    public static final void DateLabel(MapSource source, Long extra, Function0 onClick, Composer composer, int changed) {
        long timestamp = source.timestamp;
        composer.startRestartGroup(572326021);
        int dirty = (composer.changedInstance(source) ? 4 : 2) | changed | (composer.changed(extra) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Context context = (Context) composer.consume(PlatformLocals.localContext);
            boolean timestampChanged = composer.changedLong(timestamp);
            Object cached = composer.rememberedValue();
            // Formatting is cached per timestamp and reruns only when source's timestamp changes.
            if (timestampChanged || cached == Composables.EmptyValue) {
                // formatTimestamp runs only in this branch, so an unchanged timestamp reuses the
                // stored string.
                cached = UiCommon.formatTimestamp(timestamp);
                composer.updateRememberedValue(cached);
            }
            String date = (String) cached;
            FillModifier fill = SizeModifiers.fill;
            CardStyle style = ThemeAccess.cardStyle(((ThemeColors) composer.consume(ColorLocals.localColors)).cardBackground, composer);
            // ScreenContent receives onClick, the date, extra, source and the Context in one
            // object.
            ScreenContent content = new ScreenContent((byte) 0);
            content.target = onClick;
            content.detail = date;
            content.extra = extra;
            content.source = source;
            content.context = context;
            VarHandle.storeStoreFence();
            UiCommon.card(fill, null, style, null, UiKit.composableBlock(-1201467053, content, composer), composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            GroupRecomposer recomposer = new GroupRecomposer((byte) 11);
            recomposer.subject = source;
            recomposer.extra = extra;
            recomposer.callback = onClick;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Values whose id is one of these three are first converted to targetSpace. After that, every
     * value goes through normalizeSizeFlags.
     */
    public static final long normalizeSizeUnit(long value) {
        // Example: a value whose id is api36Space is first converted to targetSpace, and the
        // converted value's id then decides what normalizeSizeFlags does.
        int space = (int) (value & 0x3FL);
        if (space == ColorSpacesTable.api36Space.id || space == ColorSpacesTable.remappedSpacePrimary.id || space == ColorSpacesTable.remappedSpaceSecondary.id) {
            return normalizeSizeFlags(ColorOps.convert(value, ColorSpacesTable.targetSpace));
        }
        return normalizeSizeFlags(value);
    }

    /**
     * Shows a toggle row for settings.enabled and then, when enabled, a level label and a slider;
     * otherwise a caption built from settings.summary. Slider moves go into a remembered
     * LevelState, and onChange is reached through the toggle and finish lambdas.
     */
    public static final void CounterRow(CounterSettings settings, SuspendAction onChange, Composer composer, int changed) {
        // level is read before the restart group opens, so the remembered LevelState below is
        // keyed on the value at this call.
        int level = settings.level;
        composer.startRestartGroup(-1055096048);
        int dirty = changed | (composer.changed(settings) ? 4 : 2) | (composer.changedInstance(onChange) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean levelChanged = composer.changed(level);
            Object cached = composer.rememberedValue();
            Object empty = Composables.EmptyValue;
            // LevelState is recreated whenever settings.level changes, which replaces any slider
            // position not yet reported.
            if (levelChanged || cached == empty) {
                // LevelState starts from level. Example: level 12 places the slider on the stop at
                // 12.
                cached = new LevelState(level);
                composer.updateRememberedValue(cached);
            }
            LevelState state = (LevelState) cached;
            FillModifier fill = SizeModifiers.fill;
            ColumnPolicy column = ColumnPolicies.column(Arrangements.spacedBy(4.0F), LayoutAlign.startAlign, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = SharedUtils.materializeModifier(composer, fill);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(LayoutAlign.setMeasurePolicy, composer, column);
            RuntimeOps.applyUpdate(LayoutAlign.setLocalMap, composer, locals);
            Integer keyHashValue = keyHash;
            RuntimeOps.applyUpdate(LayoutAlign.setKeyHash, composer, keyHashValue);
            RuntimeOps.syncKeyHash(composer);
            RuntimeOps.applyUpdate(LayoutAlign.setModifier, composer, materialized);
            boolean enabled = settings.enabled;
            int actionBits = dirty & 0x70;
            // The | keeps composer.changed(state) running even when onChange's slot already
            // reports 32, so the slot sequence stays fixed.
            boolean toggleChanged = actionBits == 32 | composer.changed(state);
            Object onToggle = composer.rememberedValue();
            if (toggleChanged || onToggle == empty) {
                ClickLambda lambda = new ClickLambda((byte) 29);
                onToggle = lambda;
                lambda.callback = onChange;
                // The toggle lambda captures both onChange and the current LevelState.
                lambda.subject = state;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onToggle);
            }
            // 3072 equals 0xc00 and pre-fills the enabled slot, matching the literal true. The
            // checked argument, here settings.enabled, is compared by ToggleRow itself.
            ToggleRow(2131362098, 2131362097, enabled, true, (SuspendAction) onToggle, composer, 3072);
            // Separate replace groups keep the slider branch and the summary branch in slots of
            // their own.
            if (settings.enabled) {
                composer.startReplaceGroup(1698689250);
                // The displayed value is truncated toward zero, so 7.9 shows as 7.
                Texts.text(StringResources.formatted(2131362141, new Object[]{(int) state.currentValue()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                // current is read again for the slider. It is the same value the label showed
                // truncated.
                float current = state.currentValue();
                // The slider spans 4 to 20 with 3 intermediate steps, giving stops at 4, 8, 12, 16
                // and 20.
                FloatRange range = RangeUtils.rangeTo(4.0F, 20.0F);
                boolean stateChanged = composer.changed(state);
                Object onSlide = composer.rememberedValue();
                if (stateChanged || onSlide == empty) {
                    SliderChange lambda = new SliderChange((byte) 0);
                    onSlide = lambda;
                    // onSlide captures state and is rebuilt only when the composer reports a
                    // different state.
                    lambda.state = state;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(onSlide);
                }
                SuspendAction slideAction = (SuspendAction) onSlide;
                // onFinish reports through onChange. It is rebuilt when onChange's slot reports a
                // change or when state changes.
                boolean finishChanged = actionBits == 32 | composer.changed(state);
                Object onFinish = composer.rememberedValue();
                if (finishChanged || onFinish == empty) {
                    SliderDone lambda = new SliderDone((byte) 0);
                    onFinish = lambda;
                    lambda.action = onChange;
                    lambda.state = state;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(onFinish);
                }
                // The slider shows current over the 4 to 20 range with 3 steps, calls onSlide
                // while it moves and gets onFinish as its finish callback.
                Sliders.slider(current, slideAction, null, false, range, 3, (Function0) onFinish, null, null, composer, 196608);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1699201029);
                // When disabled, the caption formats settings.summary into a fixed string.
                String summary = StringResources.formatted(2131362096, new Object[]{settings.summary}, composer);
                TextLook captionStyle = ((TextStyles) composer.consume(TypographyLocals.localTypography)).caption;
                Texts.text(summary, null, ((ThemeColors) composer.consume(ColorLocals.localColors)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            PairRecomposer recomposer = new PairRecomposer((byte) 23);
            recomposer.subject = settings;
            recomposer.action = onChange;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Remembers a ScopeNode seeded with a constant source of the first value, then moves it toward
     * each new value and ties one cleanup effect to it.
     */
    public static final ScopeNode rememberStateHolder(Object value, String label, Composer composer, int changed, int defaults) {
        // Bit 1 of defaults marks label as not supplied, and label then falls back to null.
        if ((defaults & 2) != 0) {
            label = null;
        }
        Object cached = composer.rememberedValue();
        Object empty = Composables.EmptyValue;
        // The node is created only once. Later values reach it through animateTo, never by
        // rebuilding it.
        if (cached == empty) {
            cached = new ScopeNode(new ConstantSource(value), null, label);
            composer.updateRememberedValue(cached);
        }
        ScopeNode node = (ScopeNode) cached;
        // The low flag bits from changed are passed on with 0x30 added, and animateTo compares
        // value itself.
        node.animateTo(value, composer, changed & 8 | 0x30 | changed & 0xe);
        Object cleanup = composer.rememberedValue();
        // The cleanup lambda is made once, since the node it captures is never replaced.
        if (cleanup == empty) {
            ScopeCleanup lambda = new ScopeCleanup((byte) 1);
            cleanup = lambda;
            lambda.scope = node;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(cleanup);
        }
        LayoutModifiers.observeEffect(node, (SuspendAction) cleanup, composer);
        return node;
    }

    /**
     * Toggle row with its own title and summary, always enabled, shaped exactly like ToggleButton.
     */
    public static final void ToggleTint(boolean checked, SuspendAction onChange, Composer composer, int changed) {
        composer.startRestartGroup(2039479605);
        int dirty = changed | (composer.changed(checked) ? 4 : 2) | (composer.changedInstance(onChange) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Same slot remapping as in ToggleButton.
            ToggleRow(2131362100, 2131362099, checked, true, onChange, composer, dirty << 6 & 0x380 | 0xc00 | dirty << 9 & 0xe000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            SwitchRecomposer recomposer = new SwitchRecomposer((byte) 0);
            recomposer.checked = checked;
            recomposer.action = onChange;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Lays out label and value side by side in a row with 16 spacing, aligned at the top. The
     * value text takes the remaining width and has its own alignment.
     */
    public static final void LabeledRow(String label, String value, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1275163357);
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16);
        // The modifier slot is compared only when the caller left bits 7 and 8 empty. A caller
        // that pre-fills them skips the check.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            RowPolicy row = RowPolicies.row(Arrangements.spacedBy(16.0F), LayoutAlign.topAlign, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // The caller's modifier is materialized for the row node, so the modifier passed in
            // applies to the whole row.
            Modifier materialized = SharedUtils.materializeModifier(composer, modifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(LayoutAlign.setMeasurePolicy, composer, row);
            RuntimeOps.applyUpdate(LayoutAlign.setLocalMap, composer, locals);
            Integer keyHashValue = keyHash;
            RuntimeOps.applyUpdate(LayoutAlign.setKeyHash, composer, keyHashValue);
            RuntimeOps.syncKeyHash(composer);
            RuntimeOps.applyUpdate(LayoutAlign.setModifier, composer, materialized);
            LocalKey typographyKey = TypographyLocals.localTypography;
            TextLook labelStyle = ((TextStyles) composer.consume(typographyKey)).body;
            // dirty & 0xe passes label's slot on, so text does not compare the label a second
            // time.
            Texts.text(label, null, ((ThemeColors) composer.consume(ColorLocals.localColors)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe, 0, 131066);
            TextLook valueStyle = ((TextStyles) composer.consume(typographyKey)).body;
            // dirty >> 3 & 0xe moves value's slot into text's first slot. Example: value changed
            // gives 32, and 32 >> 3 is 4.
            Texts.text(value, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, TextAligns.of(6), 0L, 0, false, 0, 0, valueStyle, composer, dirty >> 3 & 0xe, 0, 130044);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            LabeledRowRecomposer recomposer = new LabeledRowRecomposer();
            recomposer.label = label;
            recomposer.value = value;
            recomposer.modifier = modifier;
            // The caller's changed is kept in the recomposer, so a restart passes the same
            // pre-filled bits back.
            recomposer.changed = (short) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Shows text padded with 24 and 16, in the theme's secondary text color.
     */
    public static final void ToolbarTitle(String text, Composer composer, int changed) {
        composer.startRestartGroup(2045705911);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty & 0xe hands the text slot on, and 0x30 fills the second slot, where the
            // padding modifier goes.
            Texts.text(text, LayoutModifiers.padding(EmptyModifier.INSTANCE, 24.0F, 16.0F), ((ThemeColors) composer.consume(ColorLocals.localColors)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x30, 0, 262136);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TitleRecomposer recomposer = new TitleRecomposer((byte) 2);
            recomposer.text = text;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Shows a column holding a row with the title and a switch, followed by a summary line. The
     * row is toggleable and reports through onChange. enabled decides the title color, the summary
     * text and whether the switch can be used.
     */
    public static final void ToggleRow(int titleRes, int summaryRes, boolean checked, boolean enabled, SuspendAction onChange, Composer composer, int changed) {
        composer.startRestartGroup(-1038849847);
        // The first three parameters each get a slot here. enabled and onChange follow in slots 3
        // and 4.
        int dirtyHead = (composer.changed(titleRes) ? 4 : 2) | changed | (composer.changed(summaryRes) ? 32 : 16) | (composer.changed(checked) ? 256 : 128);
        // When the caller has already filled the enabled slot (changed & 0xc00), enabled is not
        // compared again.
        int dirty = ((changed & 0xc00) == 0 ? dirtyHead | (composer.changed(enabled) ? 2048 : 1024) : dirtyHead) | (composer.changedInstance(onChange) ? 16384 : 8192);
        // The mask tests bit 0 and the low bit of all five slots, the same test as in ShowPanel.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            FillModifier fill = SizeModifiers.fill;
            ColumnPolicy column = ColumnPolicies.column(Arrangements.spacedBy(4.0F), LayoutAlign.startAlign, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = SharedUtils.materializeModifier(composer, fill);
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 factory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutAlign.setMeasurePolicy;
            RuntimeOps.applyUpdate(setPolicy, composer, column);
            Function2 setLocals = LayoutAlign.setLocalMap;
            RuntimeOps.applyUpdate(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = LayoutAlign.setKeyHash;
            RuntimeOps.applyUpdate(setKeyHash, composer, keyHashValue);
            RuntimeOps.syncKeyHash(composer);
            Function2 setModifier = LayoutAlign.setModifier;
            RuntimeOps.applyUpdate(setModifier, composer, materialized);
            boolean value;
            // A disabled row always shows as off, whatever checked holds.
            if (checked && enabled) {
                value = true;
            } else {
                value = false;
            }
            // The toggleable state is value, so a disabled row reports off, in line with the
            // switch.
            Modifier toggleable = CoreUtils.toggleable(fill, value, enabled, RoleSpec.of(2), onChange, 8);
            Alignment.Vertical center = LayoutAlign.centerAlign;
            RowPolicy row = RowPolicies.row(Arrangements.spaceBetween, center, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = SharedUtils.materializeModifier(composer, toggleable);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(setPolicy, composer, row);
            RuntimeOps.applyUpdate(setLocals, composer, rowLocals);
            NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            RuntimeOps.applyUpdate(setModifier, composer, rowMaterialized);
            String title = StringResources.string(titleRes, composer);
            LocalKey typographyKey = TypographyLocals.localTypography;
            TextLook titleStyle = ((TextStyles) composer.consume(typographyKey)).heading;
            // The weight of 1 with fill set makes the title take the width left over by the
            // switch.
            WeightModifier weight = new WeightModifier(1.0F, true);
            long titleColor;
            // Enabled titles use a fixed color, and disabled ones use the theme's secondary text
            // color.
            if (enabled) {
                // Both branches open a replace group, the enabled one empty, so flipping enabled
                // does not shift the slots that follow.
                composer.startReplaceGroup(-1416229990);
                composer.endReplaceGroup();
                titleColor = ColorOps.enabledText;
            } else {
                composer.startReplaceGroup(-1416228609);
                titleColor = ((ThemeColors) composer.consume(ColorLocals.localColors)).secondaryText;
                composer.endReplaceGroup();
            }
            Texts.text(title, weight, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
            // dirty << 3 & 0xe000 moves the enabled slot from bits 10 to 12 up into bits 13 to 15
            // of toggle's flags, and 0x30 fills its second slot.
            Switches.toggle(checked && enabled, null, enabled, null, composer, dirty << 3 & 0xe000 | 0x30, 108);
            composer.endNode();
            // A disabled row shows a fixed explanation instead of its own summary.
            String summary = StringResources.string(enabled ? summaryRes : 2131362123, composer);
            TextLook summaryStyle = ((TextStyles) composer.consume(typographyKey)).caption;
            Texts.text(summary, null, ((ThemeColors) composer.consume(ColorLocals.localColors)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
            // This endNode closes the outer column opened at the top of the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ToggleRowRecomposer recomposer = new ToggleRowRecomposer();
            recomposer.titleRes = titleRes;
            recomposer.summaryRes = summaryRes;
            recomposer.checked = checked;
            recomposer.enabled = enabled;
            recomposer.onChange = onChange;
            recomposer.changed = (short) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Shows a clickable card built on the fill modifier, with BannerContent for source; onClick
     * runs when the card is clicked.
     */
    public static final void SourceCard(MapSource source, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1243230608);
        int dirty = (composer.changedInstance(source) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The role and the trailing 11 are passed to clickable as written.
            Modifier clickable = Blocks.clickable(SizeModifiers.fill, false, null, RoleSpec.of(0), onClick, 11);
            CardStyle style = ThemeAccess.cardStyle(((ThemeColors) composer.consume(ColorLocals.localColors)).cardBackground, composer);
            BannerContent content = new BannerContent((byte) 0);
            content.source = source;
            VarHandle.storeStoreFence();
            // 196608 is passed to card as written, and the content object is new on each run.
            UiCommon.card(clickable, null, style, null, UiKit.composableBlock(-1895681438, content, composer), composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            PairRecomposer recomposer = new PairRecomposer((byte) 24);
            recomposer.subject = source;
            recomposer.action = onClick;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Stacks the source card, three toggle rows and a caption note in a column with 16 spacing.
     * Each child receives the slot bits of the arguments it shares with this call, so unchanged
     * callbacks are not compared again. The first two rows follow source.enabled, while the alert
     * row stays enabled.
     */
    public static final void SourceOptions(MapSource source, CounterSettings settings, Function0 onOpen, SuspendAction onAutoChange, SuspendAction onSyncChange, SuspendAction onAlertChange, Composer composer, int changed) {
        composer.startRestartGroup(-2078940811);
        int dirty = changed | (composer.changedInstance(source) ? 4 : 2) | (composer.changed(settings) ? 32 : 16) | (composer.changedInstance(onOpen) ? 256 : 128) | (composer.changedInstance(onAutoChange) ? 2048 : 1024)
                | (composer.changedInstance(onSyncChange) ? 16384 : 8192) | (composer.changedInstance(onAlertChange) ? 131072 : 65536);
        // 0x12493 selects bit 0 and the low bit of all six slots. It equals 74898 only when all
        // six report unchanged and bit 0 is clear.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            boolean enabled = source.enabled;
            // source.enabled drives the first two toggle rows below.
            ColumnPolicy column = ColumnPolicies.column(Arrangements.spacedBy(16.0F), LayoutAlign.startAlign, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = SharedUtils.materializeModifier(composer, EmptyModifier.INSTANCE);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(LayoutAlign.setMeasurePolicy, composer, column);
            RuntimeOps.applyUpdate(LayoutAlign.setLocalMap, composer, locals);
            Integer keyHashValue = keyHash;
            RuntimeOps.applyUpdate(LayoutAlign.setKeyHash, composer, keyHashValue);
            RuntimeOps.syncKeyHash(composer);
            RuntimeOps.applyUpdate(LayoutAlign.setModifier, composer, materialized);
            // shifted serves both SourceCard and the alert row, which read different bits of it.
            int shifted = dirty >> 3;
            // onOpen's slot 2 (bits 7 to 9), shifted right by three, becomes SourceCard's slot 1.
            // source keeps slot 0.
            SourceCard(source, onOpen, composer, 8 | dirty & 0xe | shifted & 0x70);
            // onAutoChange moves from slot 3 to ToggleRow's slot 4 (<< 3). The enabled slot is not
            // pre-filled, so ToggleRow compares source.enabled itself.
            ToggleRow(2131362126, 2131362127, settings.autoEnabled, enabled, onAutoChange, composer, dirty << 3 & 0xe000);
            // onSyncChange already sits in slot 4 (bits 13 to 15), so it is passed without
            // shifting.
            ToggleRow(2131362130, 2131362131, settings.syncEnabled, enabled, onSyncChange, composer, dirty & 0xe000);
            // onAlertChange moves from slot 5 (bits 16 to 18) to slot 4. This row is always
            // enabled, so 0xc00 pre-fills the enabled slot.
            ToggleRow(2131362128, 2131362129, settings.alertEnabled, true, onAlertChange, composer, shifted & 0xe000 | 0xc00);
            String note = StringResources.string(2131362122, composer);
            TextLook captionStyle = ((TextStyles) composer.consume(TypographyLocals.localTypography)).caption;
            Texts.text(note, null, ((ThemeColors) composer.consume(ColorLocals.localColors)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            OptionsRecomposer recomposer = new OptionsRecomposer((byte) 2);
            recomposer.source = source;
            recomposer.settings = settings;
            recomposer.onOpen = onOpen;
            recomposer.onAutoChange = onAutoChange;
            recomposer.onSyncChange = onSyncChange;
            recomposer.onAlertChange = onAlertChange;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Shows a dialog for editing text that starts from initial. The confirm button and the body
     * share one remembered StateCell.
     */
    public static final void TextFieldBlock(String initial, Function0 onDismiss, SuspendAction onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-1474511584);
        int dirty = changed | (composer.changed(initial) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object cached = composer.rememberedValue();
            // The edited text is seeded from initial only once. Later changes to initial do not
            // reset what was typed while the dialog stays composed.
            if (cached == Composables.EmptyValue) {
                cached = StateFactory.mutableStateOf(initial);
                composer.updateRememberedValue(cached);
            }
            StateCell text = (StateCell) cached;
            // The dialog's modifier carries focusSpecC through withDefaultSemantics.
            Modifier dialogModifier = withDefaultSemantics(EmptyModifier.INSTANCE);
            DialogConfirm confirm = new DialogConfirm((byte) 1);
            // confirm holds onConfirm together with the text cell.
            confirm.action = onConfirm;
            confirm.state = text;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl confirmButton = UiKit.composableBlock(1834080216, confirm, composer);
            Function1 dismiss = new Function1((byte) 14);
            dismiss.action = onDismiss;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl dismissButton = UiKit.composableBlock(-1785726954, dismiss, composer);
            ComposableLambdaImpl titleBlock = Arrangements.dialogTitleBlock;
            // The body receives the same text cell that confirm holds.
            DialogBody body = new DialogBody((byte) 3);
            body.state = text;
            VarHandle.storeStoreFence();
            // 1772598 and 16272 are passed to alertDialog as written, and onDismiss is its first
            // argument.
            Arrangements.alertDialog(onDismiss, confirmButton, dialogModifier, dismissButton, titleBlock, UiKit.composableBlock(1374496883, body, composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16272);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            GroupRecomposer recomposer = new GroupRecomposer((byte) 12);
            recomposer.subject = initial;
            recomposer.extra = onDismiss;
            recomposer.callback = onConfirm;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Shows a clickable card with a shared banner block as its content. onClick is the only
     * argument.
     */
    public static final void BannerCard(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1981319941);
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            UiCommon.card(Blocks.clickable(SizeModifiers.fill, false, null, RoleSpec.of(0), onClick, 11), null, ThemeAccess.cardStyle(((ThemeColors) composer.consume(ColorLocals.localColors)).cardBackground, composer), null, Arrangements.bannerBlock, composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Function1 recomposer = new Function1((byte) 13);
            recomposer.action = onClick;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Pushes initial, target and spec into state inside its own restart group, so the update can
     * run again on its own when one of the five arguments changes.
     */
    public static final void updateEffect(ScopeNode scope, PresenterState state, Object initial, Object target, MotionSpec spec, Composer composer, int changed) {
        composer.startRestartGroup(867041821);
        int dirty = changed | (composer.changed(scope) ? 4 : 2) | (composer.changed(state) ? 32 : 16) | (composer.changed(initial) ? 256 : 128) | (composer.changed(target) ? 2048 : 1024)
                | (composer.changed(spec) ? 16384 : 8192);
        // rememberPresenter passes 0 as changed, so in that call every slot here comes from the
        // composer's own comparisons.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // While seeking, both initial and target are applied. Otherwise only the target is
            // applied, and the state keeps its own initial value.
            if (scope.isSeeking()) {
                state.updateTarget(initial, target, spec);
            } else {
                state.updateInitialAndTarget(target, spec, null, null);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            EffectRecomposer recomposer = new EffectRecomposer((byte) 6);
            recomposer.scope = scope;
            recomposer.state = state;
            recomposer.initial = initial;
            recomposer.target = target;
            recomposer.spec = spec;
            VarHandle.storeStoreFence();
            restartScope.updateScope(recomposer);
        }
    }

    /**
     * Collects ten preference flows from prefs as state and passes the cells in one content object
     * to TopBarContainer.
     */
    public static final void SettingsPanel(ViewerPreferences prefs, Composer composer, int changed) {
        composer.startRestartGroup(1750158272);
        int dirty = changed | (composer.changedInstance(prefs) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The ten collectAsState calls each take slots, so their order must stay fixed.
            StateCell grid = StateUtils.collectAsState(prefs.gridState, composer);
            StateCell scaleBar = StateUtils.collectAsState(prefs.scaleBarState, composer);
            StateCell compass = StateUtils.collectAsState(prefs.compassState, composer);
            StateCell screenOn = StateUtils.collectAsState(prefs.screenOnState, composer);
            StateCell coordinates = StateUtils.collectAsState(prefs.coordinatesState, composer);
            StateCell follow = StateUtils.collectAsState(prefs.followState, composer);
            StateCell rotation = StateUtils.collectAsState(prefs.rotationState, composer);
            StateCell contrast = StateUtils.collectAsState(prefs.contrastState, composer);
            StateCell volumeKeys = StateUtils.collectAsState(prefs.volumeKeysState, composer);
            StateCell fullscreen = StateUtils.collectAsState(prefs.fullscreenState, composer);
            PanelSettingsContent content = new PanelSettingsContent();
            content.prefs = prefs;
            content.gridState = grid;
            content.scaleBarState = scaleBar;
            content.compassState = compass;
            content.screenOnState = screenOn;
            content.coordinatesState = coordinates;
            content.followState = follow;
            content.rotationState = rotation;
            content.contrastState = contrast;
            content.volumeKeysState = volumeKeys;
            content.fullscreenState = fullscreen;
            VarHandle.storeStoreFence();
            TopBarContainer(UiKit.composableBlock(-1146993265, content, composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            PrefsRecomposer recomposer = new PrefsRecomposer((byte) 0);
            recomposer.prefs = prefs;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    public static final void SwitchRow(boolean checked, SuspendAction onChange, Composer composer, int changed) {
        composer.startRestartGroup(-339372823);
        // Example: checked changed puts 4 in slot 0, and 4 << 6 is 256, ToggleRow's changed value
        // for checked. onChange changed puts 32 in slot 1, and 32 << 9 is 16384.
        int dirty = changed | (composer.changed(checked) ? 4 : 2) | (composer.changedInstance(onChange) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Same slot remapping as in ToggleButton.
            ToggleRow(2131362103, 2131362102, checked, true, onChange, composer, dirty << 6 & 0x380 | 0xc00 | dirty << 9 & 0xe000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            SwitchRecomposer recomposer = new SwitchRecomposer((byte) 1);
            recomposer.checked = checked;
            recomposer.action = onChange;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Shows a toggleable, padded row: a weighted column with a title formatted from index and the
     * detail text, then a switch. checked and enabled drive both the toggleable modifier and the
     * switch.
     */
    public static final void StrokeRow(int index, String detail, boolean checked, boolean enabled, SuspendAction onChange, Composer composer, int changed) {
        composer.startRestartGroup(-1515287770);
        int dirty = changed | (composer.changed(index) ? 4 : 2) | (composer.changed(detail) ? 32 : 16) | (composer.changed(checked) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024)
                | (composer.changedInstance(onChange) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The padding is chained after toggleable, so the 16 and 10 padding lies inside the
            // toggleable area.
            Modifier rowModifier = LayoutModifiers.padding(CoreUtils.toggleable(SizeModifiers.fill, checked, enabled, RoleSpec.of(2), onChange, 8), 16.0F, 10.0F);
            Alignment.Vertical center = LayoutAlign.centerAlign;
            RowPolicy row = RowPolicies.row(Arrangements.startArrangement, center, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = SharedUtils.materializeModifier(composer, rowModifier);
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 factory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutAlign.setMeasurePolicy;
            RuntimeOps.applyUpdate(setPolicy, composer, row);
            Function2 setLocals = LayoutAlign.setLocalMap;
            RuntimeOps.applyUpdate(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = LayoutAlign.setKeyHash;
            RuntimeOps.applyUpdate(setKeyHash, composer, keyHashValue);
            RuntimeOps.syncKeyHash(composer);
            Function2 setModifier = LayoutAlign.setModifier;
            RuntimeOps.applyUpdate(setModifier, composer, materialized);
            WeightModifier weight = new WeightModifier(1.0F, true);
            // The weighted column takes the width that is left after the switch.
            ColumnPolicy column = ColumnPolicies.column(Arrangements.topArrangement, LayoutAlign.startAlign, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = SharedUtils.materializeModifier(composer, weight);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(setPolicy, composer, column);
            RuntimeOps.applyUpdate(setLocals, composer, columnLocals);
            NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            RuntimeOps.applyUpdate(setModifier, composer, columnMaterialized);
            // The title is formatted with index as its only argument.
            String title = StringResources.formatted(2131362279, new Object[]{index}, composer);
            LocalKey typographyKey = TypographyLocals.localTypography;
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typographyKey)).heading, composer, 0, 0, 131070);
            TextLook captionStyle = ((TextStyles) composer.consume(typographyKey)).caption;
            // dirty >> 3 & 0xe hands detail's slot to the text as its first slot.
            Texts.text(detail, null, ((ThemeColors) composer.consume(ColorLocals.localColors)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.endNode();
            // dirty >> 6 & 0xe moves checked from slot 2 to the switch's slot 0, and dirty << 3 &
            // 0xe000 moves enabled from bits 10 to 12 up to bits 13 to 15. 0x30 fills the second
            // slot.
            Switches.toggle(checked, null, enabled, null, composer, dirty >> 6 & 0xe | 0x30 | dirty << 3 & 0xe000, 108);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            StrokeRowRecomposer recomposer = new StrokeRowRecomposer();
            recomposer.index = index;
            recomposer.detail = detail;
            recomposer.checked = checked;
            recomposer.enabled = enabled;
            recomposer.onChange = onChange;
            VarHandle.storeStoreFence();
            scope.updateScope(recomposer);
        }
    }

    /**
     * Subclasses build the Intent that starts the request for the given input.
     */
    public abstract Intent createIntent(MainActivity activity, Serializable input);

    public ResultHolder parseResult(MainActivity activity, Serializable input) {
        String text = (String) input;
        return null;
    }

    /**
     * Subclasses turn the returned Intent and result code into a value.
     */
    public abstract Object readResult(Intent intent, int resultCode);

    /**
     * NaN is reported through Failures.illegalArgument, and 0 comes back only if that call
     * returns. Finite values round half up, and out-of-range ones saturate at the Integer bounds,
     * as Math.round does.
     */
    public static int roundToIntOrZero(float value) {
        if (!Float.isNaN(value)) {
            // Example: 2.5f rounds to 3 and -2.5f rounds to -2.
            return Math.round(value);
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0;
    }
}
