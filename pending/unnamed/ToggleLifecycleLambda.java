/*
 * Focus-change callback given the previous and current StateSnapshot. Mode 0 drives a
 * FocusSessionNode, keeping a retained session handle while focused. Any other mode drives a
 * ThemeSyncEngine, which also notifies its listener, launches a focus task, keeps a pin handle,
 * refreshes observers and semantics, and emits focus and unfocus interactions. Both modes get
 * their handle by running a TaskDispatcher under observeReads and then reading what is in a
 * ResultBox.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ToggleLifecycleLambda extends CallableSite implements BitmapRenderer {
   public final byte mode;

   public ToggleLifecycleLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte mode) {
      super(arity, receiver, owner, name, signature, flags);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object previous, Object current) {
      byte mode = this.mode;
      Unit result = Unit.INSTANCE;
      DisposableHandle handle = null;
      Object receiver = this.receiver;
      switch (mode) {
         case 0: {
            StateSnapshot oldState = (StateSnapshot)previous;
            StateSnapshot newState = (StateSnapshot)current;
            FocusSessionNode node = (FocusSessionNode)receiver;
            // Detached nodes and snapshots whose focused flag is unchanged are ignored, so
            // repeated calls with the same focus do not retain or release twice.
            if (node.isAttached) {
               boolean focused = newState.isFocused();
               if (focused != oldState.isFocused()) {
                  if (focused) {
                     ResultBox box = new ResultBox();
                     TaskDispatcher dispatcher = new TaskDispatcher((byte)24);
                     dispatcher.primary = box;
                     dispatcher.secondary = node;
                     // The fence orders the writes to primary and secondary before the dispatcher
                     // is handed to observeReads.
                     VarHandle.storeStoreFence();
                     ComposeSetter.observeReads(node, dispatcher);
                     // If the box holds null, session stays null. A non-null handle is retained
                     // before being stored and released when focus is lost.
                     DisposableHandle acquired = (DisposableHandle)box.value;
                     if (acquired != null) {
                        acquired.retain();
                        handle = acquired;
                     }

                     node.session = handle;
                  } else {
                     DisposableHandle session = node.session;
                     if (session != null) {
                        session.release();
                     }

                     node.session = null;
                  }
               }
            }

            return result;
         }
         default: {
            StateSnapshot oldState = (StateSnapshot)previous;
            StateSnapshot newState = (StateSnapshot)current;
            ThemeSyncEngine node = (ThemeSyncEngine)receiver;
            if (node.isAttached) {
               boolean focused = newState.isFocused();
               if (focused != oldState.isFocused()) {
                  FocusListener listener = node.listener;
                  if (listener != null) {
                     listener.onFocusChanged(focused);
                  }

                  if (focused) {
                     TaskScope scope = node.getScope();
                     StartMode startMode = StartMode.DEFAULT;
                     // Each gain of focus launches a FocusTask in the node's scope before the pin
                     // is taken.
                     Launcher.launch(scope, null, new FocusTask(node, null, (byte)1), 1);
                     ResultBox box = new ResultBox();
                     TaskDispatcher dispatcher = new TaskDispatcher((byte)26);
                     dispatcher.primary = box;
                     dispatcher.secondary = node;
                     VarHandle.storeStoreFence();
                     ComposeSetter.observeReads(node, dispatcher);
                     DisposableHandle pin = (DisposableHandle)box.value;
                     if (pin != null) {
                        pin.retain();
                     } else {
                        pin = null;
                     }

                     node.pinHandle = pin;
                     NodeCoordinator coordinator = node.coordinator;
                     // Observers are notified on focus gain only when a coordinator exists and its
                     // tail node is attached. On focus loss they are always notified.
                     if (coordinator != null && coordinator.tailNode().isAttached) {
                        node.notifyObservers();
                     }
                  } else {
                     DisposableHandle pin = node.pinHandle;
                     if (pin != null) {
                        pin.release();
                     }

                     node.pinHandle = null;
                     node.notifyObservers();
                  }

                  LayoutUtils2.invalidateSemantics(node);
                  InteractionSink source = node.interactionSource;
                  if (source != null) {
                     FocusInteraction interaction = node.focusInteraction;
                     if (focused) {
                        // A FocusInteraction still stored from an earlier gain is closed with an
                        // UnfocusInteraction before a new one is emitted, so the source sees each
                        // focus paired with an unfocus.
                        if (interaction != null) {
                           node.emit(source, new UnfocusInteraction(interaction));
                           node.focusInteraction = null;
                        }

                        FocusInteraction started = new FocusInteraction();
                        node.emit(source, started);
                        node.focusInteraction = started;
                     } else if (interaction != null) {
                        node.emit(source, new UnfocusInteraction(interaction));
                        node.focusInteraction = null;
                     }
                  }
               }
            }

            return result;
         }
      }
   }
}
