package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Face verification, done by the face SDK registered through the service loader.
 */
@ServiceInterface
public interface FaceVerifyServiceProvider {

    void verify(Request request, Callback callback);

    interface Callback {
        void onResult(Result result);
    }

    /**
     * Built only through its Builder; fields left unset stay 0 and null.
     */
    final class Request {
        private final int bizCode;
        private final String faceSession;

        private Request(Builder b) {
            bizCode = b.bizCode;
            faceSession = b.faceSession;
        }

        public int getBizCode() {
            return bizCode;
        }

        public String getFaceSession() {
            return faceSession;
        }

        /**
         * Setters can be called in any order. build copies the current values, so the builder can
         * be reused.
         */
        public static final class Builder {
            private int bizCode;
            private String faceSession;

            public Builder bizCode(int bizCode) {
                this.bizCode = bizCode;
                return this;
            }

            public Builder faceSession(String faceSession) {
                this.faceSession = faceSession;
                return this;
            }

            public Request build() {
                return new Request(this);
            }
        }
    }

    /**
     * Carries only success or failure; a missing provider gives false.
     */
    final class Result {
        private final boolean success;

        public Result(boolean success) {
            this.success = success;
        }

        public boolean getSuccess() {
            return success;
        }
    }
}
