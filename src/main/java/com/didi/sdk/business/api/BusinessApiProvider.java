package com.didi.sdk.business.api;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;

/** Shared business look: the colour that rich text highlights its marked parts with. */
public final class BusinessApiProvider {
    private static final BusinessApiProvider INSTANCE = new BusinessApiProvider();

    private BusinessApiProvider() {
    }

    public static BusinessApiProvider getInstance() {
        return INSTANCE;
    }

    public int highlightStyle() {
        // Reads through the application context, so the application must be handed in first; the
        // context is null before that.
        return ContextCompat.getColor(AppContextProvider.getInstance().getContext(), R.color.color_FA6528);
    }
}
