// Stand-in for the map engine SDK (no registry serves it): makes a marker bitmap from a
// drawable resource.
package com.didi.map.alpha.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapFormater {
    private final int type;
    private int resourceId;

    public BitmapFormater(int type) {
        this.type = type;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The resource drawn into a bitmap; null without a context or resource. */
    public Bitmap getBitmap(Context context) {
        if (context == null || resourceId == 0) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(resourceId, null);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
