/*
 * Declares the presenter actions for choosing verification: fetching common types, verifying with
 * chosen data, or common verification.
 */
package com.didi.unifylogin.presenter.ability

import com.didi.unifylogin.base.presenter.ILoginBasePresenter
import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse

interface ISelectVerifyTypePresenter : ILoginBasePresenter {

    fun getCommonVerifyTypes()

    fun toVerify(data: GetVerifyTypesResponse.Data)

    fun toCommonVerify()

}
