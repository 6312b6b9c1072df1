package com.kf.universal.base.jsbridge.provider;

/**
 * Tracking that the app embedding the pay code provides.
 */
public interface TrackProvider {
}
