package com.didi.nav.sdk.common.widget.skin;

/**
 * A skin's look: whether it is the night skin and its background colour.
 */
public class SkinAttrs {
    public boolean isNight;
    /**
     * 0 means no colour; applySkin then keeps the current background.
     */
    public int backgroundColor;
}
