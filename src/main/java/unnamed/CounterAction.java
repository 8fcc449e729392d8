/*
 * Function0 whose mode byte, fixed at construction, picks between incrementing a MutableIntState
 * and reading it. counter must be assigned before invoke, or a NullPointerException follows.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterAction implements Function0 {
   public MutableIntState counter;
   public final byte mode;

    public CounterAction(byte flags) {
      this.mode = flags;
   }

   /**
    * Mode 0 adds one and returns Unit; at Integer.MAX_VALUE the count wraps to Integer.MIN_VALUE.
    * Every other mode returns the current count, boxed.
    */
   @Override
   public Object invoke() {
        switch(this.mode) {
            case 0:
                MutableIntState increase = this.counter;
                int next = increase.getIntValue() + 1;
                increase.setIntValue(next);
                return Unit.INSTANCE;
            case 1:
                // Modes 1 and 2 and the default run the same read; any mode other than 0, negative
                // bytes included, only reads.
                MutableIntState increase1 = this.counter;
                int count = increase1.getIntValue();
                Integer value = Integer.valueOf(count);
                return value;
            case 2:
            default:
                MutableIntState increase2 = this.counter;
                int count1 = increase2.getIntValue();
                Integer value1 = Integer.valueOf(count1);
                return value1;
        }
    }


}
