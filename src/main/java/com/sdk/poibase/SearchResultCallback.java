/*
 * Single-method callback that is handed a SearchResult.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchResultCallback {

    void onResult(SearchResult result);
}
