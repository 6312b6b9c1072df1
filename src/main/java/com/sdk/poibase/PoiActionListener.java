/*
 * Callback that receives a context, a chosen RpcPoi and an integer action type.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

public interface PoiActionListener {

    void onPoiAction(Context context, RpcPoi poi, int type);
}
