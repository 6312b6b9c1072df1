// Stand-in for the sign-in SDK's factory: its config keeps the legal pages it is given.
package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

public final class LoginApiFactory {
    private static final ILoginConfigApi CONFIG_API = new ILoginConfigApi() {
        private final List<Law> laws = new ArrayList<>();

        @Override
        public synchronized void setLaws(List<Law> newLaws) {
            laws.clear();
            laws.addAll(newLaws);
        }
    };

    private LoginApiFactory() {
    }

    public static ILoginConfigApi getConfigApi() {
        return CONFIG_API;
    }
}
