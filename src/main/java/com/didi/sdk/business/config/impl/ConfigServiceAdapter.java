/*
 * Launch task that sends one config-service request when launch tasks run, ignoring the scene name
 * it receives and passing no callback, so nothing here sees the result.
 */
package com.didi.sdk.business.config.impl;

import com.didi.sdk.business.api.BusinessServiceManager;
import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.LaunchTaskProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = LaunchTaskProvider.LaunchTask.class)
public final class ConfigServiceAdapter implements LaunchTaskProvider.LaunchTask {

    @Override
    public void run(String useScene) throws Exception {
        // The cast tells the compiler which request overload a bare null argument is meant for.
        BusinessServiceManager.getInstance().getConfigService()
                .request((ConfigServiceProvider.Request.Callback) null);
    }

    /**
     * Fixed priority the launch-task runner uses to order this task among the others.
     */
    @Override
    public int getPriority() {
        return 22;
    }
}
