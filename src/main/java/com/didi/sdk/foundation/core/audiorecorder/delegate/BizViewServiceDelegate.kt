package com.didi.sdk.foundation.core.audiorecorder.delegate

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService

/** The app's view service, looked up on each call. */
internal class BizViewServiceDelegate(private val acquire: () -> BizViewService?) : BizViewService {
    /**
     * Nothing is shown when the app gave no view service.
     */
    override fun showMicPermissionGuide(activity: FragmentActivity, scene: Int) {
        acquire()?.showMicPermissionGuide(activity, scene)
    }
}
