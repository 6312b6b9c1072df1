package com.peltelin.driver.app;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.didi.sdk.business.api.AbstractApplicationLifecycleListener;
import com.didi.sdk.business.api.ApplicationLifecycleListener;
import com.didi.sdk.business.api.ApplicationLifecycleParams;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * The platform's part that Robolectric leaves out: at each start it creates the content providers
 * that the manifest declares (androidx.startup runs its initializers from one). A device starts
 * them in a new process; here the libraries' process-wide state outlives each test's app, so the
 * last start's is dropped first. As on a device, what the app posts to its main thread runs
 * before it ends: Robolectric drops the posts still queued at a test's end.
 */
@ServiceProvider(value = ApplicationLifecycleListener.class)
public class ManifestProviders extends AbstractApplicationLifecycleListener {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(ApplicationLifecycleParams params) {
        Application app = params.getApplication();
        // Dropped so androidx.startup builds a fresh instance for this app instead of keeping the
        // previous start's.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        // WorkManager's process-wide delegate is cleared for the same reason, so this start
        // initializes it again.
        WorkManagerImpl.setDelegate(null);
        Object owner = ProcessLifecycleOwner.get();
        // Zero counters with pause and stop marked as sent match a process with no started
        // activity. This start's activities then drive the owner from scratch.
        ReflectionHelpers.setField(owner, "startedCounter", 0);
        ReflectionHelpers.setField(owner, "resumedCounter", 0);
        ReflectionHelpers.setField(owner, "pauseSent", true);
        ReflectionHelpers.setField(owner, "stopSent", true);
        try {
            // Every provider the manifest declares is created and attached under its own
            // authority, as a device would at process start.
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), info.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // A declared provider that can't be found fails the start rather than being skipped.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate(ApplicationLifecycleParams params) {
        // Runs whatever the app posted to the main thread, which Robolectric would otherwise drop
        // at the test's end.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
