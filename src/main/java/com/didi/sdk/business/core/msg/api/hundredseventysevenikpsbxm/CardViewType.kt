/*
 * A runtime-retained annotation whose companion defines the integer view-type codes 0 to 3 for
 * message cards.
 */
package com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * RUNTIME retention keeps the annotation visible to reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
    companion object {
        // 服务通知
        const val HOLDER_TYPE_SERVICE_NOTICE = 0;
        const val HOLDER_TYPE_PIC = 1;
        const val HOLDER_TYPE_TEXT = 2;
        const val HOLDER_TYPE_BROADCAST = 3;
    }
}
