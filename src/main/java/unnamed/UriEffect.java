package unnamed;

import android.net.Uri;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 1: a document shared to the app (VIEW/SEND) is opened like a picked one, then marked handled. */
public final class UriEffect extends SuspendBlock {
    public final Uri uri;
    public final Object document;
    public final Function1 onOpen;
    public final Function0 onHandled;
    public final byte kind;

    public UriEffect(Uri uri, Object document, Function1 onOpen, Function0 onHandled, Continuation completion, byte kind) {
        super(completion);
        this.uri = uri;
        this.document = document;
        this.onOpen = onOpen;
        this.onHandled = onHandled;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UriEffect(this.uri, this.document, this.onOpen, this.onHandled, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.uri != null) {
            this.onOpen.invoke(this.uri);
            this.onHandled.invoke();
        }
        return Unit.INSTANCE;
    }
}
