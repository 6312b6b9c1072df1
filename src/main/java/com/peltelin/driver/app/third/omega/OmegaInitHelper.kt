package com.peltelin.driver.app.third.omega

import android.app.Application
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LoginInfo
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil

/**
 * Hands the analytics SDK what the host fills for its feedback reports: the application, and the
 * signed-in driver and the city, again at each sign-in and sign-out and each change of the city.
 */
object OmegaInitHelper {

    @JvmStatic
    fun init(app: Application) {
        SwarmUtil.application = app
        // Filled once now, so reports made before the first sign-in or city change already carry
        // the driver and the city.
        fillUser()
        // Listeners are added at each call and never removed here, so init should run only once.
        DriverInfo.getInstance().addLoginStateChangedListener { fillUser() }
        CityInfo.getInstance().addCityChangedListener { fillUser() }
    }

    private fun fillUser() {
        SwarmUtil.userUid = LoginInfo.getInstance().driverId
        SwarmUtil.cityId = CityInfo.getInstance().cityId.toString()
    }
}
