// Stand-in for the maker's audio recorder SDK: the server's answer to an upload.
package com.didi.sdk.audiorecorder.model;

public class UploadResponse {
    public int errno;
    public String errmsg;
    public int retry;
}
