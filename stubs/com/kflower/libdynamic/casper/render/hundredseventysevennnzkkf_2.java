// Stand-in for the dynamic-card library's Casper render factory (no registry serves it): each
// call makes a new render manager bound to the given context.
package com.kflower.libdynamic.casper.render;

import android.content.Context;

import com.didi.casper.core.CACasperManager;

public final class hundredseventysevennnzkkf_2 {
    private hundredseventysevennnzkkf_2() {
    }

    public static CACasperManager hundredseventysevenikpsbxm(Context context) {
        return new CACasperManager(context);
    }
}
