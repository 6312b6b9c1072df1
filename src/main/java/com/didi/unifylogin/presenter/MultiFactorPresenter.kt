/*
 * Requests a multi-factor verification code and then checks the code the user typed in, reporting
 * each result back to the verify-code view. Both requests read the token, country code and phone
 * from the shared messenger. requestSms builds an MfaCodeMtParam and, on success, saves the
 * server's code type, prompt and voice-support flag before telling the view the SMS was sent.
 * nextOperate saves the entered code in the messenger, sends it with the stored sign, logs the
 * result and branches on the returned errno.
 */
package com.didi.unifylogin.presenter

import android.content.Context
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.model.FragmentMessenger
import com.didi.unifylogin.base.model.LoginModel
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse
import com.didi.unifylogin.utils.CryptoUtils
import com.didi.unifylogin.utils.EventTracker
import com.didi.unifylogin.utils.simplifycode.LoginServiceCallback
import com.didi.unifylogin.view.ability.IVerifyCodeView
import com.didi.unifylogin.api.LoginApi
import com.didi.unifylogin.config.LoginConfig

class MultiFactorPresenter constructor(view: IVerifyCodeView, context: Context) : BaseCodePresenter(view, context) {
    public override fun requestSms(codeType: Int) {
        // The messenger must already hold the token, country code and phone before this runs,
        // because all three are read straight into the request.
        val reqParam: MfaCodeMtParam = MfaCodeMtParam(this.context, this.messenger.getToken())
        // The request sends the codeType the caller passes in.
        reqParam.setCodeType(codeType)
        reqParam.setLang(LoginConfig.getInstance().getLang())
        reqParam.setCountryCode(this.messenger.getCountryCode())
        // the phone number goes out encrypted when encryption is enabled
        if (LoginApi.isEncryptEnabled()) {
            reqParam.setEncryptedPhone(CryptoUtils.encrypt(this.context, this.messenger.getPhone()))
        } else {
            reqParam.setPhone(this.messenger.getPhone())
        }
        LoginModel.getInstance(this.context).sendMfaCode(reqParam, object : LoginServiceCallback<CodeMtResponse>(this.view) {
            protected override fun handleResponse(response: CodeMtResponse): Boolean {
                if (response.errno == 0) {
                    // The code type the server returns is stored through the base class, so it can
                    // differ from the codeType that was requested.
                    setCodeType(response.code_type)
                    messenger.setPrompt(response.prompt)
                    messenger.setVoiceSupport(response.voiceSupport)
                    (this@MultiFactorPresenter.view as IVerifyCodeView).onSmsSent()
                    (this@MultiFactorPresenter.view as IVerifyCodeView).showToast(R.string.login_unify_send_sms_code_success)
                    return true
                } else {
                    (this@MultiFactorPresenter.view as IVerifyCodeView).setStatus(0)
                    return false
                }
            }
        })
    }

    public override fun nextOperate() {
        this.view.showLoading(this.context.getString(R.string.login_unify_code_verifying))
        // The entered code is saved in the messenger before the request is sent, so it stays there
        // even if verification fails.
        messenger.setVerifyCode((this.view as IVerifyCodeView).getVerifyCode())
        val reqParam = CommonVerifyParam(this.context, this.messenger.getToken())
        reqParam.setLang(LoginConfig.getInstance().getLang())
        // The sign comes from the messenger and is sent along with the code, so an earlier step
        // must have set it.
        reqParam.setSign(this.messenger.getSign())
        reqParam.setCountryCode(this.messenger.getCountryCode())
        reqParam.setVerifyCode((this.view as IVerifyCodeView).getVerifyCode())
        LoginModel.getInstance(this.context).sendVerify(reqParam,
                object : LoginServiceCallback<BaseResponse>(this.view) {
                    protected override fun handleResponse(response: BaseResponse): Boolean {
                        // The event fires for every response, success or failure, and carries the
                        // raw errno (for example 0 on success).
                        EventTracker("pub_passport_mfa_sms_result_sw")
                                .put("error", response.errno)
                                .send()
                        when (response.errno) {
                            0 -> {
                                (this@MultiFactorPresenter.view as IVerifyCodeView).showToast(R.string.login_unify_verify_success)
                                (this@MultiFactorPresenter.view as IVerifyCodeView).setStatus(-1)
                                return true
                            }
                            // this error is shown in a dialog and the entered code is cleared
                            41073 -> {
                                (this@MultiFactorPresenter.view as IVerifyCodeView).showErrorDialog(response.error)
                                (this@MultiFactorPresenter.view as IVerifyCodeView).clearInput()
                                return true
                            }
                            else -> {
                                (this@MultiFactorPresenter.view as IVerifyCodeView).setStatus(0)
                                return false
                            }
                        }
                    }
                })
    }

    public override fun notReceiveCode() {
    }
}
