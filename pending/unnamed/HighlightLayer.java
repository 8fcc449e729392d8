/*
 * A three-argument callback, taking content, a composer and change bits, that animates two values
 * from whether start equals end. It applies them with a semantics block to a modifier and emits
 * one layout node that holds content. Each stored object is read with L(). It is rebuilt and
 * stored with h0 only when its inputs report a change through f, g or h, or when the slot still
 * holds the iw.a sentinel.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class HighlightLayer implements ug0 {
    public k62 start;
    public k62 end;
    public jb0 brush;
    public String tag;

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        tg0 content = (tg0)obj;
        mh0 composer = (mh0)obj2;
        int changed = ((Number)obj3).intValue();

        String tag = this.tag;
        jb0 brush = this.brush;
        k62 start = this.start;
        // When bits 1 and 2 of changed are clear, composer.h(content) decides between 4 and 2;
        // e.g. changed 0 with no change reported gives dirty 2.
        int dirty = changed | ((changed & 6) == 0 ? (composer.h(content) ? 4 : 2) : 0);

        // The second argument is false only when bits 0, 1 and 4 of dirty read exactly 18, e.g.
        // dirty 18.
        if(composer.O(dirty & 1, (dirty & 19) != 18)) {
            boolean collapsed = fq0.r(start, end);
            m82 fastEffects = oi.Z(ba1.FastEffects, composer);

            Object startTriggerKey = start;
            boolean startTriggerInvalid = composer.f(startTriggerKey) | composer.h(brush);
            Object startTrigger = composer.L();
            v02 empty = iw.a;
            if (startTriggerInvalid || startTrigger == empty) {
                gu0 startTriggerLambda = new gu0((byte) 20);
                startTrigger = startTriggerLambda;
                startTriggerLambda.f = start;
                startTriggerLambda.g = brush;
                VarHandle.storeStoreFence();
                composer.h0(startTrigger);
            }
            eg0 startTriggerRef = (eg0)startTrigger;

            Object fastAlpha = composer.L();
            if(fastAlpha == empty) {
                // The start value, 0 when collapsed and 1 otherwise, is used only when the slot is
                // first filled; later runs get the stored object back.
                fastAlpha = d6.a(collapsed ? 0.0f : 1.0f);
                composer.h0(fastAlpha);
            }

            xa fastAlphaAnim = (xa)fastAlpha;
            Boolean collapsedKey = collapsed;
            boolean fastTriggerInvalid = composer.h(fastAlphaAnim) | composer.g(collapsed) | composer.h(fastEffects) | composer.f(startTriggerRef);
            Object fastEffect = composer.L();
            if (fastTriggerInvalid || fastEffect == empty) {
                i62 fastEffectLambda = new i62(fastAlphaAnim, collapsed, fastEffects, startTriggerRef, null);
                composer.h0(fastEffectLambda);
                fastEffect = fastEffectLambda;
            }

            // A flip of collapsed makes fastTriggerInvalid true, so a new i62 over the same stored
            // xa is passed to dl2.e with collapsed as key.
            dl2.e(((tg0)fastEffect), composer, collapsedKey);
            hc fastAlphaValue = fastAlphaAnim.c;

            m82 spatialEffects = oi.Z(ba1.FastSpatial, composer);

            Object spatialAlpha = composer.L();
            if(spatialAlpha == empty) {
                // This follows the same pattern as the fast value, but it starts at 0.8 when
                // collapsed and uses the FastSpatial spec.
                spatialAlpha = d6.a(collapsed ? 0.8f : 1.0f);
                composer.h0(spatialAlpha);
            }

            xa spatialAlphaAnim = (xa)spatialAlpha;
            collapsedKey = collapsed;
            boolean spatialTriggerInvalid = composer.h(spatialAlphaAnim) | composer.g(collapsed) | composer.h(spatialEffects);
            Object spatialEffect = composer.L();
            if(spatialTriggerInvalid || spatialEffect == empty) {
                spatialEffect = new j62(spatialAlphaAnim, collapsed, spatialEffects, null);
                composer.h0(spatialEffect);
            }

            dl2.e(((tg0)spatialEffect), composer, collapsedKey);
            hc spatialAlphaValue = spatialAlphaAnim.c;

            // The spatial value fills the second and third arguments and the fast value the
            // fourth, each read through getValue() during this call.
            k91 layoutModifier = d6.D(
                IdentityModifier.INSTANCE,
                ((Number)spatialAlphaValue.f.getValue()).floatValue(),
                ((Number)spatialAlphaValue.f.getValue()).floatValue(),
                ((Number)fastAlphaValue.f.getValue()).floatValue(),
                0.0f,
                null,
                0x1FFF8
            );

            a30 semanticsBuilder;

            boolean semanticsTriggerInvalid = composer.g(collapsed) | composer.f(start) | composer.f(tag);
            Object semanticsLambda = composer.L();
            if(semanticsTriggerInvalid || semanticsLambda == empty) {
                semanticsBuilder = new a30((byte) 2);
                semanticsLambda = semanticsBuilder;
                semanticsBuilder.f = collapsed;
                semanticsBuilder.g = tag;
                semanticsBuilder.h = start;
                VarHandle.storeStoreFence();
                composer.h0(semanticsLambda);
            }

            k91 semanticsModifier = n12.a(layoutModifier, false, ((pg0)semanticsLambda));

            b81 measurePolicy = rm.c(b3.f, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            pn1 compositionLocalMap = composer.l();
            k91 joinedModifier = wi.K(composer, semanticsModifier);
            // a0 opens the node; when composer.S is set a node is created with gt0.W, otherwise k0
            // is called, and the setters below run after either.
            composer.a0();
            if(composer.S) {
                composer.k(gt0.W);
            } else {
                composer.k0();
            }

            bd1.U(b3.y, composer, measurePolicy);
            bd1.U(b3.x, composer, compositionLocalMap);

            cv setCompositeKeyHash = b3.z;
            if(composer.S || !fq0.r(composer.L(), compositeKeyHash)) {
                u2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }

            bd1.U(b3.w, composer, joinedModifier);
            // Only the content bits of dirty pass on, e.g. dirty 6 passes 6 and dirty 18 passes 2.
            content.f(composer, dirty & 14);
            composer.p(true);
        }
        else {
            composer.R();
        }

        return um2.a;
    }
}
