package com.didi.sdk.foundation.net;

import android.content.Context;

/**
 * The context that a network client is made in.
 */
public final class NetContext {
    private final Context context;

    private NetContext(Context context) {
        this.context = context;
    }

    public static NetContext from(Context context) {
        // Only the application context is kept, so a NetContext made from an activity does not
        // hold that activity.
        return new NetContext(context.getApplicationContext());
    }

    public Context getContext() {
        return context;
    }
}
