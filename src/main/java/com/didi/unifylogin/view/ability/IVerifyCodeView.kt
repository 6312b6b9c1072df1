package com.didi.unifylogin.view.ability

import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

/**
 * A screen where the user types a code sent by SMS.
 */
interface IVerifyCodeView : ILoginBaseFragment {
    fun onSmsSent()

    /** -1: verified; 0: waiting for input again. */
    fun setStatus(status: Int)

    /**
     * The type allows null, so callers must handle it.
     */
    fun getVerifyCode(): String?

    fun showErrorDialog(message: String?)

    fun clearInput()
}
