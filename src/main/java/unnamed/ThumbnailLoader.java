/*
 * Coroutine body that fetches a cached thumbnail for a picked document. It hashes the document's
 * uri through the view model's sha256Of and asks CacheDirs for a thumbnail of sizePx keyed by that
 * hash, returning null when sha256Of gives null. invoke creates a fresh instance bound to the
 * given continuation via create and runs it at once.
 */
package unnamed;

import android.app.Application;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ThumbnailLoader extends CodedTask implements Function2 {
    public final LibraryTreeViewModel repository;
    public final PickedDocument fileRef;
    public final Application application;
    public final int sizePx;

    public ThumbnailLoader(LibraryTreeViewModel libraryTreeViewModel, PickedDocument fileReference, Application application, int sizePx, Continuation continuation) {
        super(2, continuation);
        this.repository = libraryTreeViewModel;
        this.fileRef = fileReference;
        this.application = application;
        this.sizePx = sizePx;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThumbnailLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each run gets its own instance that carries the same document, application and size.
        return new ThumbnailLoader(this.repository, this.fileRef, this.application, this.sizePx, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption is rethrown here, before any hashing or cache access.
        ResultKt.throwOnFailure(result);
        String str = this.repository.sha256Of(this.fileRef.uri);
        if (str == null) {
            return null;
        }
        return CacheDirs.cacheThumbnail(this.application, str, this.sizePx);
    }
}
