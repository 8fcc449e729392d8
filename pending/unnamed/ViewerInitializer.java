package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import android.content.Context;

public final class ViewerInitializer implements Function1 {
    public Context appContext;

    public Context applicationContext;

    public String key;

    public MutableState resultState;

    public MutableIntStateImpl startFlow;

    public MutableIntStateImpl endFlow;

    public MutableState progressState;

    public MutableState flagState;

    public TileLayer primaryLayer;

    public MutableState loadingState;

    public TileLayer secondaryLayer;

    public TileManifest manifest;

    public MutableState pageState;

    public rz scope;

    public SuspendingLoader loader;

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableStateHolder = this.resultState;
        MutableState mutableStateHolder2 = this.loadingState;
        TileLayer primary = this.primaryLayer;
        TileLayer secondary = this.secondaryLayer;
        TileManifest tileManifest = this.manifest;
        MutableState mutableStateHolder3 = this.pageState;
        Context context = this.appContext;
        Context context2 = this.applicationContext;
        String str = this.key;
        MutableIntStateImpl mutableIntState = this.startFlow;
        MutableIntStateImpl mutableIntState2 = this.endFlow;
        rz coroutineScope = this.scope;
        MutableState mutableStateHolder4 = this.progressState;
        SuspendingLoader suspendingLambda = this.loader;
        MutableState mutableStateHolder5 = this.flagState;
        // The result must be a non-null LoadResult. getClass throws on null before any state is
        // touched.
        LoadResult result = (LoadResult) obj;
        result.getClass();
        // The result is stored and loading is cleared before saving. save receives the same result
        // holder, so it reads the new value.
        mutableStateHolder.setValue(result);
        mutableStateHolder2.setValue(Boolean.FALSE);
        // Saves in REPORT mode with all captured layers, states and the scope.
        DocumentSaveKt.save(primary, secondary, tileManifest, mutableStateHolder3, context, context2, str, mutableStateHolder, mutableIntState, mutableIntState2, coroutineScope, mutableStateHolder4, suspendingLambda, mutableStateHolder5, SaveMode.REPORT);
        return Unit.INSTANCE;
    }
}
