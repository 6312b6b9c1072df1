/*
 * Coordinates one screen-bright wake lock shared by several callers, each marked by a bit in
 * flags. Acquiring sets the caller's bit and retakes the lock, and the lock is freed only once
 * every bit is cleared. Separately, when the screen is off it disables the keyguard and registers
 * lifecycle callbacks. The next activity resume then re-enables the keyguard and unregisters them.
 * Everything lives in a lazily created singleton.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.didi.sdk.business.api.ApiLogger;

public final class WakeLockManager {

    /**
     * 需要亮屏时的注册标识位
     */
    public static final int FLAG_BIT_1 = 0x1;
    /**
     * Values double each step, giving 2, 4, 8 and 16, so they combine with OR without overlap.
     */
    public static final int FLAG_BIT_2 = FLAG_BIT_1 << 1;
    public static final int FLAG_BIT_4 = FLAG_BIT_1 << 2;
    public static final int FLAG_BIT_8 = FLAG_BIT_1 << 3;
    public static final int FLAG_BIT_16 = FLAG_BIT_1 << 4;
    /**
     * All 32 bits set, the int -1, so masking with it leaves flags unchanged and the release check
     * is simply flags == 0.
     */
    private static final int FLAG_ALL = 0xffffffff;							//所有

    /**
     * 当前持有亮屏的标识位集合
     */
    private int flags = 0;

    private final PowerManager.WakeLock wakeLock;

    private static WakeLockManager instance;
    private KeyguardManager.KeyguardLock keyguardLock;
    private final ActivityResumeCallbacks lifecycleCallbacks = new ActivityResumeCallbacks();

    private WakeLockManager() {
        PowerManager pm = (PowerManager) com.peltelin.driver.app.DriverApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        // Brightens the screen, wakes the device on acquire, and keeps the screen on briefly after
        // release.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE,
                "WakeLock");
    }

    public static synchronized WakeLockManager getInstance() {
        if (instance == null) {
            instance = new WakeLockManager();
        }
        return instance;
    }

    public void disableKeyguardWhenScreenOff() {
        // Does nothing while the screen is on; otherwise the keyguard stays disabled until the
        // next activity resume.
        if (isScreenOn()) {
            return;
        }
        acquireKeyguardLock();
    }

    public void acquireWakeLock(int flag) {
        ApiLogger.getInstance().printLog( "WakeLock.acquire()" + flag);
        ApiLogger.getInstance().recordLog("WakeLock.acquire()" + flag);
        // Wake locks count acquires by default. Releasing first keeps that count at one, so a
        // single later release frees the lock however often acquire ran.
        if (wakeLock.isHeld()) {
            wakeLock.release();
            ApiLogger.getInstance().printLog( "WakeLock.release.acquire");
            ApiLogger.getInstance().recordLog("WakeLock.release.acquire");
        }
        flags |= flag;
        wakeLock.acquire();
        ApiLogger.getInstance().printLog( "WakeLock.acquire()");
        ApiLogger.getInstance().recordLog("WakeLock.acquire()");

        ApiLogger.getInstance().printLog( "acquireWakeLock WakeLock.mFlags" + flags);
        ApiLogger.getInstance().recordLog("acquireWakeLock WakeLock.mFlags" + flags);

    }

    public void releaseWakeLock(int flag) {
        ApiLogger.getInstance().printLog( "WakeLock.release()" + flag);
        // Example: acquire(1) then acquire(4) gives flags 5. release(1) leaves 4 and keeps the
        // lock; release(4) leaves 0 and frees it.
        flags = flags & ~flag;
        if ((flags & FLAG_ALL) == 0 && wakeLock.isHeld()) {
            wakeLock.release();
            ApiLogger.getInstance().printLog( "WakeLock.release()");
            ApiLogger.getInstance().recordLog("WakeLock.release()");
        }

        ApiLogger.getInstance().printLog( "releaseWakeLock WakeLock.mFlags" + flags);
        ApiLogger.getInstance().recordLog("releaseWakeLock WakeLock.mFlags" + flags);
    }

    public boolean isScreenOn() {
        PowerManager pm = (PowerManager) com.peltelin.driver.app.DriverApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    private void acquireKeyguardLock() {
        // Only one keyguard lock exists at a time, so repeated calls before a resume are ignored.
        if (keyguardLock != null) {
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) com.peltelin.driver.app.DriverApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null) {
            return;
        }
        String name = Build.MANUFACTURER.toLowerCase().startsWith("moto") || Build.MANUFACTURER.toLowerCase().startsWith("samsung") ? "Charge" : "Tag For Debug";
        // Registered before disabling, so the next resume of any activity calls
        // releaseKeyguardLock.
        com.peltelin.driver.app.DriverApplication.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        keyguardLock = keyguardManager.newKeyguardLock(name);
        keyguardLock.disableKeyguard();
    }

    private void releaseKeyguardLock() {
        if (keyguardLock != null) {
            com.peltelin.driver.app.DriverApplication.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            // The field is cleared after re-enabling, so a later screen-off call can disable the
            // keyguard again.
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }

    private static class ActivityResumeCallbacks implements Application.ActivityLifecycleCallbacks {


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The first resume after disabling re-enables the keyguard, and since the callbacks
            // are unregistered there, later resumes do not reach this.
            getInstance().releaseKeyguardLock();
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
