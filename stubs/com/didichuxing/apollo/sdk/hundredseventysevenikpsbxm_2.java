// Stand-in for the toggle SDK's short-named lookup (see Apollo): the toggle of that name; an
// unknown toggle is on only when the given default says so.
package com.didichuxing.apollo.sdk;

public final class hundredseventysevenikpsbxm_2 {
    private hundredseventysevenikpsbxm_2() {
    }

    public static hundredseventysevengrhoun hundredseventysevenikpsbxm(String name, boolean defaultAllow) {
        return ABTest.getToggle(name, defaultAllow);
    }
}
