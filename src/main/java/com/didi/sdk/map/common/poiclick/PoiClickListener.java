/*
 * Map listener callbacks for POI events, given a status, position and name, and for pin events,
 * given a position and id.
 */
package com.didi.sdk.map.common.poiclick;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.BaseMapListener;

public interface PoiClickListener extends BaseMapListener {

  void onPoiEvent(final String status, final LatLng latLng, final String name);

  void onPinEvent(LatLng latLng, String uid);

}
