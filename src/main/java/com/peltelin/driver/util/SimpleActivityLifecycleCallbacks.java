package com.peltelin.driver.util;

/**
 * The app's name for the business layer's do-nothing activity callbacks, for listeners that
 * override only the ones they need.
 */
public abstract class SimpleActivityLifecycleCallbacks
        extends com.didi.sdk.business.api.SimpleActivityLifecycleCallbacks {
}
