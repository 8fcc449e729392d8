/*
 * Caches the result of calculation in DerivedStateRecord objects chained from firstRecord.
 * getValue reports a read of this object, then evaluates the readable record with dependency
 * replay. readRecord evaluates without either. evaluate returns a still-valid record, optionally
 * replaying its recorded inputs to the read observer. Otherwise it reruns calculation under a
 * read-tracking observer and, holding SnapshotKit.lock, either keeps the old record or writes a
 * new one. A thread-local nesting level and the start and done calls of the DerivedStateObserver
 * list bracket every evaluation.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * State whose value is computed by a calculation and cached per snapshot.
 */
public final class DerivedStateImpl extends StateObjectBase implements DerivedStateObject {
   /**
    * The current snapshot state record of the derived state object.
    */
   public DerivedStateRecord firstRecord;
   /**
    * Run again on each recompute, under an observer that records every state object it reads.
    */
   public final ValueProvider calculation;
   /**
    * When non-null, policy.b(new, previous) returning true keeps the existing record. When null,
    * every recompute writes a new record.
    */
   public final t72 policy;

   public DerivedStateImpl(ValueProvider calculation, t72 policy) {
      this.calculation = calculation;
      this.policy = policy;
      StateSnapshot snapshot = SnapshotKit.currentSnapshot();

      // The first record is tagged with the id of the snapshot that is current at construction.
      this.firstRecord = new DerivedStateRecord(snapshot.getId());
   }

   @Override
   public SnapshotRecord getFirstRecord() {
      DerivedStateRecord record = this.firstRecord;
      return record;
   }

   @Override
   public void prependRecord(SnapshotRecord value) {
      this.firstRecord = ((DerivedStateRecord)value);
   }

   /**
    * Get the current record of the derived state for the given snapshot, recomputing it when it is no longer valid.
    */
   public final DerivedStateRecord evaluate(
      DerivedStateRecord stateRecord,
      StateSnapshot state,
      boolean forceDependencyReads,
      ValueProvider calculation
   ) {
      DerivedStateRecord record = stateRecord;
      if (stateRecord.isValid(this, state)) {
         // Replays each stored dependency to the snapshot's read observer, so the party observing
         // this read also sees the inputs even though calculation did not run.
         if (forceDependencyReads) {
            ObserverList observerList = DerivedStateObservers.observers();
            Object[] observers = observerList.content;
            int observerCount = observerList.size;
            for (int index = 0; index < observerCount; index++) {
               ((DerivedStateObserver)observers[index]).start();
            }

            try {
               ObjectIntTable usedSnapshots = stateRecord.dependencies;
               ThreadLocalSlot nestingSlot = DerivedStateObservers.nestingLevel;
               IntCell level = (IntCell)nestingSlot.get();
               if (level == null) {
                  level = new IntCell();
                  nestingSlot.set(level);
               }

               // During replay, the nesting level becomes baseLevel plus each dependency's stored
               // depth: base 1 and depth 2 give 3. It is reset to baseLevel afterwards.
               int baseLevel = level.value;
               Object[] keys = usedSnapshots.keys;
               int[] depths = usedSnapshots.values;
               long[] metadata = usedSnapshots.metadata;
               // Each metadata long packs eight one-byte slot markers, and a byte below 128 marks
               // a filled slot at index group * 8 + slot. With three longs, lastGroup is 1: group
               // 0 scans 8 slots, group 1 scans 7, then the loop stops.
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;

                  // Re-report every dependency stored in the occupied slots of the table
                  while (true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slotCount; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              int entry = (group << 3) + slot;
                              Object key = keys[entry];
                              int depth = depths[entry];
                              SnapshotStateObject dependency = (SnapshotStateObject)key;
                              level.value = baseLevel + depth;
                              ActionLambda readObserver = state.getReadObserver();
                              if (readObserver != null) {
                                 readObserver.invoke(dependency);
                              }
                           }

                           slots >>= 8;
                        }

                        if (slotCount != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     group++;
                  }
               }

               level.value = baseLevel;
            } finally {
               Object[] doneObservers = observerList.content;
               int doneCount = observerList.size;
               for (int index = 0; index < doneCount; index++) {
                  ((DerivedStateObserver)doneObservers[index]).done();
               }
            }
         }

         return stateRecord;
      }

      // Dependencies are collected into a new table, so inputs read only by an earlier run are
      // dropped.
      ObjectIntTable newDependencies = new ObjectIntTable();
      ThreadLocalSlot nestingSlot = DerivedStateObservers.nestingLevel;
      IntCell level = (IntCell)nestingSlot.get();
      if (level == null) {
         level = new IntCell();
         nestingSlot.set(level);
      }

      int baseLevel = level.value;
      ObserverList observerList = DerivedStateObservers.observers();
      Object[] observers = observerList.content;
      int observerCount = observerList.size;
      for (int index = 0; index < observerCount; index++) {
         ((DerivedStateObserver)observers[index]).start();
      }

      // calculation runs one level deeper than its caller, so a derived state read inside it
      // evaluates at that deeper level.
      int nextLevel = baseLevel + 1;
      Object newValue;
      try {
         level.value = nextLevel;
         ReadTrackingLambda readObserver = new ReadTrackingLambda((byte)1);
         readObserver.owner = this;
         readObserver.level = level;
         readObserver.readSet = newDependencies;
         readObserver.baseLevel = baseLevel;
         // The fence orders the field writes on readObserver before it is handed to observeReads.
         VarHandle.storeStoreFence();
         newValue = SnapshotObservation.observeReads(readObserver, calculation);
         level.value = baseLevel;
      } finally {
         Object[] doneObservers = observerList.content;
         int doneCount = observerList.size;
         for (int index = 0; index < doneCount; index++) {
            ((DerivedStateObserver)doneObservers[index]).done();
         }
      }

      Object lock = SnapshotKit.lock;
      synchronized (lock) {
         StateSnapshot current = SnapshotKit.currentSnapshot();
         Object previousValue = stateRecord.result;
         t72 policy;
         // When a previous result exists, a policy is set and policy.b accepts the pair, the old
         // record is kept. Only its dependencies and hash are updated, so readers keep the old
         // result object.
         if (previousValue != DerivedStateRecord.UNSET && (policy = this.policy) != null && policy.b(newValue, previousValue)) {
            stateRecord.dependencies = newDependencies;
            stateRecord.resultHash = stateRecord.readableHash(this, current);
         } else {
            DerivedStateRecord first = this.firstRecord;
            SnapshotRecord newStateRecord;
            // Java monitors are reentrant, so taking the same lock again inside the outer block
            // does not stall.
            synchronized (lock) {
               // The new record copies first and is stamped with the current snapshot id before
               // dependencies, hash and result are set.
               newStateRecord = SnapshotKit.newWritableRecord(first, this);
               newStateRecord.assign(first);
               newStateRecord.snapshotId = current.getId();
            }

            record = (DerivedStateRecord)newStateRecord;
            record.dependencies = newDependencies;
            record.resultHash = record.readableHash(this, current);
            record.result = newValue;
         }
      }

      IntCell currentLevel = (IntCell)DerivedStateObservers.nestingLevel.get();
      // level was reset to baseLevel, so a value of 0 means this evaluate is not nested in another
      // calculation. Only then is the record marked valid for the current snapshot id and write
      // count; a nested evaluate leaves those fields as they were.
      if (currentLevel != null && currentLevel.value == 0) {
         SnapshotKit.currentSnapshot().notifyObjectsInitialized();
         synchronized (lock) {
            StateSnapshot current = SnapshotKit.currentSnapshot();
            record.validSnapshotId = current.getId();
            record.validSnapshotWriteCount = current.getWriteCount();
         }

         return record;
      }

      return record;
   }

   @Override
   public Object getValue() {
      // Reporting this object before evaluating lets the observer track the derived state itself.
      // evaluate with forceDependencyReads set to true then replays its inputs.
      ActionLambda readObserver = SnapshotKit.currentSnapshot().getReadObserver();
      if (readObserver != null) {
         readObserver.invoke(this);
      }

      StateSnapshot state = SnapshotKit.currentSnapshot();
      return evaluate((DerivedStateRecord) SnapshotKit.readable(this.firstRecord, state), state, true, this.calculation).result;
   }

   /**
    * Same lookup as getValue, but it neither notifies the read observer nor replays dependencies,
    * and it returns the record rather than the result.
    */
   public final DerivedStateRecord readRecord() {
      StateSnapshot state = SnapshotKit.currentSnapshot();
      return evaluate( (DerivedStateRecord) SnapshotKit.readable(this.firstRecord, state), state, false, this.calculation);
   }

   @Override
   public String toString() {
      DerivedStateRecord currentRecord = (DerivedStateRecord) SnapshotKit.current(this.firstRecord);
      DerivedStateRecord record = (DerivedStateRecord) SnapshotKit.current(this.firstRecord);
      // Shows the cached result only when the record is valid for the current snapshot; toString
      // itself never calls evaluate.
      Object currentValue = record.isValid(this, SnapshotKit.currentSnapshot()) ? String.valueOf(record.result) : "<Not calculated>";

      return "DerivedState(value=" + currentValue + ")@" + this.hashCode();
   }
}
