// Stand-in for the sign-in SDK's server model. No sign-in server exists here: the last request of
// each kind is kept, and each is answered with errno -1 unless a test's own call to answerNext sets
// the next answer.
package com.didi.unifylogin.base.model;

import android.content.Context;

import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam;
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didichuxing.foundation.rpc.RpcService;

public class LoginModel {
    private static final LoginModel INSTANCE = new LoginModel();

    private int nextErrno = -1;
    private String nextError = "";
    public MfaCodeMtParam lastMfaCode;
    public CommonVerifyParam lastVerify;

    public static LoginModel getInstance(Context context) {
        return INSTANCE;
    }

    public void answerNext(int errno, String error) {
        nextErrno = errno;
        nextError = error;
    }

    public void sendMfaCode(MfaCodeMtParam param, RpcService.Callback<CodeMtResponse> callback) {
        lastMfaCode = param;
        callback.onSuccess(fill(new CodeMtResponse()));
    }

    public void sendVerify(CommonVerifyParam param, RpcService.Callback<BaseResponse> callback) {
        lastVerify = param;
        callback.onSuccess(fill(new BaseResponse()));
    }

    private <T extends BaseResponse> T fill(T response) {
        response.errno = nextErrno;
        response.error = nextError;
        nextErrno = -1;
        nextError = "";
        return response;
    }
}
