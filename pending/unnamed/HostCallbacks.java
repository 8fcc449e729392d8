/*
 * Refreshes the host on stop and on resume and ignores start; host must be set before either call,
 * or a NullPointerException follows.
 */
package unnamed;

public final class HostCallbacks implements ku1 {
 public HostView host;

  @Override  // unnamed.ku1
  public final void onStart() {
  }

  @Override  // unnamed.ku1
  public final void onStop() {
    this.host.refresh();

  }

  @Override  // unnamed.ku1
  public final void onResume() {
     this.host.refresh();

  }
}
