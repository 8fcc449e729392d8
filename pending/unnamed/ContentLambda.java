/*
 * Runs one of several composition bodies, picked by the kind byte fixed at construction: cases 0
 * to 6, plus a default for every other value. Each branch casts p1 to Composer and reads p2 as an
 * int of change flags. It then either calls skipToGroupEnd, or opens a replaceable group, creates
 * or reuses a node from Tint.nodeFactory, and stores an alignment or remembered value, the
 * composition local map, the key hash and a wrapped modifier through the Theme setters. Last, it
 * hands the composer to the renderer field. Each path returns Unit.instance.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Besides kind, an instance holds only the renderer field, so one object can be invoked many
 * times. Any kind outside 0 to 6, including a negative byte, runs the default branch.
 */
public final class ContentLambda implements TwoArgFunction {

    public final byte kind;
    /**
     * Content drawn inside the emitted node. The field is mutable and each executing branch reads
     * it, so it must be assigned before invoke, and a new value takes effect on the next call.
     */
    public ContentProvider renderer;

    public ContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 4, 5, 6 and default run the same steps, and cases 1 and 2 match each other. Cases
        // 0 and 3 differ only in how they build the modifier and the alignment.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // The first argument is true unless the low two bits of changed equal 2, and the
                // second is bit 0. So changed 2 gives false and 0, changed 3 gives true and 1, and
                // changed 0 gives true and 0. When shouldExecute returns false, control falls
                // through to skipToGroupEnd and nothing is emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The modifier starts from a WeightSpec of 1.0 with false and then gains a
                    // ModifierElement carrying Theme.background.
                    Modifier2 modifier = ModifierFactory.create(new WeightSpec(1.0f, false), Spec.defaultValue);
                    Background background = Theme.background;
                    ModifierElement element = new ModifierElement();
                    element.value = background;
                    // The store-store fence orders the write to element.value before any later
                    // store, including the one that publishes element through then.
                    VarHandle.storeStoreFence();
                    Modifier2 modifier2 = modifier.then(element);
                    ContentProvider renderer = this.renderer;
                    Align alignment = Color.toAlign(Theme.alignment, false);
                    // Long.hashCode folds the 64-bit key into an int by XOR of its high and low
                    // halves, so a key of 0x100000005 gives 1 ^ 5 = 4.
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    Insets localMap = composer.currentCompositionLocalMap();
                    Modifier2 modifier3 = Closer.wrap(composer, modifier2);
                    // Emission follows a fixed order: open the group, create or reuse the node,
                    // set alignment, local map, hash, then modifier, and only after that render
                    // the content.
                    composer.startReplaceableGroup();
                    // While inserting, a new node is built from Tint.nodeFactory; otherwise the
                    // node already in the composition is reused through useNode.
                    if (composer.inserting) {
                        composer.createNode(Tint.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Emitter.set(Theme.setValueA, composer, alignment);
                    Emitter.set(Theme.setValueB, composer, localMap);
                    Paint2 setHash = Theme.setHash;
                    // The hash setter runs only when inserting or when the stored hash differs
                    // from the current key hash, so a reused node with an unchanged key skips the
                    // write.
                    if (composer.inserting || !Objects2.equalsInt(composer.currentHash(), hashCode)) {
                        Measures.applyHash(hashCode, composer, hashCode, setHash);
                    }
                    Emitter.set(Theme.setValueC, composer, modifier3);
                    // Content is rendered after every setter has run, so the renderer works on a
                    // node that is already configured.
                    Measures.render(0, renderer, composer, true);
                    return Unit.instance;
                }
                // Skipping leaves the existing group as it is but still returns Unit.instance, so
                // callers get the same result on both paths.
                composer.skipToGroupEnd();
                return Unit.instance;
            }

            // Cases 1 and 2 pass a remembered value to setValueA instead of an alignment, and wrap
            // an empty modifier.
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentProvider renderer = this.renderer;
                    // The value comes from Remember.remember with Reader.defaultReader,
                    // Theme.background, the composer and 0.
                    Remembered remembered = Remember.remember(Reader.defaultReader, Theme.background, composer, 0);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    Insets localMap = composer.currentCompositionLocalMap();
                    Modifier2 modifier = Closer.wrap(composer, EmptyModifier.instance);
                    composer.startReplaceableGroup();
                    if (composer.inserting) {
                        composer.createNode(Tint.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Emitter.set(Theme.setValueA, composer, remembered);
                    Emitter.set(Theme.setValueB, composer, localMap);
                    Paint2 setHash = Theme.setHash;
                    if (composer.inserting || !Objects2.equalsInt(composer.currentHash(), hashCode)) {
                        Measures.applyHash(hashCode, composer, hashCode, setHash);
                    }
                    Emitter.set(Theme.setValueC, composer, modifier);
                    // Here the renderer is called directly with Sequence.instance and flags 6, and
                    // this branch then closes the group with endGroup(true).
                    renderer.render(Sequence.instance, composer, 6);
                    composer.endGroup(true);
                    return Unit.instance;
                }
                composer.skipToGroupEnd();
                return Unit.instance;
            }

            // Same steps as case 1, including the direct render call followed by endGroup(true).
            case 2: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentProvider renderer = this.renderer;
                    Remembered remembered = Remember.remember(Reader.defaultReader, Theme.background, composer, 0);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    Insets localMap = composer.currentCompositionLocalMap();
                    Modifier2 modifier = Closer.wrap(composer, EmptyModifier.instance);
                    composer.startReplaceableGroup();
                    if (composer.inserting) {
                        composer.createNode(Tint.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Emitter.set(Theme.setValueA, composer, remembered);
                    Emitter.set(Theme.setValueB, composer, localMap);
                    Paint2 setHash = Theme.setHash;
                    if (composer.inserting || !Objects2.equalsInt(composer.currentHash(), hashCode)) {
                        Measures.applyHash(hashCode, composer, hashCode, setHash);
                    }
                    Emitter.set(Theme.setValueC, composer, modifier);
                    renderer.render(Sequence.instance, composer, 6);
                    composer.endGroup(true);
                    return Unit.instance;
                }
                composer.skipToGroupEnd();
                return Unit.instance;
            }

            case 3: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The width is Geometry.offset plus twice Geometry.unitWidth and the height is
                    // a fixed 40, so unitWidth 8 and offset 4 pack 20 by 40. Unpack.first and
                    // Unpack.second read the two halves back for Sizing.size.
                    float base = Geometry.unitWidth;
                    long packed = FileOps.pack(Geometry.offset + (base + base), 40f);
                    Modifier2 modifier = Sizing.size(EmptyModifier.instance, Unpack.first(packed), Unpack.second(packed));
                    Direction direction = Theme.direction;
                    // Alignment here comes from Theme.direction rather than from Theme.alignment
                    // as in the other branches.
                    Align alignment = Color.toAlign(direction, false);
                    ContentProvider renderer = this.renderer;
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    Insets localMap = composer.currentCompositionLocalMap();
                    Modifier2 modifier3 = Closer.wrap(composer, modifier);
                    composer.startReplaceableGroup();
                    if (composer.inserting) {
                        composer.createNode(Tint.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Emitter.set(Theme.setValueA, composer, alignment);
                    Emitter.set(Theme.setValueB, composer, localMap);
                    Paint2 setHash = Theme.setHash;
                    if (composer.inserting || !Objects2.equalsInt(composer.currentHash(), hashCode)) {
                        Measures.applyHash(hashCode, composer, hashCode, setHash);
                    }
                    Emitter.set(Theme.setValueC, composer, modifier3);
                    Measures.render(0, renderer, composer, true);
                    return Unit.instance;
                }
                composer.skipToGroupEnd();
                return Unit.instance;
            }

            // Cases 4, 5, 6 and default share this body: an empty modifier wrapped by Closer,
            // alignment from Theme.alignment, and content drawn through Measures.render.
            case 4: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentProvider renderer = this.renderer;
                    Align alignment = Color.toAlign(Theme.alignment, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    Insets localMap = composer.currentCompositionLocalMap();
                    Modifier2 modifier = Closer.wrap(composer, EmptyModifier.instance);
                    composer.startReplaceableGroup();
                    if (composer.inserting) {
                        composer.createNode(Tint.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Emitter.set(Theme.setValueA, composer, alignment);
                    Emitter.set(Theme.setValueB, composer, localMap);
                    Paint2 setHash = Theme.setHash;
                    if (composer.inserting || !Objects2.equalsInt(composer.currentHash(), hashCode)) {
                        Measures.applyHash(hashCode, composer, hashCode, setHash);
                    }
                    Emitter.set(Theme.setValueC, composer, modifier);
                    Measures.render(0, renderer, composer, true);
                    return Unit.instance;
                }
                composer.skipToGroupEnd();
                return Unit.instance;
            }

            // Identical to case 4, so a change to one of these bodies must be copied to the others
            // to keep the kinds consistent.
            case 5: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentProvider renderer = this.renderer;
                    Align alignment = Color.toAlign(Theme.alignment, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    Insets localMap = composer.currentCompositionLocalMap();
                    Modifier2 modifier = Closer.wrap(composer, EmptyModifier.instance);
                    composer.startReplaceableGroup();
                    if (composer.inserting) {
                        composer.createNode(Tint.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Emitter.set(Theme.setValueA, composer, alignment);
                    Emitter.set(Theme.setValueB, composer, localMap);
                    Paint2 setHash = Theme.setHash;
                    if (composer.inserting || !Objects2.equalsInt(composer.currentHash(), hashCode)) {
                        Measures.applyHash(hashCode, composer, hashCode, setHash);
                    }
                    Emitter.set(Theme.setValueC, composer, modifier);
                    Measures.render(0, renderer, composer, true);
                    return Unit.instance;
                }
                composer.skipToGroupEnd();
                return Unit.instance;
            }

            // Also identical to case 4.
            case 6: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentProvider renderer = this.renderer;
                    Align alignment = Color.toAlign(Theme.alignment, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    Insets localMap = composer.currentCompositionLocalMap();
                    Modifier2 modifier = Closer.wrap(composer, EmptyModifier.instance);
                    composer.startReplaceableGroup();
                    if (composer.inserting) {
                        composer.createNode(Tint.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Emitter.set(Theme.setValueA, composer, alignment);
                    Emitter.set(Theme.setValueB, composer, localMap);
                    Paint2 setHash = Theme.setHash;
                    if (composer.inserting || !Objects2.equalsInt(composer.currentHash(), hashCode)) {
                        Measures.applyHash(hashCode, composer, hashCode, setHash);
                    }
                    Emitter.set(Theme.setValueC, composer, modifier);
                    Measures.render(0, renderer, composer, true);
                    return Unit.instance;
                }
                composer.skipToGroupEnd();
                return Unit.instance;
            }

            // Every kind not listed above lands here and behaves like case 4.
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentProvider renderer = this.renderer;
                    Align alignment = Color.toAlign(Theme.alignment, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    Insets localMap = composer.currentCompositionLocalMap();
                    Modifier2 modifier = Closer.wrap(composer, EmptyModifier.instance);
                    composer.startReplaceableGroup();
                    if (composer.inserting) {
                        composer.createNode(Tint.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Emitter.set(Theme.setValueA, composer, alignment);
                    Emitter.set(Theme.setValueB, composer, localMap);
                    Paint2 setHash = Theme.setHash;
                    if (composer.inserting || !Objects2.equalsInt(composer.currentHash(), hashCode)) {
                        Measures.applyHash(hashCode, composer, hashCode, setHash);
                    }
                    Emitter.set(Theme.setValueC, composer, modifier);
                    Measures.render(0, renderer, composer, true);
                    return Unit.instance;
                }
                composer.skipToGroupEnd();
                return Unit.instance;
            }
        }
    }
}
