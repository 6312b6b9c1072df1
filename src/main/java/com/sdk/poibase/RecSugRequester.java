/*
 * Requests an RpcRecSug for a base string and answers through a ResultCallback.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugRequester {

    void requestRecSug(String base, ResultCallback<RpcRecSug> callback);
}
