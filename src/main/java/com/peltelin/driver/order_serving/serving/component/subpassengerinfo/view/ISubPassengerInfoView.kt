package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import com.didi.sdk.business.api.IMServiceProvider
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter

/** The serial-order card, which its presenter shows, hides and fills. */
interface ISubPassengerInfoView {
    fun setPresenter(presenter: SubPassengerInfoPresenter)

    fun setViewVisible(visibility: Int)

    /**
     * The title is never null here.
     */
    fun setSubPsgTitleInfo(title: String)

    fun setViewType(type: ViewType)

    /**
     * Disables the contact button.
     */
    fun onFail()

    fun setIMSessionId(sessionId: String?)

    /**
     * A null info disables the contact button, as level 3 does.
     */
    fun setContactBtnControlInfo(info: IMServiceProvider.ContactBtnControlInfo?)
}
