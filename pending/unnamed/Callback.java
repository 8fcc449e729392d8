package unnamed;

import androidx.compose.ui.text.input.EditingBuffer;

public interface Callback {
    /**
     * Applies one edit to the buffer.
     */
    void onChange(EditingBuffer payload);
}
