/*
 * Moves a map camera to a coordinate, either at once or as a 100 ms animation, optionally also
 * setting zoom 18, and logs the map centre before and after each animated move. animateTo is the
 * animated shortcut that keeps the current zoom. moveCameraAfterMarker waits on the main handler
 * for the given delay, then hooks the departure marker's animation-end event so the controller
 * refreshes the departure only when the map centre still equals the departure address.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LogManager;
import com.didi.sdk.map.mappoiselect.departure.controller.DepartureController;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.log.util.MainHandler;
import com.didi.sdk.map.common.base.hundredseventysevenhjahdy.LatLngUtil;

public class CameraUtils {
   private static final String TAG = "hundredseventysevenhjahdy";

   public static void animateTo(Map map, LatLng latLng) {
      moveCamera(map, latLng, true, false);
   }

   public static void moveCamera(Map map, LatLng latLng, boolean animated, boolean useZoom18) {
      // A null map or coordinate makes the call a no-op.
      if (latLng != null && map != null) {
         // Halting any running animation first keeps an earlier move from continuing alongside
         // this one.
         map.stopAnimation();
         if (!animated) {
            // With useZoom18 the zoom becomes 18 as well; otherwise only the target changes and
            // the current zoom stays.
            if (useZoom18) {
               map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0F));
            } else {
               map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
         } else {
            LogManager.getLogger(TAG).info("animateCamera " + latLng);
            LatLng centerBefore = map.getCameraPosition().target;
            LogManager.getLogger(TAG).info("map center before moveCamera:" + centerBefore);
            if (useZoom18) {
               // The animation lasts 100 ms and passes no completion callback.
               map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0F), 100, null);
            } else {
               map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            }

            LatLng centerAfter = map.getCameraPosition().target;
            LogManager.getLogger(TAG).info("map center after moveCamera:" + centerAfter);
         }
      }

   }

   // After the delay, refreshes the departure once the marker reports back while the map is still centred on it.
   public static void moveCameraAfterMarker(final Map map, final HpDepartureMarker departureMarker, final DepartureController callback, long delay) {
      MainHandler.postDelayed(new Runnable() {
         @Override
         public void run() {
            // With a null marker no listener is registered, so no refresh can follow.
            if (departureMarker != null) {
               departureMarker.setOnAnimationEndListener(new DepartureMarkerView.OnAnimationEndListener() {
                  @Override
                  public void onAnimationEnd() {
                     // Built at each animation end from the controller's current departure
                     // address, so it reflects the address at that moment rather than when the
                     // task was scheduled.
                     LatLng markerLatLng = new LatLng(callback.getDepartureAddress().base_info.lat, callback.getDepartureAddress().base_info.lng);
                     LatLng mapCenter = map.getCameraPosition().target;
                     // A refresh needs a known map centre, that centre matching the departure
                     // coordinate per LatLngUtil.isSameLatLng, and shouldRefresh returning true.
                     if (mapCenter != null && LatLngUtil.isSameLatLng(markerLatLng, mapCenter) && callback.shouldRefresh()) {
                        callback.refresh();
                     }

                  }
               });
            }

         }
      }, delay);
   }
}
