/*
 * Callback with two behaviours, chosen by variant. Variant 0 maps a Duration through delegate and
 * keeps the result in valueState or pendingState. Any other variant stores a TextPatch and
 * forwards its text to delegate only when the text changed. Both return Unit.
 */
package unnamed;

public final class SetterFunction implements Placer {
    public Placer delegate;
    public Holder valueState;
    public Holder pendingState;
    // Selects which of the two callbacks this instance implements.
    public final byte variant;

    @Override
    public final Object invoke(Object obj) {
        byte b = variant;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Duration input = (Duration) obj;
                Placer placer = delegate;
                Holder holder = valueState;
                Holder holder2 = pendingState;
                long j = ((Duration) placer.invoke(input)).value;
                Duration duration = (Duration) holder.getValue();
                Duration duration2 = null;
                // With a value held and none pending, the result is queued as pending; otherwise
                // it replaces the value and pending is cleared. Starting empty: 5 sets the value,
                // 7 is queued, and 9 replaces the value and clears the queue.
                if (duration != null && ((Duration) holder2.getValue()) == null) {
                    duration2 = Duration.of(j);
                } else {
                    holder.setValue(Duration.of(j));
                }
                holder2.setValue(duration2);
                return unit;
            default:
                TextPatch patch = (TextPatch) obj;
                Placer placer2 = delegate;
                Holder holder3 = valueState;
                Holder holder4 = pendingState;
                holder3.setValue(patch);
                boolean areEqual = Strings.objectsEqual((String) holder4.getValue(), patch.text.value);
                holder4.setValue(patch.text.value);
                if (!areEqual) {
                    placer2.invoke(patch.text.value);
                }
                return unit;
        }
    }

    public SetterFunction(byte b) {
        this.variant = b;
    }
}
