package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * Asks the driver for runtime permissions. Each {@link Permission} names its checker class, which
 * shows the texts of its scene and handles the grant or the denial.
 */
public interface PermissionServiceProvider {
    void requestPermission(FragmentActivity activity, Permission permission, RequestCallback callback);

    /** What is asked, in which scene, and who checks it. */
    interface Permission {
        /**
         * The permission names asked for together; PermissionTracker joins them with commas.
         */
        String[] getString();

        String getDesc();

        boolean isCompulsive();

        Class<?> getCheckerClz();

        /**
         * The request code the ask is made with.
         */
        int getRequestCode();

        int getScene();

        boolean checkOnPageStarted();
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    /**
     * These interfaces each give the Permission to ask in one of their scenes.
     */
    interface CalendarPermission {
        Permission getDefault();
    }

    interface CameraPermission {
        Permission requestedPermission();

        Permission requestedPermissionForScanCode();

        Permission requestedPermissionForFaceVerify();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface SdCardPermission {
        Permission getOnScanQrCode();

        Permission getOnH5TakePic();
    }
}
