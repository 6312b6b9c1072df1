package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.util.PageHost

/**
 * The serial-order card: its title opens the serial order's detail; the contact button is off
 * while chat can't be used (level 3) and hidden while navigating.
 */
class SubPassengerInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ISubPassengerInfoView {

    private var presenter: SubPassengerInfoPresenter? = null
    val title = KfTextView(context)
    val contactButton = KfTextView(context)
    var viewType = ViewType.NOMAl_VIEW
        private set
    var imSessionId: String? = null
        private set

    init {
        // Width 0 with weight 1 lets the title take the room the contact button leaves.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(contactButton)
        // the page opens the detail when it is a PageHost; otherwise it opens as a new task
        title.setOnClickListener { presenter?.forwardToSubTravelDetailPage(context.takeIf { it is PageHost }) }
        // Gone until the presenter shows the card.
        visibility = View.GONE
    }

    override fun setPresenter(presenter: SubPassengerInfoPresenter) {
        this.presenter = presenter
    }

    override fun setViewVisible(visibility: Int) {
        this.visibility = visibility
    }

    override fun setSubPsgTitleInfo(title: String) {
        this.title.text = title
    }

    override fun setViewType(type: ViewType) {
        viewType = type
        // Only visibility changes here; whether the button is enabled stays as set before.
        contactButton.visibility = if (type == ViewType.NAV_VIEW) View.GONE else View.VISIBLE
    }

    override fun onFail() {
        // Stays disabled until a later setContactBtnControlInfo enables it again.
        contactButton.isEnabled = false
    }

    override fun setIMSessionId(sessionId: String?) {
        imSessionId = sessionId
    }

    override fun setContactBtnControlInfo(info: IMServiceProvider.ContactBtnControlInfo?) {
        // Enabled only with an info whose level isn't 3; a null info disables it.
        contactButton.isEnabled = info != null && info.level != 3
    }
}
