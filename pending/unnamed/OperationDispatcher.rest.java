/*
 * Runs one of many small, unrelated actions on its single argument, chosen by kind. Some kinds act
 * through side effects: they invalidate a layer callback, draw a triangular marker with two shadow
 * passes, refresh a session or view only while it is active or attached, or flip flags on
 * ComposerEffects. Other kinds turn a list or a boxed number into a holder object. List slots are
 * converted through shared converters in BoundsHolder, and a null or Boolean.FALSE slot stands for
 * an absent value. No call writes a field of the dispatcher, so each result depends only on the
 * argument, the kind and shared constants.
 */
package unnamed;

// Kinds (and helpers) of OperationDispatcher that nothing constructs or calls; they wait here.

import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * As a Function1, each instance is a one-argument callback whose behaviour is fixed by its kind.
 */
public final class OperationDispatcher implements Function1 {
    public final Object invoke(Object obj) {
        // Each case casts obj to the type it expects, so an argument of the wrong type throws
        // ClassCastException. Kinds with no case of their own reach the default branch, which
        // expects a Float.
        switch (this.kind) {
            case 0: {
                LayerHost host = (LayerHost) obj;
                // A host with no callback is left alone. A callback that is not a GraphicsLayer
                // throws ClassCastException at the cast below.
                LayerCallback layerCallback = host.callback;
                if (layerCallback != null) {
                    ((GraphicsLayer) layerCallback).invalidate();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 2: {
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                // The packed size holds width bits in the high 32 bits and height bits in the low
                // 32. For a 200 by 100 size, halfWidth is 100, top 20, bottom 86 and halfHeight
                // 50.
                float halfWidth = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) / 2.0f;
                float top = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) * 0.2f;
                float bottom = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) * 0.86f;
                float halfHeight = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) / 2.0f;
                // The 34 dp radius is handed to the shadow painter. The 10 dp ring sets the
                // triangle's size below.
                float pinRadius = drawScope.toPx(34.0f);
                float pinRing = drawScope.toPx(10.0f);
                long outlineColor = CheckEffect.colorOf(4278190080L);
                // The painter carries the marker geometry so that both shadow passes below reuse
                // it.
                ShadowPainter shadowPainter = new ShadowPainter();
                shadowPainter.drawScope = drawScope;
                shadowPainter.halfWidth = halfWidth;
                shadowPainter.top = top;
                shadowPainter.bottom = bottom;
                shadowPainter.radius = pinRadius;
                shadowPainter.halfHeight = halfHeight;
                // Publishes the painter's fields before it draws.
                VarHandle.storeStoreFence();
                long shadowColor = Constants.SHADOW_COLOR;
                // The wider 4 dp shadow is drawn first and the 1.5 dp one over it.
                shadowPainter.drawShadow(Constants.withAlpha(shadowColor), drawScope.toPx(4.0f));
                shadowPainter.drawShadow(Constants.withAlpha(outlineColor), drawScope.toPx(1.5f));
                PathBuilder stroke = PathFactory.create();
                // Triangle apex sits 0.6 pinRing above top and its base 1.4 pinRing below. With
                // pinRing at 10 px and top at 20, the apex is at 14 and the base at 34, spanning
                // 20 px.
                stroke.moveTo(halfWidth, top - (pinRing * 0.6f));
                // The base runs pinRing to each side of the centre. With halfWidth at 100 and
                // pinRing at 10 px, it spans x from 90 to 110.
                stroke.lineTo(halfWidth + pinRing, top + (pinRing * 1.4f));
                stroke.lineTo(halfWidth - pinRing, top + (pinRing * 1.4f));
                stroke.close();
                // The fill is drawn before the 1.5 dp stroke, so the stroke stays on top.
                DrawScope.drawPath(drawScope, stroke, outlineColor, Brushes.DEFAULT, 52);
                float outlineWidth = drawScope.toPx(1.5f);
                // The outline reuses the same path, drawn in shadowColor with a ShadowBrush whose
                // width is 1.5 dp in pixels.
                DrawScope.drawPath(drawScope, stroke, shadowColor, new ShadowBrush(outlineWidth, 0.0f, 0, 1, 22), 52);
                return Unit.INSTANCE;
            }
            case 3: {
                SessionOwner sessionOwner = (SessionOwner) obj;
                // Refreshes only while the owner is active.
                if (sessionOwner.isActive()) {
                    sessionOwner.session.refreshSession();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CompositionLocals it = (CompositionLocals) obj;
                it.getClass();
                // Reads three composition locals from the same scope: the context, the density and
                // the window info.
                Context applicationContext = (Context) ScopeFactory.readLocal(it, LocalKeys.CONTEXT);
                ScreenDensity realDensity = (ScreenDensity) ScopeFactory.readLocal(it, DensityKeys.DENSITY);
                SizeInfo orthographicBox = (SizeInfo) ScopeFactory.readLocal(it, WindowKeys.WINDOW);
                // Returns null when no window info is available.
                if (orthographicBox != null) {
                    long windowSize = orthographicBox.packed;
                    Placement screenRect = orthographicBox.placement;
                    // The new PlaceInfo bundles the context, density, packed window size and
                    // placement into one value.
                    PlaceInfo placeInfo = new PlaceInfo();
                    result = placeInfo;
                    placeInfo.context = applicationContext;
                    placeInfo.density = realDensity;
                    placeInfo.packed = windowSize;
                    placeInfo.placement = screenRect;
                    // Publishes the PlaceInfo fields before the object escapes through the return.
                    VarHandle.storeStoreFence();
                }
                return result;
            }
            case 7: {
                ComposerEffects effects = (ComposerEffects) obj;
                // Cases 7 to 13 each act only while the effects are active.
                if (effects.isActive()) {
                    // Case 8 calls clearEnabledFlag with the same arguments, so the two kinds act
                    // as a pair.
                    ComposerEffects.setEnabledFlag(effects, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerEffects effects = (ComposerEffects) obj;
                if (effects.isActive()) {
                    ComposerEffects.clearEnabledFlag(effects, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ComposerEffects effects = (ComposerEffects) obj;
                if (effects.isActive()) {
                    // Only an active instance is reset, so calling this on an inactive one has no
                    // effect.
                    effects.reset();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerEffects effects = (ComposerEffects) obj;
                if (effects.isActive()) {
                    // Cases 10 and 11 are identical: each deactivates active effects.
                    effects.setActive(false);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerEffects effects = (ComposerEffects) obj;
                if (effects.isActive()) {
                    effects.setActive(false);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerEffects effects = (ComposerEffects) obj;
                if (effects.isActive()) {
                    // Cases 12 and 13 are identical: each hides active effects without changing
                    // whether they are active.
                    effects.setVisible(false);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposerEffects effects = (ComposerEffects) obj;
                if (effects.isActive()) {
                    effects.setVisible(false);
                }
                return Unit.INSTANCE;
            }
            case 14:
                // Fails fast with NullPointerException on null, before the cast to FocusNode.
                obj.getClass();
                // True when the node is not focused.
                return Boolean.valueOf(!((FocusNode) obj).isFocused());
            case 15:
                ((Integer) obj).getClass();
                // Returns the same Integer unchanged, after a null check.
                return (Integer) obj;
            case 16: {
                HoverState it = (HoverState) obj;
                // The argument is only cast, so a non-HoverState value still throws
                // ClassCastException.
                return Unit.INSTANCE;
            }
            case 17: {
                AttachedView drawableSession = (AttachedView) obj;
                // Refreshes only while the view is attached to a window.
                if (drawableSession.isAttachedToWindow()) {
                    // A detached view is not refreshed, so this is a no-op until the view is
                    // attached.
                    drawableSession.refresh();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                EventReceiver receiver = (EventReceiver) obj;
                Policy policy = Policy.DEFAULT;
                Key[] keys = Keys2.KEYS;
                PropertyKey key = AccessibilityKeys.NODE;
                Key secondKey = Keys2.KEYS[1];
                // Throws NullPointerException if AccessibilityKeys.NODE is null, before anything
                // is dispatched.
                key.getClass();
                // Sends the accessibility node key to the receiver under the default policy.
                receiver.dispatch(key, policy);
                return Unit.INSTANCE;
            }
            case 20: {
                Placeable.PlacementScope it = (Placeable.PlacementScope) obj;
                // Accepts any placement scope and places nothing.
                return Unit.INSTANCE;
            }
            case 21: {
                Map driver = (Map) obj;
                // Wraps the map in a MapWrapper.
                return new MapWrapper(driver);
            }
            case 22:
                // Identity: returns the argument itself.
                return obj;
            case 23: {
                obj.getClass();
                List values = (List) obj;
                // Needs at least four elements. A null or Boolean.FALSE element leaves that shape
                // null instead of converting it.
                Object firstValue = values.get(0);
                AnimationBounds bounds = BoundsHolder.start;
                // For example, the list [null, a, false, b] yields a tuple of (null, converted a,
                // null, converted b). Each slot is converted by BoundsHolder.start's converter.
                ShapeHolder firstShape = !UiHelpers.objectsEqual(firstValue, Boolean.FALSE) && firstValue != null ? (ShapeHolder) ((Function1) bounds.converter).invoke(firstValue) : null;
                Object secondValue = values.get(1);
                ShapeHolder secondShape = !UiHelpers.objectsEqual(secondValue, Boolean.FALSE) && secondValue != null ? (ShapeHolder) ((Function1) bounds.converter).invoke(secondValue) : null;
                Object thirdValue = values.get(2);
                ShapeHolder thirdShape = !UiHelpers.objectsEqual(thirdValue, Boolean.FALSE) && thirdValue != null ? (ShapeHolder) ((Function1) bounds.converter).invoke(thirdValue) : null;
                Object fourthValue = values.get(3);
                ShapeHolder fourthShape = null;
                if (!UiHelpers.objectsEqual(fourthValue, Boolean.FALSE) && fourthValue != null) {
                    fourthShape = (ShapeHolder) ((Function1) bounds.converter).invoke(fourthValue);
                }
                return new ShapeTuple(firstShape, secondShape, thirdShape, fourthShape);
            }
            case 24: {
                obj.getClass();
                List values = (List) obj;
                // Index 1 holds spans and index 0 the text. A null text throws
                // NullPointerException at the getClass check.
                Object spansValue = values.get(1);
                AnimationBounds bounds = BoundsHolder.end;
                // Spans use BoundsHolder.end's converter. For example, the list ["hi", false]
                // gives an AnnotatedString with null spans and the text "hi".
                List list = !UiHelpers.objectsEqual(spansValue, Boolean.FALSE) && spansValue != null ? (List) ((Function1) bounds.converter).invoke(spansValue) : null;
                Object textValue = values.get(0);
                String text = null;
                if (textValue != null) {
                    text = (String) textValue;
                }
                text.getClass();
                // The spans come first in the constructor, even though the text sits first in the
                // list.
                return new AnnotatedString(list, text);
            }
            case 25:
                obj.getClass();
                // Unboxes the Integer into an IntHolder, so a null argument throws
                // NullPointerException.
                return new IntHolder(((Integer) obj).intValue());
            case 26: {
                obj.getClass();
                List anchor = (List) obj;
                // Reads the first two elements as floats, so the list needs at least two numbers.
                return new FloatPair(((Number) anchor.get(0)).floatValue(), ((Number) anchor.get(1)).floatValue());
            }
            case 27: {
                obj.getClass();
                List values = (List) obj;
                Object zero = TextIndent.ZERO;
                Object firstValue = values.get(0);
                UnitKind[] kinds = ColorValue.units;
                ValueConverter mapConverter = BoundsHolder.size;
                ColorValue first;
                if (UiHelpers.objectsEqual(firstValue, Boolean.FALSE) && mapConverter == null || firstValue == null) {
                    first = null;
                } else {
                    first = (ColorValue) mapConverter.converter.apply(firstValue);
                }
                // Both elements must convert to a ColorValue. A null element throws
                // NullPointerException at the matching getClass check.
                first.getClass();
                long firstPacked = first.packed;
                Object secondValue = values.get(1);
                ColorValue second = null;
                if ((!UiHelpers.objectsEqual(secondValue, Boolean.FALSE) || mapConverter != null) && secondValue != null) {
                    second = (ColorValue) mapConverter.converter.apply(secondValue);
                }
                second.getClass();
                // TextIndent is built from the two packed values, in list order.
                return new TextIndent(firstPacked, second.packed);
            }
            case 28: {
                Object defaultLevel = LevelHolder.DEFAULT;
                obj.getClass();
                // Unboxes the Integer into a new LevelHolder.
                return new LevelHolder(((Integer) obj).intValue());
            }
            default: {
                // A null argument throws NullPointerException, and a non-Float argument throws
                // ClassCastException at the unboxing below.
                obj.getClass();
                DpValue dpValue = new DpValue();
                // Publishes the value before the holder is returned.
                dpValue.value = ((Float) obj).floatValue();
                VarHandle.storeStoreFence();
                return dpValue;
            }
        }
    }

}
