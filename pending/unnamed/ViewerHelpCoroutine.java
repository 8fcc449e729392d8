package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;

/**
 * Suspend block shared by three effects, selected by {@code kind}: launching the
 * two effect tasks, opening a pending uri, and showing the list help once.
 */
public final class ViewerHelpCoroutine extends CodedTask implements BitmapRenderer {
    /**
     * kind 0, 1 or any other value selects the branch in create and invokeSuspend, and it fixes
     * how primary, secondary and tertiary are cast.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public Object subject;

    /**
     * Kind 0 constructor. subject stays unset here, and create fills it with the coroutine scope.
     */
    public ViewerHelpCoroutine(EffectOwner owner, EffectInput input, EffectOutput output, Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.primary = owner;
        this.secondary = input;
        this.tertiary = output;
    }

    public ViewerHelpCoroutine(Object subject, Object primary, Object secondary, Object tertiary, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte kind = this.kind;
        Unit unit = Unit.a;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                ((ViewerHelpCoroutine) this.create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ViewerHelpCoroutine) this.create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                ((ViewerHelpCoroutine) this.create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        byte kind = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                ViewerHelpCoroutine task = new ViewerHelpCoroutine((EffectOwner) primary, (EffectInput) secondary, (EffectOutput) tertiary, completion);
                task.subject = value;
                return task;
            case 1:
                return new ViewerHelpCoroutine((Uri) this.subject, (LibraryTreeViewModel) primary, (ActionLambda) secondary, (ValueProvider) tertiary, completion, (byte) 1);
            default:
                return new ViewerHelpCoroutine((Context) this.subject, (MutableStateHolder) primary, (MutableStateHolder) secondary, (MutableStateHolder) tertiary, completion, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object tertiary = this.tertiary;
        Unit unit = Unit.a;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                OverlapUtils.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.subject;
                CoroutineStart start = CoroutineStart.DEFAULT;
                EffectOwner owner;
                // Both tasks are launched in the same scope without being awaited, so this block
                // returns at once.
                RuntimeHelpers.launch(scope, null, new PairedStateTask(owner = (EffectOwner) primary, (EffectInput) secondary, null, (byte) 0), 1);
                RuntimeHelpers.launch(scope, null, new OwnerOutputTask(owner, (EffectOutput) tertiary, null, (byte) 13), 1);
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                OverlapUtils.throwOnFailure(result);
                Uri pendingOpenUri = (Uri) this.subject;
                // A null uri does nothing. Otherwise resolveCover is cleared, then onOpen gets the
                // uri, then onOpened runs.
                if (pendingOpenUri != null) {
                    LibraryTreeViewModel viewModel = (LibraryTreeViewModel) primary;
                    ActionLambda onOpen = (ActionLambda) secondary;
                    ValueProvider onOpened = (ValueProvider) tertiary;
                    viewModel.resolveCover = null;
                    onOpen.invoke(pendingOpenUri);
                    onOpened.invoke();
                }

                return unit;
            }
            default: {
                MutableStateHolder helpVisible = (MutableStateHolder) tertiary;
                Context context = (Context) this.subject;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                OverlapUtils.throwOnFailure(result);
                ReadableState listState = (MutableStateHolder) primary;
                ColorFilterHolder filter = PaletteEffect.defaultFilter;
                List items = (List) listState.getValue();
                // Only acts in list mode and with a non-null item list.
                if (items != null && (ViewerMode) ((MutableStateHolder) secondary).getValue() instanceof ListMode) {
                    if (items.isEmpty()) {
                        // The flag is committed before the help is shown. commit() writes
                        // synchronously, so the help appears at most once per flag.
                        if (!context.getSharedPreferences("viewer_state", 0).getBoolean("list_help_seen", false)) {
                            SharedPreferences prefs = context.getSharedPreferences("viewer_state", 0);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("list_help_seen", true);
                            editor.commit();
                            helpVisible.setValue(Boolean.TRUE);
                            return unit;
                        }
                    }

                    // For a non-empty list both flags are set, so neither help shows again after
                    // this one.
                    if (!items.isEmpty()) {
                        if (!context.getSharedPreferences("viewer_state", 0).getBoolean("list_map_help_seen", false)) {
                            SharedPreferences prefs = context.getSharedPreferences("viewer_state", 0);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("list_help_seen", true);
                            editor.commit();
                            SharedPreferences mapPrefs = context.getSharedPreferences("viewer_state", 0);
                            SharedPreferences.Editor mapEditor = mapPrefs.edit();
                            mapEditor.putBoolean("list_map_help_seen", true);
                            mapEditor.commit();
                            helpVisible.setValue(Boolean.TRUE);
                        }
                    }
                }

                return unit;
            }
        }
    }
}
