/*
 * Pushes a list of legal-document entries into the login config API, exposed statically for Java
 * callers.
 */
package com.didi.sdk.foundation.passport.sdk.action

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginApiFactory
import kotlin.jvm.JvmStatic

class FlavorPassportAction {

    companion object {
        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            LoginApiFactory.getConfigApi().setLaws(laws)
        }
    }
}
