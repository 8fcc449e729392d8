/*
 * Sets the composing region of an EditingBuffer from stored start and end offsets, clearing any
 * existing region first. Equality and hashing use both offsets.
 */
package unnamed;

public final class SetComposingRegionCommand implements Callback {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onChange(EditingBuffer editingBuffer) {
        boolean hasComposition = editingBuffer.composingStart != -1;
        TextSource text = editingBuffer.text;
        if (hasComposition) {
            editingBuffer.composingStart = -1;
            editingBuffer.composingEnd = -1;
        }
        // Both ends are clamped into 0..length and applied in ascending order. With text length 5,
        // start 7 and end 2 clamp to 5 and 2, which gives setComposingRegion(2, 5).
        int clamp = ComposeSetter.clamp(this.start, 0, text.length());
        int clamp2 = ComposeSetter.clamp(this.end, 0, text.length());
        // Equal clamped ends, such as 3 and 3, leave the buffer with no composing region, because
        // the old region was already cleared above.
        if (clamp != clamp2) {
            if (clamp < clamp2) {
                editingBuffer.setComposingRegion(clamp, clamp2);
                return;
            }
            editingBuffer.setComposingRegion(clamp2, clamp);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        if (this.start != setComposingRegionCommand.start) {
            return false;
        }
        return this.end == setComposingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        // Combines both offsets so that commands equal under equals get the same hash.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return HashUtils.concat("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
