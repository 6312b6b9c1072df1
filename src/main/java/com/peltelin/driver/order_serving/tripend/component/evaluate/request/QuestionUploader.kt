package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Uploads the driver's trip-end answers; callbacks run on the main thread. */
class QuestionUploader {

    fun uploadQuestion(oid: String, questionId: String?, questionBody: String?, questionStage: Int,
                       answerState: Int, answerText: String?, callback: NetRequestCallback<BaseNetResponse>): Any? =
        send("dUploadFeedbackQuestion", mapOf("oid" to oid, "question_id" to questionId,
            "question_body" to questionBody, "question_stage" to questionStage,
            "answer_state" to answerState, "answer_text" to answerText), callback)

    /** The satisfaction rating that the driver chose for the trip. */
    fun uploadEvaluate(oid: String?, stateEvaluate: Int, callback: NetRequestCallback<BaseNetResponse>): Any? =
        send("dUploadFeedbackSatisfaction", mapOf("oid" to oid, "state_evaluate" to stateEvaluate), callback)

    private fun send(operation: String, params: Map<String, Any?>, callback: NetRequestCallback<BaseNetResponse>): Any? {
        val builder = NetRequest.Builder()
            .setToken(LoginInfo.getInstance().token)
            .setOperation(operation)
            .setThreadType(ThreadType.MAIN)
        // Null values go up as empty strings, so every key is always sent; for example, a null oid
        // is sent as "".
        params.forEach { (key, value) -> builder.addParam(key, value ?: "") }
        // Returns whatever NetRequestManager.send gives back.
        return NetRequestManager.getInstance().send(builder.build(), callback)
    }
}
