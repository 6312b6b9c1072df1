// Stand-in for the sign-in SDK's answer to a code request.
package com.didi.unifylogin.base.net.pojo.response;

public class CodeMtResponse extends BaseResponse {
    public int code_type;
    public String prompt;
    public boolean voiceSupport;
}
