package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * Envelope of a pay server answer: errno 0 means success and data holds the payload as JSON.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    /**
     * Kept as a JsonElement so each caller parses its own payload type.
     */
    public JsonElement data;
}
