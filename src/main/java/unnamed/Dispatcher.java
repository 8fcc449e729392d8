package unnamed;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Merged one-argument lambdas, picked by kind. */
public final class Dispatcher implements Function1 {
    public final byte kind;
    public byte[] bytes;
    public ImportService service;
    public Object callback;

    public Dispatcher(byte kind) {
        this.kind = kind;
    }

    public final void dispatch(Object event) {
        invoke(event);
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 21:
                // One line of the failed edit batch: the failing command is marked.
                return (this.callback == arg ? " > " : "   ") + arg;
            case 26:
                // Writes the encoded image into the PDF stream.
                try {
                    ((OutputStream) arg).write(this.bytes);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return Unit.INSTANCE;
            default:
                // Collects the events of the running import; ImportTask puts them into its result.
                this.service.listeners.add(arg);
                return Unit.INSTANCE;
        }
    }
}
