package com.didi.nav.sdk.common.widget.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that takes the navigation skin: the skin's background colour, when it has one.
 */
public class SkinRelativeLayout extends RelativeLayout {
    public SkinRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // A negative defStyleAttr is passed on as 0, which means no default style attribute.
        super(context, attrs, Math.max(defStyleAttr, 0));
    }

    public void applySkin(SkinAttrs skinAttrs) {
        // A null skin or a colour of 0 leaves the background unchanged.
        if (skinAttrs != null && skinAttrs.backgroundColor != 0) {
            setBackgroundColor(skinAttrs.backgroundColor);
        }
    }
}
