/*
 * Reads map zoom levels and feature switches from Apollo remote toggles, falling back to built-in
 * defaults: minimum zoom 14, normal zoom 17, confirm-page zoom 18 and an adsorb rate of 0.05. Most
 * getters fetch a toggle by name on each call and read an experiment parameter only when that
 * toggle allows it. isRemoveFenceEnabled and isRegoReplaceRemoved instead read a parameter from
 * the same reset-control toggle without checking allow, treating the value 1 as on. The class
 * holds no cached values, so every call reflects whatever Apollo returns at that moment.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didi.sdk.map.common.base.hundredseventysevenhjahdy.MapLogger;

public class MapLevelConfig {
   public static final String TAG = "hundredseventysevenikpsbxm";
   private static final String HOMEPAGE_BESTVIEW_KEY = "map_homepage_bestview_maplevel_android";
   private static final String CONFIRM_BESTVIEW_KEY = "map_confirmstart_bestview_maplevel_android";
   private static final String KF_HOMEPAGE_BESTVIEW_KEY = "kf_homepage_bestview_maplevel_AB";
   private static final String NORMAL_LEVEL_KEY = "normal_maplevel";
   private static final String MIN_LEVEL_KEY = "min_maplevel";
   private static final String NORMAL_LEVEL_WIDGET_KEY = "normal_maplevel_widget";
   public static final String DISABLE_FIX_MOVE_RGEO_KEY = "map_disable_fix_startbiz_move_map_to_rgeo";
   private static final String MIN_LEVEL_WIDGET_KEY = "min_maplevel_widget";
   private static final float DEFAULT_MIN_LEVEL = 14.0F;
   public static final float DEFAULT_NORMAL_LEVEL = 17.0F;
   private static final float DEFAULT_CONFIRM_LEVEL = 18.0F;
   private static final String BUG_FIX_RESET_KEY = "map_bug_fix_reset_control";
   private static final String REMOVE_FENCE_KEY = "remove_fence_before_request";
   private static final String REMOVE_REGO_REPLACE_KEY = "remove_rego_replace";
   private static final float DEFAULT_RANGE = 0.05F;
   private static final String ROAM_FOLD_STRATEGY_KEY = "roam_mapPickUpTitle_foldStrategy";

   /**
    * Always reports true; no toggle is consulted.
    */
   public static boolean isEnabled() {
      return true;
   }

   public static float getKfMinLevel() {
      // Uses the experiment's min_maplevel when the toggle allows it, otherwise 14.
      Toggle apolloToggle = Apollo.getToggle("kf_homepage_bestview_maplevel_AB");
      return apolloToggle.allow() ? apolloToggle.getExperiment().getParam("min_maplevel", DEFAULT_MIN_LEVEL) : DEFAULT_MIN_LEVEL;
   }

   public static boolean isRoamFoldStrategyEnabled() {
      Toggle apolloToggle = Apollo.getToggle("roam_mapPickUpTitle_foldStrategy");
      return apolloToggle.allow();
   }

   public static boolean isDistanceAdsorbEnabled() {
      Toggle apolloToggle = Apollo.getToggle("android_enable_distance_adsorb_after_poi");
      return apolloToggle.allow();
   }

   // The rate depends on how often the map has been dragged: none, once, or more.
   public static float getAdsorbRate(int mapdragTimes) {
      // Starts at 0.05 and changes only when the drag_map_5-1-0 toggle allows it.
      float nearestRate = DEFAULT_RANGE;
      Toggle toggle = Apollo.getToggle("drag_map_5-1-0");
      if (toggle.allow()) {
         // Example: zero drags read max_range, one drag reads middle_range, two or more read
         // min_range, each defaulting to the string 0.05; a negative count matches no branch and
         // keeps 0.05. Float.parseFloat throws NumberFormatException if the remote value is not a
         // number.
         if (mapdragTimes == 0) {
            nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
         } else if (mapdragTimes == 1) {
            nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.05"));
         } else if (mapdragTimes > 1) {
            nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.05"));
         }
      }

      // allow() is called a second time here for the log, so the logged flag comes from a separate
      // read.
      MapLogger.log(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
      return nearestRate;
   }

   public static boolean isRemoveFenceEnabled() {
      Toggle apolloToggle = Apollo.getToggle("map_bug_fix_reset_control");
      // Any value other than 1, including the default 0, means disabled.
      int isRemoveFence = apolloToggle.getExperiment().getParam("remove_fence_before_request", 0);
      return isRemoveFence == 1;
   }

   public static float getMinLevel(String page, boolean isMapwidgetOnOrderDetail) {
      float defaultLevel;
      // Page names are compared exactly; null or any other page yields 14. On homepage the widget
      // flag picks min_maplevel_widget over min_maplevel, while pickupconfirm ignores the flag.
      if ("homepage".equals(page)) {
         Toggle apolloToggle = Apollo.getToggle("map_homepage_bestview_maplevel_android");
         if (apolloToggle.allow()) {
            defaultLevel = apolloToggle.getExperiment().getParam(isMapwidgetOnOrderDetail ? "min_maplevel_widget" : "min_maplevel", DEFAULT_MIN_LEVEL);
         } else {
            defaultLevel = DEFAULT_MIN_LEVEL;
         }
      } else if ("pickupconfirm".equals(page)) {
         Toggle apolloToggle = Apollo.getToggle("map_confirmstart_bestview_maplevel_android");
         if (apolloToggle.allow()) {
            defaultLevel = apolloToggle.getExperiment().getParam("min_maplevel", DEFAULT_MIN_LEVEL);
         } else {
            defaultLevel = DEFAULT_MIN_LEVEL;
         }
      } else {
         defaultLevel = DEFAULT_MIN_LEVEL;
      }

      return defaultLevel;
   }

   public static float getConfirmNormalLevel() {
      Toggle apolloToggle = Apollo.getToggle("map_confirmstart_bestview_maplevel_android");
      float defaultLevel;
      if (apolloToggle.allow()) {
         // Example: with the toggle off the result is 18; with it on, the confirm-page
         // experiment's normal_maplevel, itself defaulting to 18.
         defaultLevel = apolloToggle.getExperiment().getParam("normal_maplevel", DEFAULT_CONFIRM_LEVEL);
      } else {
         defaultLevel = DEFAULT_CONFIRM_LEVEL;
      }

      return defaultLevel;
   }

   public static float getNormalLevel(boolean isMapwidgetOnOrderDetail, boolean isStartAddressChanged) {
      float defaultLevel;
      Toggle apolloToggle;
      // When the start address changed the widget flag is ignored and normal_maplevel is read;
      // otherwise a widget on order detail reads normal_maplevel_widget. Both branches use the
      // homepage toggle and fall back to 17.
      if (isStartAddressChanged) {
         apolloToggle = Apollo.getToggle("map_homepage_bestview_maplevel_android");
         if (apolloToggle.allow()) {
            defaultLevel = apolloToggle.getExperiment().getParam("normal_maplevel", DEFAULT_NORMAL_LEVEL);
         } else {
            defaultLevel = DEFAULT_NORMAL_LEVEL;
         }
      } else {
         apolloToggle = Apollo.getToggle("map_homepage_bestview_maplevel_android");
         defaultLevel = DEFAULT_NORMAL_LEVEL;
         if (apolloToggle.allow()) {
            defaultLevel = apolloToggle.getExperiment().getParam(isMapwidgetOnOrderDetail ? "normal_maplevel_widget" : "normal_maplevel", DEFAULT_NORMAL_LEVEL);
         }
      }

      return defaultLevel;
   }

   public static boolean isDisableFixMoveRgeo() {
      Toggle apolloToggle = Apollo.getToggle("map_disable_fix_startbiz_move_map_to_rgeo");
      return apolloToggle.allow();
   }

   public static boolean isRegoReplaceRemoved() {
      Toggle apolloToggle = Apollo.getToggle("map_bug_fix_reset_control");
      // Same reset-control toggle as isRemoveFenceEnabled but a different parameter; on only when
      // it equals 1.
      int isRemoveRegoReplace = apolloToggle.getExperiment().getParam("remove_rego_replace", 0);
      return isRemoveRegoReplace == 1;
   }
}
