/*
 * Handles push messages of type 990005 that carry a SecurityCallEntity and hands them to
 * SecurityCallApi. If NetworkUtils.hasPermission fails, it reports a NO_PERMISSION status through
 * SmartCallingBiz instead. Otherwise it sets the API's processing flag and then calls process.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SecurityCallApi
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.NetworkUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(DmcDiPushListener::class)
class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {
    override fun onReceived(dmcMsg: DmcMsg<SecurityCallEntity>) {
        // A message with null data ends here and nothing is uploaded.
        val entity = dmcMsg.data ?: return
        if (!NetworkUtils.hasPermission()) {
            // 无电话权限，上传通话状态
            SmartCallingBiz.uploadCallStatus(
                entity.getPhoneId(),
                entity.getPhoneType(),
                CallStatus.Status.NO_PERMISSION.getCode(),
                entity.getOid(),
                null
            )
            return
        }
        // While an earlier entity is still processing, this message is dropped, not queued.
        if (SecurityCallApi.getInstance().isProcessing()) {
            return
        }
        // The flag is set before process, so a message arriving meanwhile stops at the check
        // above.
        SecurityCallApi.getInstance().setProcessing(true)
        SecurityCallApi.getInstance().process(entity)
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(990005)
    }
}
