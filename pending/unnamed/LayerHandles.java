/*
 * Stores an enabled flag, a set of handles, two listeners and an anchor rectangle. Each interface
 * method is a plain setter or getter, with no validation or notification.
 */
package unnamed;

public final class LayerHandles implements HandleSet {
   public boolean isEnabled;
   public Handle startHandle;
   public Handle endHandle;
   public Handle topHandle;
   public Handle bottomHandle;
   public Handle leftHandle;
   public Handle rightHandle;
   public Handle cornerHandle;
   public Handle rotateHandle;
   public Placer listener;
   public Placer clickListener;
   public Rect2 anchor;

   @Override
   public final void setListener(HandleListener listener) {
      this.listener = listener;
   }

   @Override
   public final boolean isEnabled() {
      return this.isEnabled;
   }

   @Override
   public final void setEnabled(boolean enabled) {
      // Only stores the flag; nothing here reacts when it changes, so callers must read isEnabled
      // themselves.
      this.isEnabled = enabled;
   }

   @Override
   public final void setAnchor(Rect2 rect) {
      this.anchor = rect;
   }

   @Override
   public final void setClickListener(HandleListener listener) {
      this.clickListener = listener;
   }
}
