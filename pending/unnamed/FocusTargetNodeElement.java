/*
 * Singleton modifier element whose create builds a SessionHolder. Into it goes a FocusEventNode
 * that calls back SessionHolder.onFocusStateChange. update changes nothing, and identity equality
 * with a constant hash makes the shared INSTANCE equal only to itself.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class FocusTargetNodeElement extends ModifierNodeElement {

    public static final FocusTargetNodeElement INSTANCE = new FocusTargetNodeElement();

    public FocusTargetNodeElement() {
    }

    @Override
    public final LayoutNode create() {
        SessionHolder sessionHolder = new SessionHolder();
        FocusEventNode onFocusState = new FocusEventNode(0, 9, new FocusStateReference(2, sessionHolder, SessionHolder.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, (byte) 0));
        // The same focus node is attached as a delegate and also kept in settings, so the holder
        // can reach it directly.
        sessionHolder.attachDelegate(onFocusState);
        sessionHolder.settings = onFocusState;
        VarHandle.storeStoreFence();
        return sessionHolder;
    }

    @Override
    public final void update(LayoutNode layoutNode) {
        SessionHolder sessionHolder = (SessionHolder) layoutNode;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }
}
