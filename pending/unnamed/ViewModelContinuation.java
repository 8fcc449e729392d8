/*
 * Continuation for LibraryTreeViewModel.loadMapInfo that keeps the resumed result, the state
 * label, and the uri and application saved across suspension.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;

public final class ViewModelContinuation extends Continuation2 {
    public Object result;
    public int label;
    public Uri uri;
    public Application application;
    public final LibraryTreeViewModel viewModel;

    public ViewModelContinuation(LibraryTreeViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object resumeWith(Object resumeResult) {
        this.result = resumeResult;
        // Setting the sign bit of label is the standard Kotlin coroutine marker that this call
        // resumes a suspended loadMapInfo instead of starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadMapInfo(null, this);
    }
}
