/*
 * Keeps one process-wide locator that supplies the car-circle repository for a given Context;
 * callers reach it through instance() instead of constructing it.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm.UserExpCarCircleRepository

/**
 * 车主用户体验服务容器
 */
abstract class UserExpCarCircleServiceLocator {
    companion object {
        private var instance: UserExpCarCircleServiceLocator? = null
        fun instance(): UserExpCarCircleServiceLocator {
            // The implementation is created on the first call only, and every later call returns
            // that same object.
            if (instance == null) {
                instance = UserExpCarCircleServiceLocatorImpl()
            }
            return instance!!
        }
    }

    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository
}
