/*
 * Shared single instance that hands its stored handler callback and a caller's
 * NotificationCallback to the push manager's register, either on the calling thread or on a lazily
 * created single-thread executor.
 */
package com.heytap.msp.push.notification;

import com.heytap.mcssdk.manager.PushManager;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushDispatcher {
    
    private Executor executor;
    private NotificationHandler.Callback callback;
    
    /**
     * Returns this so calls chain, as in getInstance().setCallback(cb).register(nc).
     */
    public PushDispatcher setCallback(NotificationHandler.Callback callback) {
        this.callback = callback;
        return this;
    }
    
    public void register(NotificationCallback callback) {
        PushManager.getInstance().register(this.callback, callback);
    }
    
    public void registerAsync(NotificationCallback callback) {
        if (executor == null) {
            // single worker thread; at most 16 pending tasks, extra ones are dropped
            executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(16),
                    new ThreadPoolExecutor.DiscardPolicy());
        }
        // The lambda reads this.callback when it runs, so a setCallback made while the task waits
        // changes what gets registered.
        executor.execute(() -> PushManager.getInstance().register(this.callback, callback));
    }
    
    /**
     * The instance is created only when getInstance first loads this holder class.
     */
    private static class Holder {
        
        private static final PushDispatcher INSTANCE = new PushDispatcher();
    }
    
    public static PushDispatcher getInstance() {
        return Holder.INSTANCE;
    }
}
