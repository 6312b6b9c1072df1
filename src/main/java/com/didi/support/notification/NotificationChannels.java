/*
 * Sets up five notification channels on Android O and later and returns the channel ids to use
 * when building notifications. Each public getter first calls its private create method, which
 * sets the shared NotificationManager from the given Context and then registers the channel at
 * most once per process. isChannelBlocked and showNotification read that cached manager but never
 * set it, so they do nothing until some getter has run. All state is static, so every caller
 * shares the same manager and the same created flags.
 */
package com.didi.support.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.peltelin.driver.util.SystemServices;

public class NotificationChannels {

    private static final String NEW_MESSAGE_CHANNEL_ID = "notification_channel_new_message";

    private static final String BUSINESS_CHANNEL_ID = "notification_channel_business";

    private static final String FOREGROUND_SERVICE_CHANNEL_ID = "notification_channel_foreground_service";

    private static final String UPGRADE_DOWNLOAD_CHANNEL_ID = "notification_channel_upgrade_download";

    private static final String OTHER_CHANNEL_ID = "notification_channel_other";

    /**
     * Stays null until a getter runs, and stays null if the service lookup returns null; every
     * method below checks for that case.
     */
    private static NotificationManager notificationManager;

    /**
     * Each of these flags is set only after its channel has been registered, so later getter calls
     * skip the platform call. The flags last until the process ends.
     */
    private static boolean newMessageChannelCreated = false;

    private static boolean businessChannelCreated = false;

    private static boolean foregroundServiceChannelCreated = false;

    private static boolean otherChannelCreated = false;

    private static boolean upgradeDownloadChannelCreated = false;

    /**
     * The id is returned on every SDK level; below O no channel is registered.
     */
    public static String getNewMessageChannel(Context context) {
        createNewMessageChannel(context);
        return NEW_MESSAGE_CHANNEL_ID;
    }

    public static String getBusinessChannel(Context context) {
        createBusinessChannel(context);
        return BUSINESS_CHANNEL_ID;
    }

    public static String getForegroundServiceChannel(Context context) {
        createForegroundServiceChannel(context);
        return FOREGROUND_SERVICE_CHANNEL_ID;
    }

    public static String getUpgradeDownloadChannel(Context context) {
        createUpgradeDownloadChannel(context);
        return UPGRADE_DOWNLOAD_CHANNEL_ID;
    }

    public static String getOtherChannel(Context context) {
        createOtherChannel(context);
        return OTHER_CHANNEL_ID;
    }

    /**
     * Only a non-null result is kept, so a failed lookup is tried again on the next getter call.
     */
    private static void initNotificationManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SystemServices.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Returns true only when the channel exists and the user set it to IMPORTANCE_NONE. Below O,
     * before any getter has run, or for an unknown id, the result is false.
     */
    public static boolean isChannelBlocked(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel != null && notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The notification is dropped without an error if no getter has run yet, because the manager
     * is still null.
     */
    public static void showNotification(int id, Notification notification) {
        if (notificationManager != null) {
            notificationManager.notify(id, notification);
        }
    }

    private static void createNewMessageChannel(Context context) {
        initNotificationManager(context);
        // The flag is checked last, so a null manager or an old SDK leaves it false and a later
        // call can still create the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null && !newMessageChannelCreated) {
            // The channel name is read from a string resource, in the locale the given Context has
            // at the moment of creation.
            NotificationChannel channel = new NotificationChannel(NEW_MESSAGE_CHANNEL_ID
                    , context.getString(R.string.support_notification_new_message)
                    , NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            newMessageChannelCreated = true;
        }
    }

    private static void createBusinessChannel(Context context) {
        initNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null && !businessChannelCreated) {
            NotificationChannel channel = new NotificationChannel(BUSINESS_CHANNEL_ID
                    , context.getString(R.string.support_notification_business)
                    , NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            businessChannelCreated = true;
        }
    }

    private static void createForegroundServiceChannel(Context context) {
        initNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null && !foregroundServiceChannelCreated) {
            NotificationChannel channel = new NotificationChannel(FOREGROUND_SERVICE_CHANNEL_ID
                    , context.getString(R.string.support_notification_foreground_service)
                    , NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            foregroundServiceChannelCreated = true;
        }
    }

    private static void createUpgradeDownloadChannel(Context context) {
        initNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null && !upgradeDownloadChannelCreated) {
            NotificationChannel channel = new NotificationChannel(UPGRADE_DOWNLOAD_CHANNEL_ID
                    , context.getString(R.string.support_notification_upgrade_download)
                    , NotificationManager.IMPORTANCE_DEFAULT);
            // silent channel: no lights, vibration or sound
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            // After a channel is created, the platform keeps the user's choices for sound,
            // vibration and importance, so changes made here reach only fresh installs.
            notificationManager.createNotificationChannel(channel);
            upgradeDownloadChannelCreated = true;
        }
    }

    /**
     * Registered at IMPORTANCE_LOW, so notifications on this channel show without sound.
     */
    private static void createOtherChannel(Context context) {
        initNotificationManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null && !otherChannelCreated) {
            NotificationChannel channel = new NotificationChannel(OTHER_CHANNEL_ID
                    , context.getString(R.string.support_notification_other)
                    , NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            otherChannelCreated = true;
        }
    }


}
