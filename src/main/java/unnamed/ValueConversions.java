package unnamed;

import androidx.compose.ui.input.key.Key_androidKt;

public final class ValueConversions {
    private ValueConversions() {
    }

    /** The Compose Key value of an Android key code. */
    public static long keyOf(int keyCode) {
        return Key_androidKt.Key(keyCode);
    }
}
