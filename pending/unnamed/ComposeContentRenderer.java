package unnamed;

import java.util.List;

/**
 * kind decides which state subtype this.state must hold: 0 LoadedState, 1 LoadedState, 2
 * ErrorState, otherwise ToggleState. A mismatch fails on the cast.
 */
public final class ComposeContentRenderer implements TwoArgFunction {
    public ContentState state;
    public final byte kind;

    public ComposeContentRenderer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Each case skips its body when the composer reports no change.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextKit.showText(Results.resolveFormat(2131361833, new Object[]{((LoadedState) this.state).target.name}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    LoadedState loaded = (LoadedState) this.state;
                    ItemGroups groups = loaded.result.groups;
                    List list = groups.primary;
                    Padding padding = ColumnPolicies.create(Reader.spacedBy(4.0F), Theme.start, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    Insets insets = composer.currentInsets();
                    UiModifier modifierFor = Closer.modifier(composer, EmptyModifier.INSTANCE);
                    NodeFactory.INSTANCE.getClass();
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused.
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.DEFAULT);
                    } else {
                        composer.useNode();
                    }
                    // Padding, insets and hash are set before Emitter.end, and the modifier after
                    // it.
                    Emitter.set(Theme.setPadding, composer, padding);
                    Emitter.set(Theme.setInsets, composer, insets);
                    Integer hash = hashCode;
                    Emitter.set(Theme.setHash, composer, hash);
                    Emitter.end(composer);
                    Emitter.set(Theme.setModifier, composer, modifierFor);
                    // Combined mode shows a single count for the primary list. Otherwise the
                    // primary and secondary lists get separate counts, each shown only when its
                    // list is not empty.
                    if (loaded.combined) {
                        composer.startReplaceableGroup(-753914041);
                        TextKit.showText(Results.resolvePlural(2131296259, list.size(), new Object[]{list.size()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-753744502);
                        List secondList = groups.secondary;
                        if (!list.isEmpty()) {
                            composer.startReplaceableGroup(-1271238857);
                            TextKit.showText(Results.resolvePlural(2131296258, list.size(), new Object[]{list.size()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endReplaceableGroup(false);
                        } else {
                            // An empty list still opens and closes a group, so the group structure
                            // stays the same from one composition to the next.
                            composer.startReplaceableGroup(-753495169);
                            composer.endReplaceableGroup(false);
                        }
                        if (!secondList.isEmpty()) {
                            composer.startReplaceableGroup(-1271230275);
                            TextKit.showText(Results.resolvePlural(2131296260, secondList.size(), new Object[]{secondList.size()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(-753223361);
                            composer.endReplaceableGroup(false);
                        }
                        composer.endReplaceableGroup(false);
                    }
                    // Closes the node group that beginNode opened.
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextKit.showText(Results.resolveFormat(2131361834, new Object[]{((ErrorState) this.state).failure.reason}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextKit.showText(Results.resolveString(((ToggleState) this.state).active ? 2131361842 : 2131361841, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
