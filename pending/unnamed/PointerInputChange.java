/*
 * Holds one pointer's current and previous sample plus its consumption flags. Consumption lives on
 * the root of the parent chain: isConsumed reads it from there and consume writes it there, so a
 * change and its parents report the same state. toString goes through isConsumed and
 * getHistorical, so it shows the root's flag and never a null history.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {
    public final boolean isConsumed() {
        // With a parent, this change's own flags are ignored and the answer comes from the topmost
        // change that has no parent.
        PointerInputChange parent = this.parent;
        if (parent != null) {
            return parent.isConsumed();
        }
        // Either flag counts as consumed; the constructor sets both from isInitiallyConsumed.
        return this.isConsumed || this.consumedOnDown;
    }

    public final List getHistorical() {
        List historical = this.historical;
        if (historical == null) {
            // A missing history yields ColorSet.EMPTY, so callers never receive null.
            return ColorSet.EMPTY;
        }
        return historical;
    }

    public final void consume() {
        PointerInputChange parent = this.parent;
        // A root change sets both flags; a child only forwards the call, leaving its own flags
        // untouched.
        if (parent == null) {
            this.isConsumed = true;
            this.consumedOnDown = true;
            return;
        }
        if (parent != null) {
            parent.consume();
        }
    }

    @Override
    public final String toString() {
        return "PointerInputChange(id=" + LayoutUtils.pointerIdToString(this.id) + ", uptimeMillis=" + this.uptimeMillis + ", position=" + Duration.format(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + Duration.format(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + isConsumed() + ", type=" + PointerType.describe(this.type) + ", historical=" + getHistorical() + ", scrollDelta=" + Duration.format(this.scrollDelta) + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + Duration.format(this.panOffset) + ")";
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, float scaleFactor, long panOffset, long historicalOffset) {
        // Delegates with isInitiallyConsumed false, so both flags start false before the history
        // is attached.
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historical;
        this.historicalOffset = historicalOffset;
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.historicalOffset = 0L;
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.isConsumed = isInitiallyConsumed;
        // Narrowed to a byte, so a type outside -128 to 127 wraps; for example 300 becomes 44.
        this.type = (byte) type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.consumedOnDown = isInitiallyConsumed;
    }

    public final long id;
    public final long uptimeMillis;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long position;
    public final long previousPosition;
    public final boolean previousPressed;
    public boolean isConsumed;

    public final byte type;
    public ArrayList historical;
    public final long scrollDelta;
    public final float scaleFactor;

    public final long panOffset;
    /**
     * consume sets this together with isConsumed, so clearing isConsumed alone still leaves the
     * change reported as consumed.
     */
    public boolean consumedOnDown;
    /**
     * When non-null, consumption is read from and written to this change instead.
     */
    public PointerInputChange parent;
    public long historicalOffset;
}
