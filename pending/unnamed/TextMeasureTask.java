/*
 * Runnable that builds TextIntrinsics from its captured fields and asks for min and max width, all
 * inside a trace section named BackgroundTextMeasurement. The style is merged into the text source
 * first, and the work runs in a child of the current mutable snapshot.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

public final class TextMeasureTask implements Runnable {
    public LayoutNode2 textSource;
    public LayoutDirection fontFamily;
    public List annotations;
    public AnnotatedString density;
    public MeasureDensity layoutDirection;
    public FontResolver constraints;
    public boolean forceLayout;

    @Override
    public void run() {
        LayoutNode2 layoutNode2 = this.textSource;
        LayoutDirection layoutDirection = this.fontFamily;
        List list = this.annotations;
        AnnotatedString annotatedString = this.density;
        MeasureDensity measureDensity = this.layoutDirection;
        FontResolver fontResolver = this.constraints;
        boolean forceLayout = this.forceLayout;
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            // Measures inside a nested mutable snapshot, which is applied and disposed afterwards.
            Snapshot current = Snapshots.currentSnapshot();
            MutableSnapshot parent = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
            MutableSnapshot snapshot;
            // Fails when the current snapshot is not mutable or does not give a child snapshot.
            if (parent == null || (snapshot = parent.takeMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // makeCurrent returns the snapshot it replaced, and the finally block restores it
                // even when measuring throws.
                Snapshot previous = snapshot.makeCurrent();
                try {
                    LayoutNode2 merged = ComposeUtils3.mergeTextLayout(layoutNode2, layoutDirection);
                    if (list == null) {
                        // A null annotation list is replaced by ColorSet.EMPTY before use.
                        list = ColorSet.EMPTY;
                    }
                    TextIntrinsics intrinsics = new TextIntrinsics(annotatedString, merged, list, measureDensity, fontResolver, forceLayout);
                    // The returned widths are not kept; the calls are made for their effect inside
                    // the snapshot.
                    intrinsics.minWidth();
                    intrinsics.maxWidth();
                } finally {
                    Snapshot.restoreCurrent(previous);
                }
            } catch (Throwable t) {
                // On failure the snapshot is disposed without being applied, then the error is
                // rethrown.
                snapshot.dispose();
                throw t;
            }
            // The snapshot is applied and its result checked only after a successful run, and only
            // then disposed.
            snapshot.apply().check();
            snapshot.dispose();
        } finally {
            // The trace section is closed on every path, including the exception thrown above.
            Trace.endSection();
        }
    }
}
