/*
 * Keeps one feedback folder under the app cache directory, created by init; getDir returns null
 * until init runs with a non-null context.
 */
package com.didichuxing.afanty.hundredseventysevenikpsbxm.hundredseventysevennxgwsi;

import android.content.Context;

import java.io.File;

public class FeedbackCache {

    private static File dir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }

        File cacheDir = context.getCacheDir();
        dir = new File(cacheDir, "feedback");

        ensureDir(dir);
    }

    public static File getDir() {
        return dir;
    }

    /**
     * Also creates missing parents; the mkdirs result is ignored.
     */
    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

}
