/*
 * Single-method callback that receives a ResultInfo response.
 */
package com.didi.hawiinav.location;

public interface ResCallback {
    void onResult(com.didi.map.common.ResultInfo response);
}
