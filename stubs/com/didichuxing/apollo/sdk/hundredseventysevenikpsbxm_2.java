// Stand-in for the remote toggle SDK: the toggle lookup under its obfuscated names.
package com.didichuxing.apollo.sdk;

public final class hundredseventysevenikpsbxm_2 {
    private hundredseventysevenikpsbxm_2() {
    }

    public static hundredseventysevengrhoun hundredseventysevenikpsbxm(String name) {
        return Apollo.getToggle(name);
    }

    public static hundredseventysevengrhoun hundredseventysevenikpsbxm(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
