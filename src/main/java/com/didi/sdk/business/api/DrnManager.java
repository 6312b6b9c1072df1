package com.didi.sdk.business.api;

import android.app.Application;
import android.os.Build;

import com.didi.drn.DRNEngine;
import com.didi.drn.bundle.manager.BundleSDKParamsImpl;
import com.didi.drn.core.BundleManagementModuleConfig;
import com.didi.drn.core.DRNSDKConfig;
import com.didichuxing.security.safecollector.SafeCollector;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The app's DRN (React Native) pages: set up once with a {@link DrnConfig}, which starts the DRN
 * engine with its bundle manager and prewarms a React host when the main thread is idle.
 */
public final class DrnManager {
    private static final DrnManager INSTANCE = new DrnManager();

    private volatile DrnConfig config;

    public static DrnManager getInstance() {
        return INSTANCE;
    }

    public void init(DrnConfig config) {
        // Stored first, so getConfig returns this config even if a later step throws.
        this.config = config;
        Application app = config.getApp();
        DrnConfig.NetOptions net = config.getNetOptions();
        // Copied once at set-up, so the raw service data is read only here, unlike the common
        // params. Changes to this map never reach the source map.
        Map<String, Object> extra = net != null ? new HashMap<>(net.getServiceRawData().invoke()) : new HashMap<>();
        // App version, token and driver id are suppliers that are read again each time they are
        // called, so a later sign-in is seen.
        BundleManagementModuleConfig bundleConfig = new BundleManagementModuleConfig(0, app.getPackageName(),
                common(net, "app_version"), 0, common(net, "token"), SafeCollector.getAndroidId(app),
                common(net, "driver_id"), "", Build.VERSION.RELEASE, extra);
        DRNEngine.initialize(app, new DRNSDKConfig.Builder()
                .setBundleManager(new BundleSDKParamsImpl(bundleConfig))
                .build());
        // Comes after initialize, so the engine is set up before a host is prewarmed.
        DRNEngine.idleCreateDRNInstance(app);
    }

    /** The net options' common param of that key, asked for anew on each call. */
    private static Function0<String> common(DrnConfig.NetOptions net, String key) {
        // With no net options or no value for the key, the supplier gives an empty string, never
        // null.
        return () -> net == null ? "" : text(net.getNetCommonParams().invoke().get(key));
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    public DrnConfig getConfig() {
        return config;
    }
}
