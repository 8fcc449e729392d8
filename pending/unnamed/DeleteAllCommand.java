/*
 * An edit command that empties an EditBuffer by replacing its whole text with an empty string.
 * Every instance equals every other, and all instances share one class-based hash.
 */
package unnamed;

public final class DeleteAllCommand implements Callback {
    @Override
    public final void onChange(EditBuffer buffer) {
        // The range 0..length covers all of the text, so an empty buffer gets an empty range
        // replaced by an empty string.
        buffer.replace(0, buffer.text.length(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DeleteAllCommand) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return KotlinClasses.of(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
