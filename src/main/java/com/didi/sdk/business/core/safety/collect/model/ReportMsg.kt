package com.didi.sdk.business.core.safety.collect.model

import com.didi.sdk.business.core.safety.collect.model.type.BTBondState
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.GrantStatus
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus
import com.google.gson.annotations.SerializedName

/** One collection's report: what was scanned, when, with which permission and switch state. */
class ReportMsg(
    @CollectType @SerializedName("collect_type") val collectType: Int,
    @SerializedName("trans_params") val transParams: String,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @GrantStatus @SerializedName("grant_status") val grantStatus: Int,
    @ToggleStatus @SerializedName("toggle_status") val toggleStatus: Int,
    @SerializedName("devices") val devices: List<Device>
) {
    class Device(
        val name: String?,
        val address: String?,
        val rssi: Int,
        @BTBondState @SerializedName("bond_state") val bondState: Int? = null
    )
}
