package com.kf.universal.pay.sdk.method.model

/**
 * Texts, images and channel of the password-free guide popup.
 */
class SignGuideModel {
    var title: String? = null
    var subtitle: String? = null
    var bubble: String? = null
    var imageUrl: String? = null
    var buttonText: String? = null
    /**
     * payChannel and allowance read 0 when the answer omits them; texts stay null.
     */
    var payChannel: Int = 0
    var logoUrl: String? = null
    var directPayLabel: String? = null
    var allowance: Int = 0
}
