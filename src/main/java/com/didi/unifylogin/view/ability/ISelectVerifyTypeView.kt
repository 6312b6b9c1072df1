/*
 * Declares the view callback that receives a GetVerifyTypesResponse so the screen can refresh.
 */
package com.didi.unifylogin.view.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

interface ISelectVerifyTypeView : ILoginBaseFragment {

    fun refreshResponse(verifyTypesResponse: GetVerifyTypesResponse)

}
