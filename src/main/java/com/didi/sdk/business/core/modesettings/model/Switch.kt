package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A mode setting the driver can turn on or off; the server sends 1 for on. */
open class Switch : Serializable {
    @SerializedName("is_open")
    private val open: Int = 0

    fun isOpen(): Boolean = open == 1
}
