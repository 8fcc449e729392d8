package unnamed;

import java.util.concurrent.CancellationException;
import androidx.lifecycle.AndroidViewModel;
import kotlinx.coroutines.Job;
import kotlin.enums.EnumEntries;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of many actions picked by kind against the receiver passed to the super constructor.
 * Each kind casts the receiver to its own type, so a kind paired with the wrong receiver throws
 * ClassCastException.
 */
public final class ViewerCommand extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public ViewerCommand(int bitmask, Object target, Class clazz, String name, String descriptor, int forceTypeCast, byte kind) {
        super(bitmask, target, clazz, name, descriptor, forceTypeCast);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        boolean result = false;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (kind) {
            case 4: {
                ImportService service = (ImportService) target;
                // True once the service is cancelled or the import log's stop flag is set.
                return service.cancelled.get() || ((AtomicBoolean) ImportService.importStore.state).get();
            }
            case 17: {
                Job job = ((LibraryTreeViewModel) target).importJob;
                // The job may be null when no import was started.
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                ImportLog importState = ImportService.importStore;
                AppHelper.resetImportState();
                ((AtomicBoolean) ImportService.importStore.state).set(true);
                return unit;
            }
        }
        throw new IllegalStateException("kind " + kind);
    }
}
