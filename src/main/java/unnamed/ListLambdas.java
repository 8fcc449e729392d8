package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.activity.compose.ManagedActivityResultLauncher;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several closures chosen by kind. Each kind reads its own inputs from captured0 to
 * captured3, and these must be set before invoke is called.
 */
public final class ListLambdas implements Function1 {
    public final byte kind;
    public Object captured0;
    public Object captured1;
    public Object captured2;
    public Object captured3;

    public ListLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1 -> {
                // Starts as the empty list. Kind 1 replaces it only when there are two or more items.
                List fallbackItems = CollectionsKt.emptyList();
                List items = (List) this.captured1;
                AnnotationFilter viewModel = (AnnotationFilter) this.captured2;
                Function1 onItemClick = (Function1) this.captured0;
                Function1 onSeeAll = (Function1) this.captured3;
                LazyListScope scope = (LazyListScope) p0;
                Function3 header = AnnotationListParts.todayChip(viewModel, onItemClick);
                // The header item is always added, even when the row below turns out empty.
                scope.item("today", null, header);
                // fewer than two items are not shown as a row
                if (items.size() >= 2) {
                    fallbackItems = items;
                }
                // Is 0 when fewer than two items were passed, so the interval adds no items.
                int totalCount = fallbackItems.size();
                List typeItems = fallbackItems;
                Function1 keyLambda = index -> typeItems.get((Integer) index);
                Function1 typeLambda = index -> null;
                Function4 content = AnnotationListParts.typeChip(typeItems, viewModel, onItemClick);
                scope.items(totalCount, keyLambda, typeLambda, content);
                return unit;
            }
            case 4 -> {
                LibraryTreeViewModel viewModel = (LibraryTreeViewModel) this.captured1;
                ViewerPreferences importLauncher = (ViewerPreferences) this.captured2;
                Context snackbarState = (Context) this.captured0;
                ManagedActivityResultLauncher coroutineScope = (ManagedActivityResultLauncher) this.captured3;
                Uri uri = (Uri) p0;
                ContinuationTask importCallback = new ContinuationTask((byte) 5);
                importCallback.owner = importLauncher;
                importCallback.input = snackbarState;
                importCallback.continuation = coroutineScope;
                VarHandle.storeStoreFence();

                Application appContext = viewModel.application;
                ImportLog importState = ImportService.importStore;
                // Errors from an earlier import are cleared before the new job starts.
                AppHelper.clearImportError();
                // The job is kept on the view model, where a later import replaces the reference.
                viewModel.importJob = CoroutineUtil.launch(ViewModels.scopeOf(viewModel), null,
                        new MapImportCoroutine(appContext, viewModel, importCallback, uri), 3);
                return unit;
            }
        }
        return unit;
    }
}
