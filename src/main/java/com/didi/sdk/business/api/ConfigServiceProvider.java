package com.didi.sdk.business.api;

/**
 * The app's server-side config: tells a listener when the server room (IDC) changes.
 */
public interface ConfigServiceProvider {

    void setIdcChangeListener(Idc.ChangeListener listener);

    interface Idc {
        interface ChangeListener {
            void onIdcChanged(String idc);
        }
    }
}
