/*
 * Shared string keys for tracking parameters, held as compile-time constants in a companion
 * object.
 */
package com.didi.sdk.foundation.omega

class TrackConstants {
    companion object{
        /*
        * 用户的公司ID
        * */
        const val KEY_COMPANY_ID = "company_id"

        /*
         * 实际的app名字（业务线）
         * */
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"

    }
}
