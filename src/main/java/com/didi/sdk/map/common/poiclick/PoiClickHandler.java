/*
 * Handles a tap on a POI drawn by the POI layer. The click is reposted to the main thread. There,
 * a POI that has base info is reported to the shared selection notifier as a non-marker click,
 * with the current provider value, and the camera moves to its coordinates.
 */
package com.didi.sdk.map.common.poiclick;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.PoiMarkerParam;
import com.didi.sdk.map.common.base.hundredseventysevenhjahdy.MapCameraHelper;
import com.didi.sdk.map.common.poi.PoiSelectNotifier;
import com.didi.sdk.map.common.poi.layer.PoiLayer;
import com.didi.sdk.map.hundredseventysevenikpsbxm.MapInfoManager;
import com.didi.sdk.log.util.MainHandler;
import com.sdk.poibase.model.RpcPoi;

public class PoiClickHandler implements PoiLayer.OnPoiClickListener {

  private PoiMarkerParam poiModel;

  public PoiClickHandler(PoiMarkerParam poiModel) {
    this.poiModel = poiModel;
  }

  @Override
  public void onPoiClick(final RpcPoi poi) {
    // The notifier and camera work run later on the main thread, whatever thread delivered the
    // click.
    MainHandler.post(new Runnable() {
      @Override
      public void run() {
        handlePoiClick(poi);
      }
    });
  }

  private void handlePoiClick(RpcPoi poi) {
    // A POI without base info has no coordinates, so the click is dropped: nothing is notified and
    // the camera stays put.
    if (poi == null || poi.base_info == null) {
      return;
    }
    LatLng realLatLng = new LatLng(poi.base_info.lat, poi.base_info.lng);
    PoiSelectNotifier.getInstance().notifyPoiSelected(
        poi,
        false,
        realLatLng,
        MapInfoManager.getInstance().getProviderValue(),
        "click_poi",
        "frontend");
    MapCameraHelper.moveCamera(poiModel.getMap(), realLatLng);
  }
}
