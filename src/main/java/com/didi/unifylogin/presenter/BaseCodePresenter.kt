package com.didi.unifylogin.presenter

import android.content.Context
import com.didi.unifylogin.base.model.FragmentMessenger
import com.didi.unifylogin.base.presenter.ILoginBasePresenter
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

/**
 * Presenter of a code step: asks for a code, verifies what was typed; the messenger carries what
 * the earlier screens learned.
 */
abstract class BaseCodePresenter(
    @JvmField protected val view: ILoginBaseFragment,
    @JvmField protected val context: Context
) : ILoginBasePresenter {

    /**
     * JvmField lets Java screens read and replace the messenger directly.
     */
    @JvmField
    var messenger = FragmentMessenger()

    /**
     * Starts at 0. requestSms gets its code type as an argument, apart from this field.
     */
    private var codeType = 0

    fun setCodeType(type: Int) {
        codeType = type
    }

    abstract fun requestSms(codeType: Int)

    abstract fun nextOperate()

    abstract fun notReceiveCode()
}
