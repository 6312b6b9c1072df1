package com.didi.sdk.business.core.smartcall.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A smart (security) call that the server pushes: which phone task, of which type, for which
 * order.
 */
public class SecurityCallEntity {
    /**
     * Keys of the pushed JSON; a missing key leaves its field null.
     */
    @SerializedName("phone_id")
    private String phoneId;
    @SerializedName("phone_type")
    private Integer phoneType;
    @SerializedName("oid")
    private String oid;

    public String getPhoneId() {
        return phoneId;
    }

    public Integer getPhoneType() {
        return phoneType;
    }

    public String getOid() {
        return oid;
    }
}
