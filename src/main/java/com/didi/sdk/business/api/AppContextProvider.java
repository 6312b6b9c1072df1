package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Holds the application context for the business layer. It follows the application's life as a
 * registered lifecycle listener, so the context is set before the other listeners run.
 */
@ServiceProvider(value = ApplicationLifecycleListener.class)
public final class AppContextProvider extends AbstractApplicationLifecycleListener {
    private static volatile Application application;

    public static final AppContextProvider INSTANCE = new AppContextProvider();

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(ApplicationLifecycleParams params) {
        application = params.getApplication();
    }

    public Context getContext() {
        return application;
    }
}
