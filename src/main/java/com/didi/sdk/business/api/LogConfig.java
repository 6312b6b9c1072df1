package com.didi.sdk.business.api;

import android.content.Context;

/**
 * What the logger needs to know about the app: context, name, upload address and the user.
 */
public final class LogConfig {
    /**
     * All fields are final, so a built config never changes.
     */
    private final Context context;
    private final String appName;
    private final String uploadUrl;
    private final String phone;
    private final String uid;
    private final CrashMessageCreator crashMessageCreator;

    /**
     * Copies the builder's values; fields never set on the builder stay null.
     */
    private LogConfig(Builder b) {
        context = b.context;
        appName = b.appName;
        uploadUrl = b.uploadUrl;
        phone = b.phone;
        uid = b.uid;
        crashMessageCreator = b.crashMessageCreator;
    }

    public Context getContext() {
        return context;
    }

    public String getAppName() {
        return appName;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public CrashMessageCreator getCrashMessageCreator() {
        return crashMessageCreator;
    }

    /** Builds the text logged for a crash. */
    public interface CrashMessageCreator {
        /**
         * Receives the crash's throwable and returns the text to log for it.
         */
        String create(Throwable throwable);
    }

    /**
     * Every setter is optional and returns the builder for chaining; build does no checks.
     */
    public static final class Builder {
        private Context context;
        private String appName;
        private String uploadUrl;
        private String phone;
        private String uid;
        private CrashMessageCreator crashMessageCreator;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setCrashMessageCreator(CrashMessageCreator creator) {
            this.crashMessageCreator = creator;
            return this;
        }

        /**
         * Each build gives a new config; later setter calls don't change configs already built.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
