// Stand-in for the face SDK's verification service (a device camera check, which no registry
// serves): no face check can run here, so every request is answered "not verified", unless a
// test's own call to answerNext sets the next answer.
package com.didi.sdk.face;

import com.didi.sdk.business.api.FaceVerifyServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(FaceVerifyServiceProvider.class)
public class FaceVerifyServiceImpl implements FaceVerifyServiceProvider {
    private boolean nextSuccess;

    public void answerNext(boolean success) {
        nextSuccess = success;
    }

    @Override
    public void verify(Request request, Callback callback) {
        boolean success = nextSuccess;
        nextSuccess = false;
        if (callback != null) {
            callback.onResult(new Result(success));
        }
    }
}
