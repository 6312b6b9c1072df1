package com.didi.unifylogin.base.view.ability

/**
 * What every sign-in screen shows for its presenter.
 */
interface ILoginBaseFragment {
    fun showLoading(text: String?)

    fun hideLoading()

    /**
     * LoginServiceCallback passes null when it has no message.
     */
    fun showError(text: String?)

    fun showToast(resId: Int)
}
