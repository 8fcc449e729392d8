/*
 * Composable that emits one reusable layout node per span, all sharing a remembered measure
 * policy. Each node's content lambda gets the slice of the annotated string's text between the
 * span's start and end, inside a restart group that can skip when neither argument changed.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public abstract class SpanListRenderer {
   public static final Pair2 defaultHolder = new Pair2(ColorSet.EMPTY, ColorSet.EMPTY);

   public static final void renderSpans(
      AnnotatedString annotatedString, List<SpanRange> spans, Composer2 composer, int $changed
   ) {
      composer.startRestartGroup(-1794596951);
      int $dirty = $changed;
      // When the caller gave no information for annotatedString (bits 4 and 2 clear), the composer
      // is asked and 4 (changed) or 2 (same) is recorded. spans uses 32 or 16 the same way.
      if (($changed & 6) == 0) {
         $dirty = $changed | (composer.changed(annotatedString) ? 4 : 2);
      }

      if (($changed & 48) == 0) {
         $dirty |= composer.changedInstance(spans) ? 32 : 16;
      }

      // Example: with both arguments unchanged, $dirty is 2|16 = 18, so ($dirty & 19) == 18 and
      // shouldExecute is told the body need not run.
      if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         int index = 0;

         for (int count = spans.size(); index < count; index++) {
            SpanRange span = spans.get(index);
            ComposableFunction3 content = (ComposableFunction3)span.content;
            int start = span.start;
            int end = span.end;
            // The measure policy is stored on first composition and reused afterwards.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
               remembered = DefaultEmptyValue.MEASURE_POLICY;
               composer.updateRememberedValue(remembered);
            }

            MeasurePolicy measurePolicy = (MeasurePolicy)remembered;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentLocals();
            Modifier2 modifier = ResourceUtil.materializeModifier(composer, IdentityModifier.INSTANCE);
            ClipboardHost.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(ComposerEffects.NODE_FACTORY);
            } else {
               composer.useNode();
            }

            ComposeSetter.set(TextKeys.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposeSetter.set(TextKeys.SET_LOCALS, composer, locals);
            Integer boxedKeyHash = keyHash;
            ComposeSetter.set(TextKeys.SET_KEY_HASH, composer, boxedKeyHash);
            ComposeSetter.updateKeyHash(composer);
            ComposeSetter.set(TextKeys.SET_MODIFIER, composer, modifier);
            content.invoke(annotatedString.subSequence(start, end).text, composer, 0);
            composer.endNode(true);
         }
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope gets a CardParams holding the original arguments and $changed so it can
      // call this function again with them.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         CardParams params = new CardParams((byte)1);
         params.first = annotatedString;
         params.second = spans;
         params.flags = $changed;
         VarHandle.storeStoreFence();
         scope.block = params;
      }
   }
}
