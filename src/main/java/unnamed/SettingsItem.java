/*
 * Value type for one zoom level's tile progress. Equality, hash and text are all built from the
 * three ints, so two instances with equal fields compare equal.
 */
package unnamed;

/**
 * The zoom level being prepared for the viewer and its progress (done of total tiles).
 */
public final class SettingsItem {
    public final int level;
    public final int done;
    public final int total;

    public SettingsItem(int level, int done, int total) {
        this.level = level;
        this.done = done;
        this.total = total;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsItem)) {
            return false;
        }
        SettingsItem item = (SettingsItem) other;
        return level == item.level && done == item.done && total == item.total;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with 31 like a Kotlin data class: level 2, done 5, total 10 gives
        // (2*31+5)*31+10 = 2087.
        return (level * 31 + done) * 31 + total;
    }

    @Override
    public String toString() {
        return "SettingsItem(level=" + level + ", done=" + done + ", total=" + total + ")";
    }
}
