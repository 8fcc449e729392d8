package unnamed;

import android.app.Application;

/**
 * Suspend task that produces a cached thumbnail for one file.
 */
public final class ThumbnailLoader extends CodedTask implements BinaryFunction {
    public final LibraryTreeViewModel repository;
    public final FileReference fileRef;
    public final Application application;
    public final int sizePx;

    public ThumbnailLoader(LibraryTreeViewModel libraryTreeViewModel, FileReference fileReference, Application application, int sizePx, TaskContinuation continuation) {
        super(2, continuation);
        this.repository = libraryTreeViewModel;
        this.fileRef = fileReference;
        this.application = application;
        this.sizePx = sizePx;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TaskScope taskScope = (TaskScope) scope;
        // Every invoke builds a fresh instance through create, so runs share no state.
        return ((ThumbnailLoader) create((TaskContinuation) continuation, taskScope)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object scope) {
        return new ThumbnailLoader(this.repository, this.fileRef, this.application, this.sizePx, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        OverlapUtils.throwOnFailure(result);
        String str = this.repository.computeFileHash(this.fileRef.uri);
        // Without a file hash there is no cache key, so the result is null instead of a thumbnail.
        if (str == null) {
            return null;
        }
        CacheDirs cacheDirs = CacheDirs.INSTANCE;
        return CacheDirs.cacheThumbnail(this.application, str, this.sizePx);
    }
}
