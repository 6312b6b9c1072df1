/*
 * Holds fixed constants for the audio recorder package: a debug switch that is off, and tag and
 * name strings, with KF_ARM_ALL built by joining KF_TAG and ARM_ALL into "kfarmAll".
 */
package com.didi.sdk.foundation.core.audiorecorder;

public final class AudioRecordConstants {
    public static final boolean IS_DEBUG = false;

    public static final String RELEASE_CHANNEL = "release";
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.core.audiorecorder";
    public static final String HH_TAG = "hh";
    public static final String KF_TAG = "kf";
    public static final String ARM_ALL = "armAll";
    public static final String KF_ARM_ALL = KF_TAG + ARM_ALL;
    public static final String KF_SUFFIX = "kf";
}
