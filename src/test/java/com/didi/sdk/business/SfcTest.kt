package com.didi.sdk.business

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.event.FilterClickEvent
import com.didi.sdk.business.core.sfc.home.model.uimodel.HeadListItem
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.CountySelectListener
import com.didi.sdk.business.core.sfc.home.view.fragment.order.InviteErrorListener
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.home.view.viewholder.BannerBinder
import com.didi.sdk.business.core.sfc.home.view.viewholder.PlatformRulesBinder
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCHomeViewModel
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants
import com.didi.sdk.business.core.sfc.pre.util.SFCTravelBeforeOmegaUtil
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.business.core.sfc.selectcity.model.entity.CityHeader
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.AroundCityViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityHeaderViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.ItemData
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.LocalGateway
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SfcTest {
    private lateinit var gateway: LocalGateway
    /** Answers by operation; anything else gets errno 0. */
    private val answers = ConcurrentHashMap<String, String>()

    @Before
    fun setUp() {
        // dialogs that earlier tests left in the singleton belong to their own, finished windows
        for (field in listOf("dialog", "loading")) {
            DialogManager::class.java.getDeclaredField(field).apply { isAccessible = true }.set(DialogManager.getInstance(), null)
        }
        gateway = LocalGateway { path -> answers[path.removePrefix("/")] ?: "{\"errno\":0}" }
    }

    @After
    fun tearDown() {
        // the home container outlives the test: its pages' observers go with their activities
        activities.forEach { it.destroy() }
        gateway.close()
    }

    /** The form of each request to the operation, in the order they came. */
    private fun sent(op: String) = gateway.requests.filter { it.startsWith("/$op?") }.map { request ->
        request.substringAfter('?').split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private val activities = ArrayList<ActivityController<FragmentActivity>>()

    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities.add(it) }.get()

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = activity()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun homeViewModelBuildsTheHeadListFromIndexTravelsAndActs() {
        answers["dSfcIndex"] = """{"errno":0,"data":{"head_info":{"title":"Go"},"serv_info":{"title":"Rules"},"tab_list":[{"type":1,"title":"Orders"}]}}"""
        answers["dSfcTravelList"] = """{"errno":0,"data":{"list":[{"travel_id":"t1"}]}}"""
        answers["dSfcActs"] = """{"errno":0,"data":{"list":[{"image_url":"http://img/1.png","type":"h5"}]}}"""
        val activity = activity()
        val model = ViewModelProvider(activity)[SFCHomeViewModel::class.java]
        model.refreshSfcIndex()
        await("head list") { model.headListLiveData.value?.size == 4 }
        val list = model.headListLiveData.value!!
        assertEquals("Go", (list[0] as HeadListItem.HeadInfoItem).headInfo?.title)
        assertEquals("t1", (list[2] as HeadListItem.TravelItem).travel.travelId)
        assertEquals("Orders", model.tabList.value?.single()?.title)
        assertEquals(false, model.showNetErrorView.value)

        // a failed index clears the list and the tabs, and shows the error view
        answers["dSfcIndex"] = """{"errno":500,"errmsg":"busy"}"""
        model.refreshSfcIndex()
        await("error view") { model.showNetErrorView.value == true }
        assertTrue(model.headListLiveData.value!!.isEmpty())
        assertNull(model.tabList.value)
        assertFalse(model.sfcIndexLoadSucceed())
    }

    @Test
    fun publishFailureTellsTheBlockToastsAndTracksTheCode() {
        answers["dSfcPublishTravel"] = """{"errno":0,"data":{"travel_id":"t9"}}"""
        val activity = activity()
        val model = ViewModelProvider(activity)[SFCHomeViewModel::class.java]
        val results = CopyOnWriteArrayList<Pair<Boolean, String>>()
        model.publishTravel(mapOf("from" to "A")) { ok, travelId -> results.add(ok to travelId) }
        await("publish") { results.size == 1 }
        assertEquals(true to "t9", results[0])
        assertEquals("A", sent("dSfcPublishTravel").single()["from"])

        answers["dSfcPublishTravel"] = """{"errno":3,"errmsg":"no seats"}"""
        model.publishTravel(emptyMap()) { ok, travelId -> results.add(ok to travelId) }
        await("failed publish") { results.size == 2 }
        assertEquals(false to "", results[1])
        await("toast") { ShadowToast.getTextOfLatestToast() == "no seats" }
        assertTrue(OmegaSDK.recentEvents().any { it.eventId == "hh_tech_sfc_publish_travel_result_ck" && it.allAttrs["code"] == 3 })
    }

    @Test
    fun chooseOrderPageLoadsAndAFailureEndsLoading() {
        answers["dSfcChooseOrderPage"] = """{"errno":0,"data":{"travel_id":"t7","list":[{"card_id":"c1"}]}}"""
        answers["dSfcPreCancelTravelInfo"] = """{"errno":0,"data":{"title":"Cancel?"}}"""
        val activity = activity()
        val model = ViewModelProvider(activity)[SFCChooseOrderViewModel::class.java]
        model.requestChooseOrderPage("t7")
        assertEquals(true, model.loading.value)
        await("page") { model.chooseOrderPage.value != null }
        assertEquals("c1", model.chooseOrderPage.value!!.list!!.single().cardId)
        assertEquals(false, model.loading.value)
        assertEquals("t7", sent("dSfcChooseOrderPage").single()["travel_id"])
        model.requestPreCancelTravelInfo("t7")
        await("pre-cancel") { model.preCancelTravelInfo.value?.title == "Cancel?" }

        answers["dSfcChooseOrderPage"] = """{"errno":9,"errmsg":"gone"}"""
        model.requestChooseOrderPage("t7")
        await("error") { sent("dSfcChooseOrderPage").size == 2 && model.loading.value == false }
        assertNull(model.chooseOrderPage.value)
        await("toast") { ShadowToast.getTextOfLatestToast() == "gone" }
    }

    @Test
    fun unsignedPageSignsTheAgreementThenRefreshesTheHome() {
        answers["dSfcHomeContainer"] = """{"errno":0,"data":{"sfc_data":{"title":"Join {SFC}","desc":"Sign up","biz_id":"b1",
            "sign_agreement_info":{"name":"SFC rules","version":"2"}}}}"""
        val fragment = SFCUnSignedFragment()
        host(fragment)
        val root = fragment.requireView()
        // no agreement loaded yet: only a toast
        root.findViewById<View>(com.didi.sdk.business.core.sfc.R.id.btn_submit)!!.performClick()
        await("toast") { ShadowToast.getTextOfLatestToast() == "Could not get the agreement, please try again later" }
        assertTrue(sent("dSignAgreement/index").isEmpty())

        val submit = root.findViewById<TextView>(com.didi.sdk.business.core.sfc.R.id.btn_submit)!!
        await("agreement shown") { submit.text.toString() == "Sign up" }
        assertEquals("Join SFC", root.findViewById<TextView>(com.didi.sdk.business.core.sfc.R.id.tv_title)!!.text.toString())
        root.findViewById<View>(com.didi.sdk.business.core.sfc.R.id.iv_check)!!.performClick()
        submit.performClick()
        await("home refreshed") { sent("dSfcHomeContainer").size == 2 }
        val sign = sent("dSignAgreement/index").single()
        assertEquals("b1", sign["biz_id"])
        assertEquals("SFC rules", sign["agreement_name"])
    }

    @Test
    fun unavailablePageShowsTheEmptyStateBelowTheTitleBar() {
        answers["dSfcHomeContainer"] = """{"errno":0,"data":{"empty_state":{"content":{"text":"Not open in your city"}}}}"""
        val fragment = SFCUnavailableFragment()
        host(fragment)
        val text = fragment.requireView().findViewById<TextView>(com.didi.sdk.business.core.sfc.R.id.empty_text)!!
        await("empty state") { text.text.toString() == "Not open in your city" }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(com.didi.sdk.business.core.sfc.R.id.progress)!!.visibility)
        HomeContainerManager.getInstance().setTitleBarHeight(88)
        val content = fragment.requireView().findViewById<View>(com.didi.sdk.business.core.sfc.R.id.content_root)!!
        assertEquals(88, (content.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        HomeContainerManager.getInstance().setTitleBarHeight(0)
    }

    class FilterClicks {
        val events = CopyOnWriteArrayList<FilterClickEvent>()

        @Subscribe
        fun onClick(event: FilterClickEvent) {
            events.add(event)
        }
    }

    @Test
    fun matchOrderListRefiltersByCountyAndOpensACheckedCard() {
        answers["dBusinessOrderList"] = """{"errno":0,"data":{"list":[{"card_id":"p1","title":"To the airport","detail":{"link":"https://sfc.example/p1"}}]}}"""
        val fragment = MatchOrderListFragment()
        val activity = host(fragment)
        await("first list") { sent("dBusinessOrderList").size == 1 }

        val clicks = FilterClicks()
        EventBus.getDefault().register(clicks)
        fragment.countyFilterItem!!.performClick()
        EventBus.getDefault().unregister(clicks)
        assertEquals(1, clicks.events.size)

        CountySelectListener(fragment).onChanged(SFCSimpleListDialog.PickItem("East", Address(id = "c9", name = "East")))
        assertEquals("East", fragment.countyFilterItem!!.text.toString())
        assertTrue(fragment.countyFilterItem!!.isSelected)
        await("county list") { sent("dBusinessOrderList").size == 2 }
        assertEquals("c9", sent("dBusinessOrderList")[1]["county_id"])
        assertTrue(OmegaSDK.recentEvents().any { it.eventId == "hh_sfc_filter_content_ck" && it.allAttrs["type"] == "county_select" })

        val list = ((fragment.requireView() as LinearLayout).getChildAt(1) as ViewGroup).getChildAt(0) as LinearLayout
        await("card shown") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        var started: Intent? = null
        await("detail opened") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, started!!.component!!.className)
        assertEquals("https://sfc.example/p1", started!!.getStringExtra(SFCTravelPreConstants.paramsTravelBeforeDetail))
        assertEquals("p1", sent("dSfcCheckPassengerCard").single()["card_id"])

        // a failed card or invite loads the list again
        answers["dSfcCheckPassengerCard"] = """{"errno":1}"""
        list.getChildAt(0).performClick()
        await("refresh after failed card") { sent("dBusinessOrderList").size == 3 }
        InviteErrorListener(fragment).onInviteError()
        await("refresh after failed invite") { sent("dBusinessOrderList").size == 4 }
    }

    @Test
    fun countyListWindowWrapsItsRowsSoTheyShow() {
        val fragment = MatchOrderListFragment()
        host(fragment)
        fragment.showCounties(listOf(Address(id = "c9", name = "East")))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("county") as SFCSimpleListDialog
        val window = dialog.requireDialog().window!!.attributes
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, window.width)
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, window.height)
        assertTrue(dialog.requireView().height > 0)
    }

    @Test
    fun filterDialogsShownAtRecreationCloseInsteadOfCrashing() {
        val fragment = MatchOrderListFragment()
        host(fragment)
        fragment.showBusinessAreas(listOf(SFCBusinessAreaResponse.Group(Address(name = "North"), listOf(Address(name = "Mall")))))
        fragment.showCounties(listOf(Address(id = "c9", name = "East")))
        shadowOf(Looper.getMainLooper()).idle()
        val restored = activities.last().recreate().get().supportFragmentManager.fragments.single() as MatchOrderListFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(restored.childFragmentManager.findFragmentByTag("business_area"))
        assertNull(restored.childFragmentManager.findFragmentByTag("county"))
    }

    @Test
    fun listRowsBindBannerRulesAndCities() {
        val activity = activity()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = MultiTypeAdapter().apply {
            register(ListType.Banner::class.java, BannerBinder())
            register(ListType.PlatformRules::class.java, PlatformRulesBinder())
            items = listOf(
                ListType.Banner(listOf(SFCActResponse.ActItem("http://img/a.png", "h5", "https://act.example/a"))),
                ListType.PlatformRules(SFCIndexResponse.ServInfo("Rules", listOf(SFCIndexResponse.Rule("Fees", "https://rules.example/fees")))))
        }
        val banner = adapter.createViewHolder(recycler, adapter.getItemViewType(0)) as BannerBinder.ViewHolder
        adapter.bindViewHolder(banner, 0)
        // the click throttle is shared by the whole app: an earlier test's click must not swallow this one
        DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        banner.OnBannerClick(SFCActResponse.ActItem(type = "h5", link = "https://act.example/a"), 0)
        assertEquals("https://act.example/a", shadowOf(activity.application).nextStartedActivity.dataString)

        val rules = adapter.createViewHolder(recycler, adapter.getItemViewType(1))
        adapter.bindViewHolder(rules, 1)
        val rulesView = rules.itemView as ViewGroup
        assertEquals("Rules", (rulesView.getChildAt(0) as TextView).text.toString())
        rulesView.getChildAt(1).performClick()
        assertEquals("https://rules.example/fees", shadowOf(activity.application).nextStartedActivity.dataString)

        val parent = FrameLayout(activity)
        val around = AroundCityViewHolder(HhSfcLayoutAroundCityViewBinding.inflate(activity.layoutInflater, parent, false))
        around.bind(ItemData(0, SFCDestCityResponse.AroundCity("Nearby", listOf(Address(name = "A"), Address(name = "B")))), 0)
        val grid = around.itemView.findViewById<RecyclerView>(com.didi.sdk.business.core.sfc.R.id.recycler_view)!!
        assertEquals(2, grid.adapter!!.itemCount)
        around.bind(ItemData(0, "not a group"), 0)
        assertEquals(0, grid.adapter!!.itemCount)

        val header = CityHeaderViewHolder(HhSfcLayoutCityHeaderViewBinding.inflate(activity.layoutInflater, parent, false))
        header.bind(ItemData(1, CityHeader("Hot cities")), 0)
        val title = header.itemView.findViewById<TextView>(com.didi.sdk.business.core.sfc.R.id.title)!!
        assertEquals("Hot cities", title.text.toString())
        header.bind(ItemData(1, 42), 0)
        assertEquals("", title.text.toString())
    }

    @Test
    fun travelTrackingSendsPageTravelAndCode() {
        SFCTravelBeforeOmegaUtil.trackTripStep(SFCTravelBeforeOmegaUtil.sfcTravelDetail, "o1", "t-track")
        SFCTravelBeforeOmegaUtil.trackBeginTravel("t-track", null)
        val events = OmegaSDK.recentEvents().filter { it.allAttrs["travel_id"] == "t-track" }
        val step = events.single { it.eventId == "hh_sfc_trip_step_ck" }
        assertEquals("sfc_travel_detail", step.allAttrs["page"])
        assertEquals("o1", step.allAttrs["order_id"])
        assertEquals(-1, events.single { it.eventId == "hh_tech_sfc_begin_travel_result_ck" }.allAttrs["code"])
    }
}
