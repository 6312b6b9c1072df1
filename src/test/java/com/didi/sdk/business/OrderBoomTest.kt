package com.didi.sdk.business

import android.app.Activity
import android.widget.FrameLayout
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.LocalGateway
import kotlinx.coroutines.runBlocking
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class OrderBoomTest {

    @Test
    fun privilegeListIsFetchedForTheRangeAndItsRowOpensTheLink() {
        // The gateway gives every path the same single privilege, and use closes it when the block
        // ends.
        LocalGateway {
            "{\"errno\":0,\"data\":{\"list\":[{\"title\":\"Fast pay\",\"subtitle\":\"2x\",\"value\":\"+5\"," +
                "\"jump_url\":\"https://h5.app.example/privilege\"}]}}"
        }.use { gateway ->
            var answer: PrivilegeListResponse? = null
            runBlocking {
                // The answer arrives through the callback, not by the end of runBlocking, so the
                // test waits for it below.
                OrderBoomBiz().requestPrivilegeList("2026-12-14", "10:00-12:00", object : NetRequestCallback<PrivilegeListResponse> {
                    override fun onReceiveResponse(id: String?, response: PrivilegeListResponse?) {
                        answer = response
                    }

                    // Errors are not recorded, so answer stays null.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    }
                })
            }
            LocalGateway.idleUntil { answer != null }
            // The query is URL-decoded before matching, so the checks hold whether or not the
            // range's colons were percent-encoded.
            val request = URLDecoder.decode(gateway.requests.first { it.startsWith("/dOrderBoomPrivilege?") }, "UTF-8")
            assertTrue(request, request.contains("boom_date=2026-12-14") && request.contains("boom_range=10:00-12:00"))

            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val clicked = mutableListOf<PrivilegeChildItem>()
            val adapter = MultiTypeAdapter(answer!!.data!!.list!!)
            adapter.register(PrivilegeChildItem::class.java, PrivilegeCommonChildViewHolder { clicked.add(it) })
            // The holder is created and bound by hand, with no RecyclerView.
            val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
            adapter.bindViewHolder(holder, 0)
            // A row click both hands its item to the callback and opens its jump_url.
            holder.itemView.performClick()
            assertEquals("Fast pay", clicked.single().title)
            assertEquals("https://h5.app.example/privilege", shadowOf(activity).nextStartedActivity.dataString)
        }
    }
}
