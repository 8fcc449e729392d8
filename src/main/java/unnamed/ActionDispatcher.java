/*
 * Turns a parameterless callback into one call of sink with a fixed constant and always returns
 * Unit, so a prebuilt instance can be passed wherever a no-argument function is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * kind fixes which constant the sink receives: an import conflict's answer (2-5) or an export's kind
 * (6, 7, 10, 11). Its other kinds wait in ActionDispatcher.rest.java.
 */
public final class ActionDispatcher implements Function0 {
    public final byte kind;
    public Function1 sink;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // A kind with no case here, such as 0 or 13, leaves sink uncalled; for kind 5 sink
        // receives ImportConflict.REPLACE, and sink must be assigned before any listed kind runs.
        switch (kind) {
            case 2:
                sink.invoke(ImportConflict.MERGE);
                break;
            case 3:
                sink.invoke(ImportConflict.KEEP_BOTH);
                break;
            case 4:
                sink.invoke(ImportConflict.SKIP);
                break;
            case 5:
                sink.invoke(ImportConflict.REPLACE);
                break;
            case 6:
                sink.invoke(ExportKind.MAP);
                break;
            case 7:
                sink.invoke(ExportKind.REPORT);
                break;
            case 10:
                sink.invoke(ExportKind.PDF);
                break;
            case 11:
                sink.invoke(ExportKind.ANNOTATIONS);
                break;
        }
        return Unit.INSTANCE;
    }
}
