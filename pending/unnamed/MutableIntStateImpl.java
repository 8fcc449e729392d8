/*
 * An int state kept as a chain of IntStateRecord entries that the Snapshots helpers read and write
 * for each snapshot. Reads go through Snapshots.readable. Writes go through setIntValue, which
 * takes a writable record under the shared lock and reports the write afterwards. The boxed
 * getValue and setValue wrap the int methods, and parceling stores only the current int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableIntStateImpl extends StateObjectBase implements Parcelable, SnapshotState, ValueProvider, MutableStateHolder {
    public static final Parcelable.Creator<MutableIntStateImpl> CREATOR = new ParcelableCreator((byte) 5);
    public IntStateRecord state;

    public MutableIntStateImpl(int value) {
        Snapshot snapshot = Snapshots.currentSnapshot();
        IntStateRecord state = new IntStateRecord(value, snapshot.getId());
        // Outside the global snapshot, a second record stamped with id 1 is chained behind the
        // first, so the starting value also exists under that id.
        if (!(snapshot instanceof GlobalSnapshot)) {
            state.next = new IntStateRecord(value, 1L);
        }
        this.state = state;
    }

    @Override
    public SnapshotRecord getFirstStateRecord() {
        return state;
    }

    @Override
    public SnapshotRecord mergeRecords(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        IntStateRecord currentRecord = (IntStateRecord) current;
        IntStateRecord appliedRecord = (IntStateRecord) applied;
        // Changes merge only when both sides hold the same int, e.g. current 3 and applied 3 keep
        // current, while 3 and 4 give null.
        if (currentRecord.value == appliedRecord.value) {
            return current;
        }
        return null;
    }

    @Override
    public void prependStateRecord(SnapshotRecord value) {
        this.state = (IntStateRecord) value;
    }

    @Override
    public MutationPolicy getPolicy() {
        return PdfShareExporter.CENTER_ALT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int currentValue() {
        return ((IntStateRecord) Snapshots.readable(state, this)).value;
    }

    @Override
    public Object getValue() {
        return Integer.valueOf(currentValue());
    }

    public final void setIntValue(int value) {
        IntStateRecord previous = (IntStateRecord) Snapshots.current(this.state);
        // Writing the value already held does nothing: no writable record is made and no write is
        // reported.
        if (previous.value != value) {
            IntStateRecord current = this.state;
            Snapshot snapshot;
            synchronized (Snapshots.LOCK) {
                snapshot = Snapshots.currentSnapshot();
                IntStateRecord mutable = (IntStateRecord) Snapshots.writableRecord(current, this, snapshot, previous);
                mutable.value = value;
            }
            // The write is reported only after the lock is released.
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }

    @Override
    public String toString() {
        // Reads through Snapshots.current, as setIntValue does, not through readable.
        int value = ((IntStateRecord) Snapshots.current(this.state)).value;
        return "MutableIntState(value=" + value + ")@" + hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(currentValue());
    }
}
