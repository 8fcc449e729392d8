/*
 * Ends text composition on an EditingBuffer by setting both composition bounds to -1, leaving the
 * text and selection untouched; all instances are interchangeable.
 */
package unnamed;

public final class FinishComposingTextCommand implements Command {

    @Override
    public final void applyTo(EditingBuffer buffer) {
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object p1) {
        return p1 instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // Hashes the class rather than any state, so every instance shares one hash, matching
        // equals.
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
