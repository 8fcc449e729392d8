package fr.drarotor.offlinemaptiles.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import fr.drarotor.offlinemaptiles.R;
import unnamed.ActivityCallbacks;
import unnamed.ActivityListener;
import unnamed.ActivityProvider;
import unnamed.AnimationBounds;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ClassKey;
import unnamed.ClassRef;
import unnamed.ColorScheme2;
import unnamed.ComposeSetter;
import unnamed.ComposeView;
import unnamed.ConfigValue;
import unnamed.ContentLambda3;
import unnamed.ContentLayout;
import unnamed.ContextHolder;
import unnamed.ContextRegistry;
import unnamed.DefaultSettings;
import unnamed.DelayedTask;
import unnamed.ItemLabelParams;
import unnamed.LayoutUtils;
import unnamed.LayoutUtils2;
import unnamed.LazyHolder;
import unnamed.LibraryTreeViewModel;
import unnamed.MutableState;
import unnamed.ObserverAdapter;
import unnamed.ResourceUtil;
import unnamed.ResultStateProvider;
import unnamed.SavedStateBundle;
import unnamed.StateRegistry;
import unnamed.SymbolCatalog;
import unnamed.ThemeConfig;
import unnamed.TileFactory;
import unnamed.UiHelpers;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;
import unnamed.ViewerHost;
import unnamed.ViewerPreferences;

/**
 * Hosts the whole UI in one ComposeView. It hands VIEW deep links and volume keys to that UI.
 */
public final class MainActivity
extends BaseActivity
{
    public final ViewModelLazy firstViewModelDelegate;
    public final ViewModelLazy secondViewModelDelegate;
    /**
     * Null until a VIEW intent brings a URI. It is kept as observable state so that both onCreate
     * and onNewIntent can pass a link to the UI.
     */
    public final MutableState pendingDeepLink;

    public MainActivity() {
        ActivityCallbacks activityCallbacks = new ActivityCallbacks(this, true);
        this.callbacks = activityCallbacks;
        ContextRegistry contextRegistry = new ContextRegistry();
        CopyOnWriteArraySet contextListeners = new CopyOnWriteArraySet();
        contextRegistry.listeners = contextListeners;
        // Each storeStoreFence keeps the field writes on a new helper ordered before that helper
        // is stored or passed on. A thread that reaches it through the published reference then
        // sees its fields set.
        VarHandle.storeStoreFence();
        this.contextRegistry = contextRegistry;
        StateRegistry stateRegistry = new StateRegistry((byte)20);
        stateRegistry.items = new CopyOnWriteArrayList();
        VarHandle.storeStoreFence();
        this.stateRegistry = stateRegistry;
        ContextHolder contextHolder = new ContextHolder((byte)12);
        contextHolder.target = this;
        VarHandle.storeStoreFence();
        ViewerHost viewerHost = new ViewerHost();
        viewerHost.owner = this;
        viewerHost.callback = contextHolder;
        viewerHost.catalog = new SymbolCatalog((byte)10);
        viewerHost.settings = new DefaultSettings();
        viewerHost.enabled = true;
        VarHandle.storeStoreFence();
        AnimationBounds bounds = new AnimationBounds((byte)1);
        bounds.host = viewerHost;
        AnimationBounds innerBounds = new AnimationBounds((byte)0);
        innerBounds.host = viewerHost;
        VarHandle.storeStoreFence();
        bounds.inner = innerBounds;
        VarHandle.storeStoreFence();
        this.animationBounds = bounds;
        DelayedTask delayedTask = new DelayedTask();
        delayedTask.activity = this;
        // Measured on the uptime clock, 10000 ms after construction. For example, an uptime of
        // 5000 gives a deadline of 15000.
        delayedTask.deadline = SystemClock.uptimeMillis() + 10000L;
        VarHandle.storeStoreFence();
        this.delayedTask = delayedTask;
        ActivityProvider provider = new ActivityProvider((byte)0);
        provider.activity = this;
        VarHandle.storeStoreFence();
        this.lazyHolder = new LazyHolder(provider);
        SavedStateBundle savedStateBundle = new SavedStateBundle();
        savedStateBundle.activity = this;
        savedStateBundle.keysByCode = new LinkedHashMap();
        savedStateBundle.codesByKey = new LinkedHashMap();
        savedStateBundle.callbacksByKey = new LinkedHashMap();
        savedStateBundle.launchedKeys = new ArrayList();
        savedStateBundle.parsedResults = new LinkedHashMap();
        savedStateBundle.pendingResults = new LinkedHashMap();
        savedStateBundle.savedBundle = new Bundle();
        VarHandle.storeStoreFence();
        this.savedStateBundle = savedStateBundle;
        this.listeners1 = new CopyOnWriteArrayList();
        this.listeners2 = new CopyOnWriteArrayList();
        this.listeners3 = new CopyOnWriteArrayList();
        this.listeners4 = new CopyOnWriteArrayList();
        this.listeners5 = new CopyOnWriteArrayList();
        this.listeners6 = new CopyOnWriteArrayList();
        this.listeners7 = new CopyOnWriteArrayList();
        ActivityProvider provider2 = new ActivityProvider((byte)2);
        provider2.activity = this;
        VarHandle.storeStoreFence();
        this.lazyHolder2 = new LazyHolder(provider2);
        ObserverAdapter firstObserver = new ObserverAdapter((byte)0);
        firstObserver.activity = this;
        VarHandle.storeStoreFence();
        // These observers are added before attach() and the saved-state setup below, so they are
        // already registered when those steps run.
        activityCallbacks.addObserver(firstObserver);
        ObserverAdapter secondObserver = new ObserverAdapter((byte)1);
        secondObserver.activity = this;
        VarHandle.storeStoreFence();
        activityCallbacks.addObserver(secondObserver);
        ActivityListener activityListener = new ActivityListener((byte)1);
        activityListener.activity = this;
        VarHandle.storeStoreFence();
        activityCallbacks.addObserver(activityListener);
        viewerHost.attach();
        UiHelpers.enableSavedStateHandles2(this);
        ResultStateProvider resultProvider = new ResultStateProvider((byte)0);
        resultProvider.activity = this;
        VarHandle.storeStoreFence();
        innerBounds.registerProvider("android:support:activity-result", resultProvider);
        BackPressedCallback backPressedCallback = new BackPressedCallback();
        backPressedCallback.activity = this;
        VarHandle.storeStoreFence();
        // Notify at once if a context is already available, then keep listening.
        BaseActivity availableContext = contextRegistry.context;
        if (availableContext != null) {
            backPressedCallback.onContextAvailable(availableContext);
        }
        contextListeners.add(backPressedCallback);
        ActivityProvider provider3 = new ActivityProvider((byte)3);
        provider3.activity = this;
        VarHandle.storeStoreFence();
        this.lazyHolder3 = new LazyHolder(provider3);
        ActivityProvider provider4 = new ActivityProvider((byte)4);
        provider4.activity = this;
        VarHandle.storeStoreFence();
        this.lazyHolder4 = new LazyHolder(provider4);
        ViewModelFactory libraryFactory = new ViewModelFactory((byte)0);
        libraryFactory.activity = this;
        VarHandle.storeStoreFence();
        ClassKey classRef = ClassRef.of(LibraryTreeViewModel.class);
        ViewModelFactory libraryStore = new ViewModelFactory((byte)1);
        libraryStore.activity = this;
        VarHandle.storeStoreFence();
        ViewModelFactory libraryExtras = new ViewModelFactory((byte)2);
        libraryExtras.activity = this;
        VarHandle.storeStoreFence();
        // ViewModelLazy takes its arguments as (class, store, factory, extras). The lambdas are
        // built in a different order, so keep each one in its slot when editing.
        this.firstViewModelDelegate = new ViewModelLazy(classRef, libraryStore, libraryFactory, libraryExtras);
        ViewModelFactory preferencesFactory = new ViewModelFactory((byte)3);
        preferencesFactory.activity = this;
        VarHandle.storeStoreFence();
        ClassKey classRef2 = ClassRef.of(ViewerPreferences.class);
        ViewModelFactory preferencesStore = new ViewModelFactory((byte)4);
        preferencesStore.activity = this;
        VarHandle.storeStoreFence();
        ViewModelFactory preferencesExtras = new ViewModelFactory((byte)5);
        preferencesExtras.activity = this;
        VarHandle.storeStoreFence();
        this.secondViewModelDelegate = new ViewModelLazy(classRef2, preferencesStore, preferencesFactory, preferencesExtras);
        // Starts empty. The value is set only from onCreate on a fresh start or from onNewIntent.
        this.pendingDeepLink = LayoutUtils.mutableStateOf(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeConfig statusBarConfig = new ThemeConfig();
        statusBarConfig.lightColor = 0;
        statusBarConfig.darkColor = 0;
        statusBarConfig.darkModeCheck = new ConfigValue((byte)15);
        VarHandle.storeStoreFence();
        ThemeConfig navigationBarConfig = new ThemeConfig();
        navigationBarConfig.lightColor = -419430401;
        navigationBarConfig.darkColor = -2145707237;
        navigationBarConfig.darkModeCheck = new ConfigValue((byte)15);
        VarHandle.storeStoreFence();
        ResourceUtil.applyTheme(this, statusBarConfig, navigationBarConfig);
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After recreation the launch intent's link is not applied again,
        // and whatever link was pending stays as it was.
        if (savedInstanceState == null) {
            // Only a VIEW intent carries a deep link to open.
            Intent intent = this.getIntent();
            Uri data;
            if (intent != null) {
                // Any other action counts as no intent, so its data is ignored and the pending
                // link becomes null.
                if (!"android.intent.action.VIEW".equals(intent.getAction())) {
                    intent = null;
                }
                data = intent != null ? intent.getData() : null;
            } else {
                data = null;
            }
            this.pendingDeepLink.setValue(data);
        }
        ItemLabelParams itemLabelParams = new ItemLabelParams((byte)19);
        itemLabelParams.activity = this;
        VarHandle.storeStoreFence();
        ColorScheme2 content = new ColorScheme2(-1474702114, true, itemLabelParams);
        View child = ((ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing = child instanceof ComposeView ? (ComposeView)child : null;
        // If a ComposeView is already the first content child, only its content is replaced. The
        // method returns, so no second view is added and the owner tags are not touched.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.compositionState = LayoutUtils.mutableStateOf(null);
        VarHandle.storeStoreFence();
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Register this activity as the view tree owners where none is set yet.
        View decorView = this.getWindow().getDecorView();
        // Owner tags are set before setContentView attaches the view, so they are present when it
        // is attached. Tags already set by someone else are kept.
        if (TileFactory.tagOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ComposeSetter.tagOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (LayoutUtils2.tagOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        this.setContentView(composeView, ContentLayout.layoutParams);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean volumeUp;
        // 24 is volume up and 25 is volume down. Any other key goes straight to the default
        // handling.
        if (keyCode != 24) {
            if (keyCode != 25) {
                return super.onKeyDown(keyCode, event);
            }
            volumeUp = false;
        } else {
            volumeUp = true;
        }
        // Volume keys go to the registered handler first, if there is one.
        ContentLambda3 handler = LayoutUtils.sharedState;
        // The handler gets (volumeUp, isRepeat), where isRepeat is true while the key is held. A
        // true result consumes the event; false, or no handler at all, falls back to the default.
        return handler != null && (Boolean)handler.invoke(volumeUp, event.getRepeatCount() > 0) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume key-ups are consumed whenever a handler is registered, even if the handler
        // declined the matching key-down.
        return (keyCode == 24 || keyCode == 25) && LayoutUtils.sharedState != null || super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = null;
        if (!"android.intent.action.VIEW".equals(intent.getAction())) {
            intent = null;
        }
        if (intent != null) {
            uri = intent.getData();
        }
        // Only non-null VIEW data replaces the pending link. Other intents leave any link not yet
        // consumed in place.
        if (uri != null) {
            this.pendingDeepLink.setValue(uri);
        }
    }
}
