/*
 * Groups seven named Rect values into one object that is passed around and compared as a unit. It
 * supplies Kotlin data-class style copying, equality, hashing and printing. All of these read the
 * fields in the order card, tune, fab, prefs, about, folder, help.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of seven rectangles. Any field may be null: hashCode counts a null field as 0,
 * and equals compares each field with Intrinsics.areEqual.
 */
public final class ListHelpTargets {
    public final Rect card;
    public final Rect tune;
    public final Rect fab;
    public final Rect prefs;
    public final Rect about;
    public final Rect folder;
    public final Rect help;

    public ListHelpTargets(Rect card, Rect tune, Rect fab, Rect prefs, Rect about, Rect folder, Rect help) {
        this.card = card;
        this.tune = tune;
        this.fab = fab;
        this.prefs = prefs;
        this.about = about;
        this.folder = folder;
        this.help = help;
    }

    /**
     * Bit i of n2, from 1 for card up to 0x40 for help, means the field is taken from
     * listHelpTargets and the argument is ignored. For example, n2 = 0x41 keeps card and help and
     * takes the other five from the arguments. A new object is always returned.
     */
    public static ListHelpTargets copy$default(ListHelpTargets listHelpTargets, Rect rect2, Rect rect22, Rect rect23, Rect rect24, Rect rect25, Rect rect26, Rect rect27, int n2) {
        if ((n2 & 1) != 0) {
            rect2 = listHelpTargets.card;
        }
        if ((n2 & 2) != 0) {
            rect22 = listHelpTargets.tune;
        }
        if ((n2 & 4) != 0) {
            rect23 = listHelpTargets.fab;
        }
        if ((n2 & 8) != 0) {
            rect24 = listHelpTargets.prefs;
        }
        if ((n2 & 0x10) != 0) {
            rect25 = listHelpTargets.about;
        }
        if ((n2 & 0x20) != 0) {
            rect26 = listHelpTargets.folder;
        }
        if ((n2 & 0x40) != 0) {
            rect27 = listHelpTargets.help;
        }
        return new ListHelpTargets(rect2, rect22, rect23, rect24, rect25, rect26, rect27);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ListHelpTargets)) {
            return false;
        }
        ListHelpTargets other = (ListHelpTargets)object;
        Rect rect2 = this.card;
        // Java evaluates the first argument before the assignment inside the call, so this.card is
        // compared with other.card; the reused local is then reset for the next field.
        if (!Intrinsics.areEqual(rect2, rect2 = other.card)) {
            return false;
        }
        rect2 = this.tune;
        if (!Intrinsics.areEqual(rect2, rect2 = other.tune)) {
            return false;
        }
        rect2 = this.fab;
        if (!Intrinsics.areEqual(rect2, rect2 = other.fab)) {
            return false;
        }
        rect2 = this.prefs;
        if (!Intrinsics.areEqual(rect2, rect2 = other.prefs)) {
            return false;
        }
        rect2 = this.about;
        if (!Intrinsics.areEqual(rect2, rect2 = other.about)) {
            return false;
        }
        rect2 = this.folder;
        if (!Intrinsics.areEqual(rect2, rect2 = other.folder)) {
            return false;
        }
        Rect rect22 = this.help;
        Rect rect23 = other.help;
        if (!Intrinsics.areEqual(rect22, rect23)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Rect rect2 = this.card;
        int n2 = 0;
        // The full result is (((((card*31+tune)*31+fab)*31+prefs)*31+about)*31+folder)*31+help,
        // with a null field as 0 and overflow wrapping. With all fields null the hash is 0.
        int n3 = ((rect2 == null ? 0 : rect2.hashCode()) * 31 + ((rect2 = this.tune) == null ? 0 : rect2.hashCode())) * 31 + ((rect2 = this.fab) == null ? 0 : rect2.hashCode());
        int n4 = ((rect2 = this.prefs) == null ? 0 : rect2.hashCode());
        n3 = (n3 * 31 + n4) * 31;
        rect2 = this.about;
        n3 = (n3 + (rect2 == null ? 0 : rect2.hashCode())) * 31;
        rect2 = this.folder;
        n3 = (n3 + (rect2 == null ? 0 : rect2.hashCode())) * 31;
        rect2 = this.help;
        if (rect2 != null) {
            n2 = rect2.hashCode();
        }
        return n3 + n2;
    }

    @Override
    public final String toString() {
        // StringBuilder prints a null field as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ListHelpTargets(card=");
        stringBuilder.append(this.card);
        stringBuilder.append(", tune=");
        stringBuilder.append(this.tune);
        stringBuilder.append(", fab=");
        stringBuilder.append(this.fab);
        stringBuilder.append(", prefs=");
        stringBuilder.append(this.prefs);
        stringBuilder.append(", about=");
        stringBuilder.append(this.about);
        stringBuilder.append(", folder=");
        stringBuilder.append(this.folder);
        stringBuilder.append(", help=");
        stringBuilder.append(this.help);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
