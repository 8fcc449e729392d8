/*
 * Zero-argument callback reporting whether the captured view model's progress value is above zero.
 * Both branches of the kind switch compute the same test, so kind does not change the answer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressPositiveCheck implements Function0 {
   /**
    * Must be assigned before invoke runs.
    */
   public ProgressViewModel viewModel;
   public final byte kind;

   public ProgressPositiveCheck(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      byte kind = (byte) this.kind;
      switch (kind) {
         case 0: {
            ProgressViewModel vm = this.viewModel;
            boolean isPositive = ((Number) vm.progressState.getValue()).floatValue() > 0.0F;
            return isPositive;
         }
         default: {
            ProgressViewModel vm = this.viewModel;
            boolean isPositive = ((Number) vm.progressState.getValue()).floatValue() > 0.0F;
            return isPositive;
         }
      }
   }
}
