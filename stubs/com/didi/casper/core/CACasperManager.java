// Stand-in for the Casper dynamic-card SDK's render manager (a renderer, which no registry
// serves): it is bound to the context that it renders in and draws nothing.
package com.didi.casper.core;

import android.content.Context;

public class CACasperManager {
    private final Context context;

    public CACasperManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
