// Stand-in for the finance (month-pay) SDK. No finance service exists here: a password-free sign
// fails, unless a test's own call to setSignSucceeds(true) makes it succeed.
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public class HebeManager {
    private static final HebeManager INSTANCE = new HebeManager();

    private boolean signSucceeds;

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    public void setSignSucceeds(boolean signSucceeds) {
        this.signSucceeds = signSucceeds;
    }

    public void freePwdSign(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        if (signSucceeds) {
            callBack.onSuccess();
        } else {
            callBack.onFailure();
        }
    }
}
