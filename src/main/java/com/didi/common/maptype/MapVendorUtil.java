package com.didi.common.maptype;

import static com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.hundredseventysevengrhoun;
import com.didichuxing.security.safecollector.hundredseventysevenxaasg;

/**
 * Chooses the map vendor from the host application's package name, some cases gated by remote
 * toggles.
 */
public class MapVendorUtil {

    private static final String PKG_GSUI = "com.sdu.didi.gsui";
    private static final String PKG_PSNGER = "com.sdu.didi.psnger";
    private static final String PKG_GSUI_TW = "com.sdu.didi.gsui.tw";
    private static final String PKG_GSUI_HK = "com.sdu.didi.gsui.hk";
    private static final String PKG_GSUI_JP = "com.sdu.didi.gsui.jp";
    private static final String PKG_DRIVER = "com.app99.driver";

    private static final String PKG_PAX = "com.app99.pax";
    private static final String GLOBAL_KEYWORD = "didiglobal";
    private static final String PKG_GLOBAL_DRIVER = "com.didiglobal.driver";
    private static final String PKG_GLOBAL_DRIVER_AU = "com.didiglobal.driver.au";
    private static final String PKG_MAPROUTER_DEMO = "com.didichuxing.map.maprouter.demo";
    private static final String PKG_MAPROUTER_DEMO_TW = "com.didichuxing.map.maprouter.demo.tw";
    private static final String PKG_MAPROUTER_DEMO_HK = "com.didichuxing.map.maprouter.demo.hk";
    private static final String PKG_MAPROUTER_DEMO_JP = "com.didichuxing.map.maprouter.demo.jp";
    private static final String PKG_MAPROUTER_DEMO_GLOBAL = "com.didichuxing.map.maprouter.demo.global";
    private static final String PKG_PROVIDER = "com.didichuxing.provider";
    private static final String PKG_SHARETRACK = "com.didi.sharetrack";

    private static final String VENDOR_TENCENT = "tencent";
    private static final String VENDOR_OWN = "didi";

    /**
     * The package name decides first. Only packages not listed fall through to the requested
     * vendor, and a null vendor becomes DIDI.
     */
    public static MapVendor resolveMapVendor(MapVendor vendor, Context context) {
        // Without a usable context the name stays empty, so no package branch matches and the
        // result depends only on vendor.
        String packageName = "";
        if (context == null || context.getApplicationContext() == null) {
            packageName = "";
        } else {
            packageName = hundredseventysevenxaasg.hundredseventysevennxgwsi(context.getApplicationContext());
        }

        if (packageName.equals(PKG_PSNGER)) { //乘客端
            // In the passenger package a requested GOOGLE is kept. Every other request, including
            // null and DMAP_ONLY, yields DIDI.
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (vendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }

            return MapVendor.DIDI;

        } else if (packageName.equals(PKG_GSUI)) { //司机端
            // Driver package: a remote toggle selects TENCENT when on and DIDI when off. The
            // requested vendor is ignored.
            boolean newMapType = hundredseventysevenikpsbxm(NEW_MAP_TYPE_TOGGLE).hundredseventysevennnzkkf();
            if (newMapType) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (PKG_PROVIDER.equals(packageName)) {
            // When this toggle is on, DIDI is returned. When it is off, there is no early return
            // and the requested vendor (or DIDI for null) is used.
            boolean newMapType = hundredseventysevenikpsbxm(SOFA_DRIVER_DIDI_MAP).hundredseventysevennnzkkf();
            if (newMapType) {
                return MapVendor.DIDI;
            }
        } else if (PKG_PAX.equals(packageName)) {//乘客端
            return MapVendor.GOOGLE;
        } else if (PKG_DRIVER.equals(packageName)) {//司机端
            return MapVendor.GOOGLE;
        } else if (PKG_GSUI_TW.equals(packageName)) {   //台湾司机
            return MapVendor.GOOGLE;
        } else if (PKG_MAPROUTER_DEMO.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (PKG_GSUI_JP.equals(packageName)) {    //日本司机
            return MapVendor.GOOGLE;
        } else if (PKG_GSUI_HK.equals(packageName)) { //香港司机端
            return MapVendor.DIDI;
        } else if (PKG_MAPROUTER_DEMO.equals(packageName)) { //MAP ROUTER
            return MapVendor.DIDI;
        } else if (PKG_MAPROUTER_DEMO_TW.equals(packageName)) { //MAP ROUTER 台湾
            return MapVendor.GOOGLE;
        } else if (PKG_MAPROUTER_DEMO_JP.equals(packageName)) { //MAP ROUTER 日本
            return MapVendor.GOOGLE;
        } else if (PKG_MAPROUTER_DEMO_HK.equals(packageName)) { //MAP ROUTER 香港
            return MapVendor.DIDI;
        } else if (PKG_GLOBAL_DRIVER.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (PKG_MAPROUTER_DEMO_GLOBAL.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (PKG_GLOBAL_DRIVER_AU.equals(packageName)) { //澳大利亚
            return MapVendor.GOOGLE;
        } else if (packageName.contains(GLOBAL_KEYWORD)) {
            return MapVendor.GOOGLE;
        } else if (PKG_SHARETRACK.equals(packageName)) {
            return MapVendor.DIDI;
        }
        // Fallback for packages not listed above.
        if (vendor == null) {
            return MapVendor.DIDI;
        }
        return vendor;
    }

    private static final String MAP_TYPE_KEY = "map_type";

    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";

    private static final String SOFA_DRIVER_DIDI_MAP = "sofa_driver_didi_map";

    /**
     * Reads the remote map-type toggle. Its result is not used by resolveMapVendor.
     */
    public static boolean isMapTypeToggleOn() {
        hundredseventysevengrhoun p = hundredseventysevenikpsbxm(MAP_TYPE_TOGGLE);
        return p.hundredseventysevennnzkkf();
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * Returns an empty string when the toggle is off or the key has no value.
     */
    public static String getNaviFeature() {
        hundredseventysevengrhoun p = hundredseventysevenikpsbxm(NAVI_FEATURE_TOGGLE);
        if (p.hundredseventysevennnzkkf()) {
            return (String) p.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    private static final String NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";

    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";

    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    /**
     * Only the passenger package can enable this. Every other package, and a null context, gets
     * false.
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {

        if (context == null) {
            return false;
        }

        final String packageName;
        if (context == null || context.getApplicationContext() == null) {
            packageName = "";
        } else {
            packageName = hundredseventysevenxaasg.hundredseventysevennxgwsi(context.getApplicationContext());
        }

        if (packageName.equals(PKG_PSNGER)) {
            // The second argument is passed as true here. Whether this toggle is on is still
            // decided by the remote configuration.
            hundredseventysevengrhoun p = hundredseventysevenikpsbxm(HAWAII_GOOGLE_TILE_TOGGLE, true);
            return p.hundredseventysevennnzkkf();

        }
        return false;
    }
}
