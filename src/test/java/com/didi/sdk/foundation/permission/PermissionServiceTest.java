package com.didi.sdk.foundation.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.foundation.permission.model.CalendarPermission;
import com.didi.sdk.foundation.permission.model.CameraPermission;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionServiceTest {
    private final List<String> heard = new ArrayList<>();
    /** The newest calendar event before the test: the start or earlier tests may have made it. */
    private final Event before = lastCalendarEvent();
    private final PermissionServiceProvider.RequestCallback callback = new PermissionServiceProvider.RequestCallback() {
        @Override
        public void onGranted(PermissionServiceProvider.Permission permission) {
            heard.add("granted after " + newCalendarEvent());
        }

        @Override
        public void onDenied(PermissionServiceProvider.Permission permission) {
            heard.add("denied after " + newCalendarEvent());
        }
    };

    private static Event lastCalendarEvent() {
        List<Event> events = OmegaSDK.recentEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (Manifest.permission.WRITE_CALENDAR.equals(events.get(i).getAllAttrs().get("permission"))) {
                return events.get(i);
            }
        }
        return null;
    }

    private String newCalendarEvent() {
        Event last = lastCalendarEvent();
        return last == before ? null : last.getEventId();
    }

    private ShadowActivity.PermissionsRequest request(FragmentActivity activity) {
        PermissionServiceProvider service = ServiceLoader.load(PermissionServiceProvider.class).get();
        service.requestPermission(activity, CalendarPermission.get().getDefault(), callback);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_CALENDAR}, request.requestedPermissions);
        return request;
    }

    @Test
    public void grantIsTrackedThenTheCallbackHearsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = request(activity);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted after permission_granted"), heard);
    }

    @Test
    public void denialIsTrackedThenTheDialogLeadsToSettings() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = request(activity);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("permission_denied", newCalendarEvent());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.kf_calendar_permission_tips_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.not_open), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("denied after permission_denied"), heard);
    }

    @Test
    public void cameraRationaleShowsItsDescriptionAndOkAsksTheSystem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ServiceLoader.load(PermissionServiceProvider.class).get()
                .requestPermission(activity, CameraPermission.get().requestedPermission(), callback);
        assertEquals(List.of(), heard);

        AlertDialog desc = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.kf_camera_permission_tips_window_title), shadowOf(desc).getTitle().toString());
        desc.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(List.of(), heard);
    }

    @Test
    public void aPermissionHeldAlreadyIsGrantedWithoutAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        ServiceLoader.load(PermissionServiceProvider.class).get()
                .requestPermission(activity, CalendarPermission.get().getDefault(), callback);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of("granted after permission_granted"), heard);
    }
}
