// Stand-in for the sign-in SDK's base server answer: error number and message.
package com.didi.unifylogin.base.net.pojo.response;

public class BaseResponse {
    public int errno;
    public String error;
}
