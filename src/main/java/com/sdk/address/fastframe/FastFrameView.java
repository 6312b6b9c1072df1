package com.sdk.address.fastframe;

/**
 * A page of the address frame: it reads the strings it shows.
 */
public interface FastFrameView {
    /**
     * Takes a string resource id.
     */
    String getString(int resId);
}
