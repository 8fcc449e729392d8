/*
 * Runs three coroutine bodies, chosen by the inherited kind field, over the subject and argument
 * fields. invoke first asks create for a fresh instance that carries the same subject and
 * argument, then runs invokeSuspend on it with Unit. Kind 0 loads the annotations for a manifest's
 * tile. Kind 3 swaps a new launched job into a JobSlot. Every other kind reports a drag's target
 * value.
 */
package unnamed;

// Kinds (and helpers) of MapCoroutine that nothing constructs or calls; they wait here.

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapCoroutine extends CodedTask implements Function2 {
    /**
     * Each call runs on a new instance from create, so this instance's fields are never changed by
     * a run. Kinds 0 and 3 return whatever their body returns, while any other kind discards the
     * body's result and returns Unit.
     */
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            default:
                ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * For kind 3 the scope passed in is stored in subject, and invokeSuspend later reads it back
     * as the CoroutineScope to launch in. Any kind other than 0 or 3 is rebuilt as kind 11.
     */
    public final Continuation create(Continuation continuation, Object scope) {
        switch (this.kind) {
            case 0:
                return new MapCoroutine((TileImporter) this.subject, (TileManifest) this.argument, continuation, (byte) 0);
            case 3: {
                JobSlot slot = (JobSlot) this.argument;
                MapCoroutine coroutine = new MapCoroutine(slot, continuation, (byte) 3);
                coroutine.subject = scope;
                return coroutine;
            }
            default:
                return new MapCoroutine((DragAnchorState) this.subject, (Function1) this.argument, continuation, (byte) 11);
        }
    }

    public final Object invokeSuspend(Object result) {
            switch (this.kind) {
                case 0: {
                    // A failure carried in result is rethrown here before any work is done.
                    ResultUtil.throwOnFailure(result);
                    CacheDirs cacheDirs = CacheDirs.INSTANCE;
                    // The directory comes from the importer's application and the manifest's
                    // tileId. A null list is replaced by ColorSet.empty, so this case never
                    // returns null.
                    List list = ComposeUtils2.loadAnnotations(CacheDirs.tileDir(((TileImporter) this.subject).application, ((TileManifest) this.argument).tileId));
                    if (list != null) {
                        return list;
                    }
                    return ColorSet.empty;
                }
                case 3: {
                    ResultUtil.throwOnFailure(result);
                    // This is the scope that create stored in subject.
                    CoroutineScope coroutineScope = (CoroutineScope) this.subject;
                    JobSlot slot = (JobSlot) this.argument;
                    // The old callback is taken out first and handed to the new job. The
                    // compareAndSet stores the new job only if the slot is still empty, and its
                    // Boolean outcome is the result.
                    DisposeCallback callback = (DisposeCallback) slot.current.getAndSet(null);
                    return slot.current.compareAndSet(null, CollectionsKt.launch(coroutineScope, null, new SlotCoroutine(callback, slot, null, (byte) 2), 3));
                }
                default: {
                    ResultUtil.throwOnFailure(result);
                    DragAnchorState dragState = (DragAnchorState) this.subject;
                    // The target value is reported only while the drag has not settled.
                    if (((StateCell) dragState.controller.status).getValue() != DragStatus.Settled) {
                        ((Function1) this.argument).invoke(dragState.targetValue());
                    }
                    // Unit is returned whether or not the callback ran.
                    return Unit.INSTANCE;
                }
            }
    }

}
