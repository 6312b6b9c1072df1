package com.sdk.poibase;

/**
 * Told the text the user types in the search box.
 */
public interface SearchTextCallback {
    void onSearchText(String text);
}
