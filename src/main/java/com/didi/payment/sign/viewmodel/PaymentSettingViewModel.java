/*
 * Fetches bank card details for the token held in tokenData and publishes them to observers
 * through bankCardInfo. The constructor builds a PaySignService RPC client, and loadBankCardInfo
 * sends a request only after tokenData has a non-empty value. The reply arrives on a callback and
 * is delivered with postValue, which hands it to the main thread for observers.
 */
package com.didi.payment.sign.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didi.payment.sign.server.PaySignService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.util.HashMap;

public class PaymentSettingViewModel extends AndroidViewModel {

    private String tag = "PaymentSettingViewModel";
    public MutableLiveData<BankCardInfo> bankCardInfo = new MutableLiveData<>();
    public MutableLiveData<String> tokenData = new MutableLiveData<>();
    private PaySignService service;

    public PaymentSettingViewModel(Application application) {
        super(application);
        RpcServiceFactory client = new RpcServiceFactory(getApplication());
        service = client.newRpcService(PaySignService.class, "https://sign-api.example");
    }


    public void loadBankCardInfo() {
        String token = tokenData.getValue();
        // An unset or empty token sends no request, and bankCardInfo keeps whatever value it
        // already had.
        if (token == null || token.length() == 0) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("appid", "YOUR_APP_ID");
        service.queryBankCardInfo(param, new RpcService.Callback() {
            @Override
            public void onSuccess(Object result) {
                // The callback gives an untyped Object, so it is cast to BankCardInfo before it is
                // logged and posted.
                onBankCardInfo((BankCardInfo) result);
            }

            public void onBankCardInfo(BankCardInfo result) {
                Log.d(tag, "onSuccess result:" + result.toString());
                bankCardInfo.postValue(result);
            }

            @Override
            public void onFailure(IOException exception) {
                // A failure is only logged, and bankCardInfo is not updated.
                Log.e(tag, "onFailure result:" + exception.getMessage());
            }
        });
    }

}
