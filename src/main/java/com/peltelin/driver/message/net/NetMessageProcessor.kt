package com.peltelin.driver.message.net

import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.NetEntity

/**
 * Takes the message SDK's network answers: a failed one is logged with its codes.
 */
object NetMessageProcessor {

    private const val TAG = "NetMessageProcessor"

    @JvmStatic
    fun process(context: Context, msgType: Int, returnCode: Int, msgId: Int, netEntity: NetEntity?) {
        // Any non-zero code counts as failed; the body is logged only then, and shows as null with
        // no entity.
        if (returnCode != 0) {
            ApiLogger.getInstance().error(TAG, "msg type $msgType request $msgId failed: $returnCode ${netEntity?.body}")
        } else {
            ApiLogger.getInstance().info(TAG, "msg type $msgType request $msgId in ${context.packageName}")
        }
    }
}
