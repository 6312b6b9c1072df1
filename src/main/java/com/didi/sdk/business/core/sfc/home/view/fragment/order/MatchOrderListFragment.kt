package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.interfaces.InviteManager
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The passengers' orders that match the driver's trip, under a business-area and a county filter.
 * A tap on an order checks it is still open, then opens its detail.
 */
class MatchOrderListFragment : Fragment() {

    /**
     * Built with the fragment, before any view exists. It lives across views and is destroyed only
     * in onDestroy.
     */
    val presenter = MatchOrderListPresenter(this)
    var businessAreaFilterItem: TextView? = null
        private set
    var countyFilterItem: TextView? = null
        private set
    private var orderList: LinearLayout? = null
    /**
     * Only marks the county list; the filter itself is read from presenter.selectedCounty.
     */
    private var pickedCounty: SFCSimpleListDialog.PickItem? = null
    private val inviteErrorListener = InviteErrorListener(this)
    /**
     * Lazy, and null when the loader provides no InviteManager; invite results then go unheard.
     */
    private val inviteManager: InviteManager? by lazy { ServiceLoader.load(InviteManager::class.java).get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val filters = SFCFilterLayout(context).apply {
            onItemClickListener = FilterItemClickListener()
            businessAreaFilterItem = addItem(getString(R.string.hh_sfc_filter_business_area)) { presenter.loadBusinessAreas() }
            countyFilterItem = addItem(getString(R.string.hh_sfc_filter_county)) { presenter.loadCounties() }
        }
        orderList = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(filters)
            addView(ScrollView(context).apply { addView(orderList) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered per view and removed in onDestroyView, so a recreated view registers once,
        // never twice.
        inviteManager?.registerInviteResultListener(inviteErrorListener)
        presenter.refresh()
    }

    override fun onDestroyView() {
        inviteManager?.unregisterInviteResultListener(inviteErrorListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    fun showOrders(cards: List<SFCOrderResponse.PassengerCard>) {
        // Orders that arrive before the view is created are dropped.
        val list = orderList ?: return
        // Every answer replaces all rows, so each one must be the whole list.
        list.removeAllViews()
        cards.forEach { card ->
            list.addView(TextView(list.context).apply {
                text = card.title
                setPadding(32, 24, 32, 24)
                // Each row's callback holds its own card, so the answer refers to the order
                // tapped.
                setOnClickListener { presenter.checkPassengerCard(card, PassengerCardCallback(this@MatchOrderListFragment, card)) }
            })
        }
    }

    fun showBusinessAreas(groups: List<SFCBusinessAreaResponse.Group>) {
        // Skipped when the fragment is not added, since childFragmentManager needs a host.
        if (isAdded) {
            SFCBusinessAreaDialog(groups, BusinessAreaSelectListener(this)).show(childFragmentManager, "business_area")
        }
    }

    /** The last picked county is marked in the list. */
    fun showCounties(counties: List<Address>) {
        if (isAdded) {
            val items = counties.map {
                // Matched by Address equality, so a county from a new answer with the same fields
                // is still marked.
                val mark = if (it == pickedCounty?.value) "✓ " else ""
                SFCSimpleListDialog.PickItem(mark + it.name, it)
            }
            SFCSimpleListDialog(items, CountySelectListener(this)).show(childFragmentManager, "county")
        }
    }

    fun onCountyPicked(item: SFCSimpleListDialog.PickItem) {
        pickedCounty = item
    }

    /** Marks the filters that have a choice. */
    fun updateFilter() {
        // Marked from the presenter's choices, not from what the dialogs last showed.
        businessAreaFilterItem?.isSelected = presenter.selectedBusinessArea != null
        countyFilterItem?.isSelected = presenter.selectedCounty != null
    }

    fun buildTrackParams(type: String, content: String?): Map<String, Any?> {
        // city_id is read at call time, so it is the city current when the event is built.
        return mapOf("type" to type, "content" to content, "city_id" to CityInfo.getInstance().cityId)
    }
}
