// Stand-in for the Prism tracking tool (outside analytics SDK, not served by any registry): it
// keeps the package name and tracking host it is set up with; tracking itself is not rebuilt.
package com.xiaojuchefu.prism.tool;

import android.app.Application;

public final class Prism {
    private static String packageName;
    private static String omegaHost;
    private static Application application;

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static void init(Application app) {
        application = app;
    }
}
