/*
 * Handles key input for a value on a range. It acts only when enabled is true and onMove is set.
 * On event type 2, the arrow keys move startValue by one step, Page keys by several steps, and
 * Home/End jump to the range ends; the new value is sent to onMove. On event type 1, the same keys
 * call onDismiss. It returns TRUE when the key was consumed and FALSE otherwise, so other keys
 * pass on.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyNavigationHandler implements Sink {
    public boolean enabled;
    public Sink onMove;
    public ValueRange range;
    public byte steps;
    public boolean reversed;
    public float startValue;
    public ActivityAction onDismiss;

    @Override
    public final Object invoke(Object p1) {
        KeyEvent keyEvent = ((KeyInput) p1).event;
        float currentStart = startValue;
        Sink valueCallback = onMove;
        ValueRange msRange = range;
        float trackEnd = msRange.end;
        if (!enabled) {
            return Boolean.FALSE;
        }
        if (valueCallback == null) {
            return Boolean.FALSE;
        }
        switch (Support.keyEventType(keyEvent)) {
            case 2: {
                float trackStart = msRange.start;
                float trackLength = Math.abs(trackEnd - trackStart);
                // With steps set, the track splits into steps + 1 intervals; otherwise it uses
                // 100. Example: a range of 0..1 with 4 steps gives 5 divisions and a step of 0.2.
                int divisions = steps > 0 ? steps + 1 : 100;
                float stepSize = trackLength / divisions;
                // When reversed is true, Up/Right lower the value and Down/Left raise it.
                int direction = reversed ? -1 : 1;
                long keyId = SafeFlowCollection.keyOf(keyEvent.getKeyCode());
                if (KeyCodes.matches(keyId, KeyCodes.UP)) {
                    valueCallback.invoke(Ranges.coerce(direction * stepSize + currentStart, msRange));
                } else if (KeyCodes.matches(keyId, KeyCodes.DOWN)) {
                    valueCallback.invoke(Ranges.coerce(currentStart - direction * stepSize, msRange));
                } else if (KeyCodes.matches(keyId, KeyCodes.RIGHT)) {
                    valueCallback.invoke(Ranges.coerce(direction * stepSize + currentStart, msRange));
                } else if (KeyCodes.matches(keyId, KeyCodes.LEFT)) {
                    valueCallback.invoke(Ranges.coerce(currentStart - direction * stepSize, msRange));
                } else if (KeyCodes.matches(keyId, KeyCodes.HOME)) {
                    // Home and End pass the exact range ends without coercion.
                    valueCallback.invoke(trackStart);
                } else if (KeyCodes.matches(keyId, KeyCodes.END)) {
                    valueCallback.invoke(trackEnd);
                } else if (KeyCodes.matches(keyId, KeyCodes.PAGE_DOWN)) {
                    // A page is a tenth of the divisions, between 1 and 10 steps.
                    valueCallback.invoke(Ranges.coerce(currentStart - Ranges.clamp(divisions / 10, 1, 10) * stepSize, msRange));
                } else if (KeyCodes.matches(keyId, KeyCodes.PAGE_UP)) {
                    // Example: 100 divisions give 10 steps per page, while 5 divisions give 5 / 10
                    // = 0, which is clamped to 1 step.
                    valueCallback.invoke(Ranges.coerce(Ranges.clamp(divisions / 10, 1, 10) * stepSize + currentStart, msRange));
                } else {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            case 1: {
                long keyId2 = SafeFlowCollection.keyOf(keyEvent.getKeyCode());
                // Type-1 events for any navigation key are consumed even when onDismiss is null.
                if (KeyCodes.matches(keyId2, KeyCodes.UP) || KeyCodes.matches(keyId2, KeyCodes.DOWN) || KeyCodes.matches(keyId2, KeyCodes.RIGHT) || KeyCodes.matches(keyId2, KeyCodes.LEFT) || KeyCodes.matches(keyId2, KeyCodes.HOME) || KeyCodes.matches(keyId2, KeyCodes.END) || KeyCodes.matches(keyId2, KeyCodes.PAGE_DOWN) || KeyCodes.matches(keyId2, KeyCodes.PAGE_UP)) {
                    ActivityAction dismissAction = onDismiss;
                    if (dismissAction != null) dismissAction.invoke();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        }
        return Boolean.FALSE;
    }
}
