package com.didi.sdk.business.core.msg.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.AppContextProvider;

/**
 * The message box page.
 */
public class MsgBoxActivity extends Activity {

    /** Opens the message box from anywhere, the application context included. */
    public static void launch() {
        Context context = AppContextProvider.getInstance().getContext();
        Intent intent = new Intent(context, MsgBoxActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
