package com.didi.support.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.didi.sdk.business.api.NoticeServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationChannelsTest {

    @Test
    fun channelsAreCreatedWithTheirNamesAndUsed() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Returns the business channel's id after creating it in the system manager.
        val id = NotificationChannels.getBusinessChannel(app)
        val channel = manager.getNotificationChannel(id)
        assertEquals("Orders and business", channel.name) // the fixed id of R.string resolves
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // A newly created channel is not blocked.
        assertFalse(NotificationChannels.isChannelBlocked(id))

        NotificationChannels.showNotification(7, Notification.Builder(app, id).setContentTitle("order").build())
        // showNotification posts through the system NotificationManager.
        assertEquals(1, shadowOf(manager).allNotifications.size)
        // The app's own notices go on the new-message channel.
        NoticeServiceProvider.getInstance().showNotification("order", 3, null, "m1", "new order")
        assertEquals(NotificationChannels.getNewMessageChannel(app), shadowOf(manager).getNotification(3).channelId)
    }
}
