/*
 * Adds selection reporting to the marker controller's click handling. After the inherited handling
 * runs, the work is reposted to the main thread. There, the clicked POI is reported to the shared
 * selection notifier, flagged as a marker click and carrying the current provider value, and the
 * camera is centred on the POI's base-info coordinates.
 */
package com.didi.sdk.map.common.poiclick;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.marker.PoiMarkerCallback;
import com.didi.sdk.map.common.base.marker.PoiMarkerController;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.model.PoiMarkerParam;
import com.didi.sdk.map.common.base.hundredseventysevenhjahdy.MapCameraHelper;
import com.didi.sdk.map.common.poi.PoiSelectNotifier;
import com.didi.sdk.map.hundredseventysevenikpsbxm.MapInfoManager;
import com.didi.sdk.log.util.MainHandler;

public class PoiMarkerClickHandler extends PoiMarkerController {

  private PoiMarkerParam poiModel;

  public PoiMarkerClickHandler(PoiMarkerParam poiModel, HpCommonPoiMarker marker) {
    super(poiModel, marker);
    this.poiModel = poiModel;
  }

  @Override
  public void onMarkerClick(final PoiMarkerCallback.ClickResult ret) {
    // The base handling runs first and synchronously, so the selection notice and camera move
    // always come after it.
    super.onMarkerClick(ret);
    MainHandler.post(new Runnable() {
      @Override
      public void run() {
        handlePoiClick(ret);
      }
    });
  }

  private void handlePoiClick(PoiMarkerCallback.ClickResult ret) {
    // The coordinates are read straight from the result's POI base info, so no null check is made
    // here.
    LatLng realLatLng = new LatLng(ret.getPoi().base_info.lat,
        ret.getPoi().base_info.lng);
    PoiSelectNotifier.getInstance().notifyPoiSelected(
        ret.getPoi(),
        true,
        realLatLng,
        MapInfoManager.getInstance().getProviderValue(),
        "click_poi",
        "frontend");
    MapCameraHelper.moveCamera(poiModel.getMap(), realLatLng);
  }
}
