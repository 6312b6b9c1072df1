// Stand-in for the gallery SDK's initializer (outside code, not served by any registry): it keeps
// the application context that the gallery would open its pickers with.
package com.didichuxing.gallery;

import android.content.Context;

public final class GalleryInitializer {
    private static Context context;

    private GalleryInitializer() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
