/*
 * Builds the activity's base state in the constructor and its content in onCreate. The constructor
 * fills the inherited zk fields with listener lists, registries and kj1 holders, registers three
 * observers on the ki0, and then calls registryImpl.a(). It ends by building the MainViewModel
 * holder. onCreate applies two bar styles before super.onCreate and runs MapRepository's one-time
 * setup under a lock. It then either reuses an existing jm content view or creates one, tagging
 * the decor view with owners first.
 */
package fr.drarotor.offlinemaptiles;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.al;
import unnamed.AppContent;
import unnamed.c91;
import unnamed.cx;
import unnamed.d81;
import unnamed.dg1;
import unnamed.fl;
import unnamed.gc;
import unnamed.io;
import unnamed.jh1;
import unnamed.jm;
import unnamed.jq0;
import unnamed.ka0;
import unnamed.kd;
import unnamed.ki0;
import unnamed.kj1;
import unnamed.lj1;
import unnamed.lt1;
import unnamed.MainViewModel;
import unnamed.MapRepository;
import unnamed.mq1;
import unnamed.nh1;
import unnamed.p41;
import unnamed.pp;
import unnamed.qi;
import unnamed.qk;
import unnamed.qp;
import unnamed.s41;
import unnamed.sk;
import unnamed.tk;
import unnamed.uk;
import unnamed.ViewModelLazyProducer;
import unnamed.wk;
import unnamed.yk;
import unnamed.z41;
import unnamed.zk;

public final class MainActivity extends zk {
    public static final int initialState;

    /**
     * Holds the kd built at the end of the constructor from the MainViewModel class and three
     * ViewModelLazyProducer instances with modes 0, 1 and 2, each bound to this activity.
     */
    public final kd navigationHost;

    static {
        initialState = 0;
    }

    public MainActivity() {
        // The ki0 is created first because all three observers are added to it before
        // registryImpl.a() runs.
        ki0 lifecycle = new ki0(this, true);
        this.d = lifecycle;
        io contextHelper = new io();
        // The set is also kept in a local so that contextAvailableListener can be added to it near
        // the end of the constructor.
        CopyOnWriteArraySet listeners = contextHelper.a = new CopyOnWriteArraySet<>();
        VarHandle.storeStoreFence();
        e = contextHelper;
        lt1 callbackHolder = new lt1(17);
        callbackHolder.e = new CopyOnWriteArrayList<>();
        new HashMap<>();
        VarHandle.storeStoreFence();
        f = callbackHolder;
        s41 stateCallback = new s41(4);
        stateCallback.e = this;
        VarHandle.storeStoreFence();
        // registryImpl gets this activity, stateCallback, and fresh nh1 and jq0 objects, with h
        // set to true; both ka0 objects below point at it through d.
        d81 registryImpl = new d81();
        registryImpl.a = this;
        registryImpl.b = stateCallback;
        registryImpl.c = new nh1(4);
        registryImpl.d = new jq0();
        registryImpl.h = true;
        VarHandle.storeStoreFence();
        ka0 stateController = new ka0();
        stateController.d = registryImpl;
        ka0 stateRegistry = new ka0();
        stateRegistry.d = registryImpl;
        VarHandle.storeStoreFence();
        // stateController reaches stateRegistry through e; stateRegistry is also where the
        // activity-result provider is registered further down.
        stateController.e = stateRegistry;
        VarHandle.storeStoreFence();
        g = stateController;
        wk fullyDrawnExecutor = new wk();
        fullyDrawnExecutor.g = this;
        // d is an uptime deadline 10000 ms after construction; for example, an activity built at
        // uptime 5000 gets 15000.
        fullyDrawnExecutor.d = SystemClock.uptimeMillis() + 10000L;
        VarHandle.storeStoreFence();
        i = fullyDrawnExecutor;
        qk firstLazyInitializer = new qk(0);
        firstLazyInitializer.e = this;
        VarHandle.storeStoreFence();
        j = new kj1(firstLazyInitializer);
        new AtomicInteger();
        yk resultRegistry = new yk();
        resultRegistry.h = this;
        resultRegistry.a = new LinkedHashMap<>();
        resultRegistry.b = new LinkedHashMap<>();
        resultRegistry.c = new LinkedHashMap<>();
        resultRegistry.d = new ArrayList<>();
        resultRegistry.e = new LinkedHashMap<>();
        resultRegistry.f = new LinkedHashMap<>();
        resultRegistry.g = new Bundle();
        VarHandle.storeStoreFence();
        k = resultRegistry;
        // These are separate copy-on-write lists, so each can be iterated while entries are added
        // or removed.
        l = new CopyOnWriteArrayList<>();
        m = new CopyOnWriteArrayList<>();
        n = new CopyOnWriteArrayList<>();
        o = new CopyOnWriteArrayList<>();
        this.p = new CopyOnWriteArrayList<>();
        q = new CopyOnWriteArrayList<>();
        r = new CopyOnWriteArrayList<>();
        // The kj1 holders j, u, v and w wrap qk modes 0, 2, 3 and 4 respectively, each bound to
        // this activity.
        qk secondLazyInitializer = new qk(2);
        secondLazyInitializer.e = this;
        VarHandle.storeStoreFence();
        u = new kj1(secondLazyInitializer);
        sk firstObserver = new sk(0);
        firstObserver.e = this;
        VarHandle.storeStoreFence();
        // Observers are added in the order sk(0), sk(1), p41(1).
        lifecycle.a(firstObserver);
        sk secondObserver = new sk(1);
        secondObserver.e = this;
        VarHandle.storeStoreFence();
        lifecycle.a(secondObserver);
        p41 thirdObserver = new p41(1);
        thirdObserver.e = this;
        VarHandle.storeStoreFence();
        lifecycle.a(thirdObserver);
        // This runs only after all three observers are registered, and before the provider is
        // added under "android:support:activity-result".
        registryImpl.a();
        mq1.x(this);
        tk savedStateProvider = new tk(0);
        savedStateProvider.b = this;
        VarHandle.storeStoreFence();
        stateRegistry.A("android:support:activity-result", savedStateProvider);
        uk contextAvailableListener = new uk();
        contextAvailableListener.a = this;
        VarHandle.storeStoreFence();
        zk attachedActivity = contextHelper.b;
        // If contextHelper already holds an activity in b, the listener is called at once; it is
        // added to the set either way.
        if (attachedActivity != null) {
            contextAvailableListener.a(attachedActivity);
        }
        listeners.add(contextAvailableListener);
        qk thirdLazyInitializer = new qk(3);
        thirdLazyInitializer.e = this;
        VarHandle.storeStoreFence();
        v = new kj1(thirdLazyInitializer);
        qk fourthLazyInitializer = new qk(4);
        fourthLazyInitializer.e = this;
        VarHandle.storeStoreFence();
        w = new kj1(fourthLazyInitializer);
        ViewModelLazyProducer factoryProducer = new ViewModelLazyProducer(0);
        factoryProducer.activity = this;
        VarHandle.storeStoreFence();
        qi viewModelClass = z41.a(MainViewModel.class);
        ViewModelLazyProducer storeProducer = new ViewModelLazyProducer(1);
        storeProducer.activity = this;
        VarHandle.storeStoreFence();
        ViewModelLazyProducer extrasProducer = new ViewModelLazyProducer(2);
        extrasProducer.activity = this;
        VarHandle.storeStoreFence();
        kd viewModelLazy = new kd(0);
        viewModelLazy.d = viewModelClass;
        viewModelLazy.e = storeProducer;
        viewModelLazy.f = factoryProducer;
        viewModelLazy.g = extrasProducer;
        VarHandle.storeStoreFence();
        navigationHost = viewModelLazy;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int defaultScrim = cx.a;
        c91 statusDarkModeDetector = new c91(11);
        // The status bar style uses 0 for both scrims, while the navigation bar uses cx.a and
        // cx.b; each style gets its own c91(11).
        lj1 statusBarStyle = new lj1();
        statusBarStyle.a = 0;
        statusBarStyle.b = 0;
        statusBarStyle.c = statusDarkModeDetector;
        VarHandle.storeStoreFence();
        int lightScrim = cx.a;
        int darkScrim = cx.b;
        c91 navigationDarkModeDetector = new c91(11);
        lj1 navigationBarStyle = new lj1();
        navigationBarStyle.a = lightScrim;
        navigationBarStyle.b = darkScrim;
        navigationBarStyle.c = navigationDarkModeDetector;
        VarHandle.storeStoreFence();
        // Both styles are applied before super.onCreate runs.
        cx.a(this, statusBarStyle, navigationBarStyle);
        super.onCreate(savedInstanceState);
        MapRepository settings = MapRepository.INSTANCE;
        Context context = this.getApplicationContext();
        // One-time initialization; drops read permissions still held on previously picked documents
        synchronized(settings) {
            // The flag is checked and set while holding the MapRepository.INSTANCE lock. A later
            // activity in the same process therefore skips both initialize and the permission
            // release.
            if (!MapRepository.initialized) {
                MapRepository.initialized = true;
                MapRepository.initialize(context);
                ContentResolver resolver = context.getContentResolver();
                List<UriPermission> permissions = resolver.getPersistedUriPermissions();

                for(UriPermission permission : permissions) {
                    try {
                        // Each release has its own try block, so one failing URI does not stop the
                        // rest; the error is handed to pp.q.
                        resolver.releasePersistableUriPermission(permission.getUri(), 1);
                    } catch (Throwable error) {
                        pp.q(error);
                    }
                }

            }
        }
        AppContent content = new AppContent(18);
        content.activity = this;
        VarHandle.storeStoreFence();
        // The content object carries this activity in its activity field before it is wrapped in
        // fl.
        fl composableContent = new fl(-1646711759, true, content);

        ViewGroup.LayoutParams layoutParams = al.a;
        // Only the first child of android.R.id.content is checked. If it is a jm, it is reused
        // with the new content instead of a second view being added.
        View existingComposeView = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        jm composeView;
        if (existingComposeView instanceof jm) {
            composeView = (jm) existingComposeView;
        } else {
            composeView = null;
        }

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableContent);
        } else {
            jm newComposeView = new jm(this);
            newComposeView.m = qp.H(null);
            VarHandle.storeStoreFence();
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(composableContent);

            View decorView = this.getWindow().getDecorView();

            // Each owner tag is set only when none is found on the decor view, so owners set
            // elsewhere are kept. For example, if a lifecycle owner is already present, only the
            // other two tags may be filled in.
            Object owner = jh1.c(decorView);
            if(owner == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }

            owner = dg1.f(decorView);
            if(owner == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }

            owner = gc.i(decorView);
            if(owner == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            // setContentView comes last, so the owner tags are already on the decor view when the
            // new view is attached.
            this.setContentView(newComposeView, al.a);
        }
    }

}
