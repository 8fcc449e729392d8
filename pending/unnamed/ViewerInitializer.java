package unnamed;

import android.content.Context;

public final class ViewerInitializer implements ActionLambda {
    public Context appContext;

    public Context applicationContext;

    public String key;

    public MutableStateHolder resultState;

    public MutableIntStateImpl startFlow;

    public MutableIntStateImpl endFlow;

    public MutableStateHolder progressState;

    public MutableStateHolder flagState;

    public TileLayer primaryLayer;

    public MutableStateHolder loadingState;

    public TileLayer secondaryLayer;

    public TileManifest manifest;

    public MutableStateHolder pageState;

    public rz scope;

    public SuspendingLoader loader;

    @Override
    public final Object invoke(Object obj) {
        MutableStateHolder mutableStateHolder = this.resultState;
        MutableStateHolder mutableStateHolder2 = this.loadingState;
        TileLayer primary = this.primaryLayer;
        TileLayer secondary = this.secondaryLayer;
        TileManifest tileManifest = this.manifest;
        MutableStateHolder mutableStateHolder3 = this.pageState;
        Context context = this.appContext;
        Context context2 = this.applicationContext;
        String str = this.key;
        MutableIntStateImpl mutableIntState = this.startFlow;
        MutableIntStateImpl mutableIntState2 = this.endFlow;
        rz coroutineScope = this.scope;
        MutableStateHolder mutableStateHolder4 = this.progressState;
        SuspendingLoader suspendingLambda = this.loader;
        MutableStateHolder mutableStateHolder5 = this.flagState;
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
        return um2.a;
    }
}
