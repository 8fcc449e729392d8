/*
 * Hosts the app's Compose content and passes outside events into it. The constructor sets up two
 * lazily created view models and a snapshot state that holds a deep-link Uri. onCreate turns on
 * edge-to-edge drawing, records the launching VIEW link on a fresh start and installs the composed
 * content. onNewIntent later replaces the link when another VIEW intent with data arrives. Volume
 * key presses are offered to the handler in LayoutUtils.volumeKeyHandler before the default key
 * handling.
 */
package fr.drarotor.offlinemaptiles.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.lang.invoke.VarHandle;

import fr.drarotor.offlinemaptiles.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.ConfigValue;
import unnamed.ItemLabelParams;
import unnamed.LayoutUtils;
import unnamed.LibraryTreeViewModel;
import unnamed.ActivityActionProvider;
import unnamed.ViewerPreferences;

public final class MainActivity
extends ComponentActivity
{
    /**
     * Created on first read of value, not here; ViewModelLazy then calls the store, factory and
     * extras producers passed to it.
     */
    public final ViewModelLazy firstViewModelDelegate;
    public final ViewModelLazy secondViewModelDelegate;
    /**
     * Compose snapshot state, so readers inside composition are recomposed on writes; under
     * structural equality, a Uri equal to the current value is not a change.
     */
    public final MutableState pendingDeepLink;

    public MainActivity() {
        ActivityActionProvider libraryFactory = new ActivityActionProvider((byte)0);
        libraryFactory.activity = this;
        // Orders the activity field write before the provider is passed on, so any thread that
        // sees the provider also sees its activity; each fence below does the same for its object.
        VarHandle.storeStoreFence();
        KClass classRef = Reflection.getOrCreateKotlinClass(LibraryTreeViewModel.class);
        ActivityActionProvider libraryStore = new ActivityActionProvider((byte)1);
        libraryStore.activity = this;
        VarHandle.storeStoreFence();
        ActivityActionProvider libraryExtras = new ActivityActionProvider((byte)2);
        libraryExtras.activity = this;
        VarHandle.storeStoreFence();
        // Arguments follow ViewModelLazy's order: class, store producer, factory producer, extras
        // producer; the second delegate is built the same way for ViewerPreferences.
        this.firstViewModelDelegate = new ViewModelLazy(classRef, libraryStore, libraryFactory, libraryExtras);
        ActivityActionProvider preferencesFactory = new ActivityActionProvider((byte)3);
        preferencesFactory.activity = this;
        VarHandle.storeStoreFence();
        KClass classRef2 = Reflection.getOrCreateKotlinClass(ViewerPreferences.class);
        ActivityActionProvider preferencesStore = new ActivityActionProvider((byte)4);
        preferencesStore.activity = this;
        VarHandle.storeStoreFence();
        ActivityActionProvider preferencesExtras = new ActivityActionProvider((byte)5);
        preferencesExtras.activity = this;
        VarHandle.storeStoreFence();
        this.secondViewModelDelegate = new ViewModelLazy(classRef2, preferencesStore, preferencesFactory, preferencesExtras);
        this.pendingDeepLink = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The third argument of SystemBarStyle.auto decides whether dark mode is on; each bar gets
        // its own light and dark scrim pair.
        SystemBarStyle statusBarConfig = SystemBarStyle.Companion.auto(0, 0, new ConfigValue((byte)15));
        SystemBarStyle navigationBarConfig = SystemBarStyle.Companion.auto(-419430401, -2145707237, new ConfigValue((byte)15));
        EdgeToEdge.enable(this, statusBarConfig, navigationBarConfig);
        super.onCreate(savedInstanceState);
        // On recreation getIntent returns the same intent, so skipping it keeps an already read
        // link from being set again.
        if (savedInstanceState == null) {
            // Only a VIEW intent carries a deep link to open.
            Intent intent = this.getIntent();
            Uri data;
            if (intent != null) {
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
        Function2 content = ComposableLambdaKt.composableLambdaInstance(-1474702114, true, itemLabelParams);
        // If the content frame's first child is already a ComposeView, only its content is
        // replaced and no new view is added.
        View child = ((ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing = child instanceof ComposeView ? (ComposeView)child : null;
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Register this activity as the view tree owners where none is set yet.
        View decorView = this.getWindow().getDecorView();
        // These tags must be set before setContentView attaches the ComposeView, which looks up
        // its lifecycle, view model store and saved-state owners in the view tree when attached.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        this.setContentView(composeView, new ViewGroup.LayoutParams(-2, -2));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean volumeUp;
        // Key code 24 is volume up and 25 is volume down; every other key goes straight to the
        // default handling.
        if (keyCode != 24) {
            if (keyCode != 25) {
                return super.onKeyDown(keyCode, event);
            }
            volumeUp = false;
        } else {
            volumeUp = true;
        }
        // Volume keys go to the registered handler first, if there is one.
        Function2 handler = LayoutUtils.volumeKeyHandler;
        // The handler gets (volumeUp, isRepeat) and consumes the press by returning true; with no
        // handler, or a false result, the default handling runs. Example: holding volume down
        // sends events with a repeat count above 0, so the handler sees (false, true).
        return handler != null && (Boolean)handler.invoke(volumeUp, event.getRepeatCount() > 0) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // While a handler is registered, each volume key release is consumed, whatever the handler
        // returned for the press.
        return (keyCode == 24 || keyCode == 25) && LayoutUtils.volumeKeyHandler != null || super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = null;
        // Unlike onCreate, a non-VIEW intent or one without data leaves the pending link as it is
        // rather than clearing it.
        if (!"android.intent.action.VIEW".equals(intent.getAction())) {
            intent = null;
        }
        if (intent != null) {
            uri = intent.getData();
        }
        if (uri != null) {
            this.pendingDeepLink.setValue(uri);
        }
    }
}
