package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Starts a face verification through the registered face SDK; without one, verification fails at
 * once.
 */
public final class FaceVerifyManager {
    public static final FaceVerifyManager instance = new FaceVerifyManager();

    private FaceVerifyManager() {
    }

    public static FaceVerifyManager getInstance() {
        return instance;
    }

    public void verify(FaceVerifyServiceProvider.Request request, FaceVerifyServiceProvider.Callback callback) {
        // Looked up on each verify; the provider isn't cached here.
        FaceVerifyServiceProvider provider = ServiceLoader.load(FaceVerifyServiceProvider.class).get();
        if (provider == null) {
            if (callback != null) {
                // A missing provider reports failure through the callback instead of throwing;
                // with a null callback nothing is reported.
                callback.onResult(new FaceVerifyServiceProvider.Result(false));
            }
            return;
        }
        provider.verify(request, callback);
    }
}
