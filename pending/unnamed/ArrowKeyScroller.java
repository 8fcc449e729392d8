/*
 * Turns key events into new values for a ranged control. invoke reads the native KeyEvent from a
 * KeyInput, derives a step size from range and repeat, hands the resulting value to onValue, and
 * answers whether the key was consumed. For event type 2, eight keys move the value or jump it to
 * a bound. For event type 1, the same keys only fire the optional onEdge callback. A disabled
 * scroller or a missing onValue consumes nothing.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * Moves a value within its range in response to keyboard keys.
 */
public final class ArrowKeyScroller implements ActionLambda {
   public float currentValue;
   public ValueProvider onEdge;
   public ActionLambda onValue;
   public ValueRange range;
   /**
    * When positive, the range splits into repeat + 1 steps; zero or a negative byte falls back to
    * 100 steps.
    */
   public byte repeat;
   public boolean reverse;
   public boolean enabled;

   @Override
   public Object invoke(Object argument) {
      KeyEvent event = ((KeyInput)argument).nativeEvent;
      float value = this.currentValue;
      ActionLambda onValue = this.onValue;
      ValueRange range = this.range;
      float end = range.end;
      if (!this.enabled) {
         return Boolean.FALSE;
      }
      if (onValue == null) {
         return Boolean.FALSE;
      }

      int eventType = CloseUtil.keyEventType(event);
      boolean handled = false;
      if (eventType == 2) {
         float start = range.start;
         float stepFraction = Math.abs(end - start);
         byte repeat = this.repeat;
         int steps;
         // Range 0 to 1 with repeat 4 gives 5 steps of 0.2, and repeat 0 gives 100 steps of 0.01.
         // Math.abs keeps the step positive even when start exceeds end.
         if (repeat > 0) {
            steps = repeat + 1;
         } else {
            steps = 100;
         }

         float stepSize = stepFraction / steps;
         int direction;
         // reverse flips only the four single-step keys; the page, home and end keys ignore it.
         if (this.reverse) {
            direction = -1;
         } else {
            direction = 1;
         }

         long keyMask = KeyCodes.toKey(event.getKeyCode());
         if (Keys.equal(keyMask, Keys.increaseKey)) {
            onValue.invoke(RangeMath.clamp(direction * stepSize + value, range));
            handled = true;
         } else if (Keys.equal(keyMask, Keys.decreaseKey)) {
            onValue.invoke(RangeMath.clamp(value - direction * stepSize, range));
            handled = true;
         } else if (Keys.equal(keyMask, Keys.increaseAltKey)) {
            onValue.invoke(RangeMath.clamp(direction * stepSize + value, range));
            handled = true;
         } else if (Keys.equal(keyMask, Keys.decreaseAltKey)) {
            onValue.invoke(RangeMath.clamp(value - direction * stepSize, range));
            handled = true;
         } else if (Keys.equal(keyMask, Keys.homeKey)) {
            onValue.invoke(start);
            handled = true;
         } else if (Keys.equal(keyMask, Keys.endKey)) {
            onValue.invoke(end);
            handled = true;
         } else if (Keys.equal(keyMask, Keys.pageDecreaseKey)) {
            // Page keys move by steps / 10 steps, held between 1 and 10. With 100 steps that is 10
            // steps of 0.01, so 0.1. With 5 steps, 5 / 10 = 0 is raised to 1 step of 0.2.
            onValue.invoke(RangeMath.clamp(value - RangeMath.clampInt(steps / 10, 1, 10) * stepSize, range));
            handled = true;
         } else if (Keys.equal(keyMask, Keys.pageIncreaseKey)) {
            onValue.invoke(RangeMath.clamp(RangeMath.clampInt(steps / 10, 1, 10) * stepSize + value, range));
            handled = true;
         }
      } else if (eventType == 1) {
         long keyMask = KeyCodes.toKey(event.getKeyCode());
         if (Keys.equal(keyMask, Keys.increaseKey) || Keys.equal(keyMask, Keys.decreaseKey) || Keys.equal(keyMask, Keys.increaseAltKey) || Keys.equal(keyMask, Keys.decreaseAltKey) || Keys.equal(keyMask, Keys.homeKey)
               || Keys.equal(keyMask, Keys.endKey) || Keys.equal(keyMask, Keys.pageDecreaseKey) || Keys.equal(keyMask, Keys.pageIncreaseKey)) {
            ValueProvider onEdge = this.onEdge;
            if (onEdge != null) {
               onEdge.invoke();
            }

            // The key counts as consumed even when onEdge is null.
            handled = true;
         }
      }

      return handled;
   }
}
