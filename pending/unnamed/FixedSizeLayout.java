/*
 * Measures the child with the incoming constraints unchanged and passes the child's own width and
 * height to scope.j0. Along with them it passes a kind-9 q61 runner that captures this layout and
 * the placeable.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class FixedSizeLayout extends j91 implements xs0 {
  public float offsetX;
  public float offsetY;
  public boolean wrapping;


  @Override  // unnamed.xs0
  public final EntryStore measure(d81 scope, Measurable2 measurable, long constraints) {
    Placeable2 placeable = measurable.measureWith(constraints);
    int width = placeable.width;
    int height = placeable.height;

    q61 runner = new q61((byte)9);
    runner.captured1 = this;
    runner.captured2 = placeable;
    // The fence keeps the captured-field stores from being reordered after the runner is handed
    // on.
    VarHandle.storeStoreFence();

    return scope.j0(width, height, LayoutDefaults.EMPTY, runner);
  }

  @Override
  public final boolean isWrapping() {
    return false;
  }
}
