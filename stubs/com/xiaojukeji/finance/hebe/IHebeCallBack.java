// Stand-in for the finance (month-pay) SDK's callback interfaces.
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {

    interface FreePwdCallBack {
        void onSuccess();

        void onFailure();

        void onUnsupported();
    }
}
