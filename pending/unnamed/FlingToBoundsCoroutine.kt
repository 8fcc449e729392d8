/*
 * Scrolls once per frame while the provider holds a current value, stopping once it becomes null.
 * Each pass measures how far the x position has entered the margin band at either edge of the
 * bounds, and calls updateSelection when a quarter of that distance is still nonzero after the
 * decay mapping.
 */
package unnamed

import java.lang.Float.intBitsToFloat
import kotlin.coroutines.coroutineContext

/** While the provider has a current value, waits a frame and scrolls by a quarter of how far the position lies within [margin] of the bounds' edges. */
class FlingToBoundsCoroutine(
  private val provider: ValueProvider,
  private val margin: Float,
  private val decay: zu0,
  private val bounds: yb1,
  private val scroll: yb1,
  private val transform: yb1,
  private val containerSize: yb1,
  private val contentSize: yb1,
) {
  suspend fun invokeSuspend() {
    if (provider.current.value == null) return
    rk.B(coroutineContext).c(FrameCallback(6.toByte()))

    do {
      // The x coordinate is the float stored in the low 32 bits of the packed position.
      val vx = intBitsToFloat(((provider.position.value as fh1).a and 4294967295L).toInt())
      val scaleX = (bounds.value as tt1)
      val scaleY = scaleX.b
      val offsetComponent = scaleX.d
      val limit =
        when {
          // The distance is negative inside the left band and positive inside the right one: with
          // b = 0, margin = 20 and x = 5, limit is -15 and the step is -3.75.
          vx < scaleY + margin -> -(scaleY + margin - vx)
          vx > offsetComponent - margin -> vx - (offsetComponent - margin)
          else -> 0f
        }

      if (limit != 0f) {
        val step = limit * 0.25f
        val value = ae1.J(decay, step)
        if (value != 0f) {
          updateSelection(
            provider,
            scroll,
            transform,
            containerSize,
            bounds,
            contentSize,
          )
        }
      }
      if (provider.current.value == null) return
      val callback = FrameCallback(6.toByte())
      rk.B(coroutineContext).c(callback)
    } while (true)
  }
}
