/*
 * At process start, after the Application's own setup, passes this application in a ContextHolder
 * to a PreloadTask thread named startup-preload and starts it, so that work runs off the main
 * thread.
 */
package fr.drarotor.offlinemaptiles.app;

import android.app.Application;

import java.lang.invoke.VarHandle;

import unnamed.ContextHolder;
import unnamed.PreloadTask;

public final class OfflineMapTilesApp
extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        ContextHolder contextHolder = new ContextHolder((byte)3);
        contextHolder.target = this;
        VarHandle.storeStoreFence();
        Thread thread = new PreloadTask(contextHolder);
        thread.setName("startup-preload");
        thread.start();
    }
}
