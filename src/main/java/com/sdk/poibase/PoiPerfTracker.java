/*
 * Collects startup and map timing metrics into one shared map and sends them as a single Omega
 * event. Each record method keeps only the first value for its guard key, so repeated calls leave
 * the earliest timestamp or coordinates in place. recordAnnotationUpdate triggers reportOnce,
 * which fills missing time keys with -1 and tracks the map_element_show_time event at most once,
 * until reset clears both the map and the reported flag. All instance methods synchronize on the
 * single instance returned by getInstance.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PoiPerfTracker {

    /**
     * Created lazily by getInstance, which is the only way to get a tracker because the
     * constructor is private.
     */
    private static PoiPerfTracker instance;

    //热启
    public final static String VALUE_HOT = "hot";
    //冷启
    public final static String VALUE_COLD = "cold";
    //第一次定位展示点纬度
    public final static String KEY_LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    //定位大头针落点更新纬度
    public final static String KEY_ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    //定位poi返回的code码
    public final static String KEY_LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    //ceate地图时间
    public final static String KEY_MAP_CREATE_TIME = "map_create_time";
    //pin请求发起纬度
    public final static String KEY_PIN_REQUEST_LAT = "pin_request_lat";
    //地图展示时间
    public final static String KEY_MAP_SHOW_TIME = "map_show_time";
    //第一次定位回调时间
    public final static String KEY_LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    //定位开始请求时间
    public final static String KEY_LOC_START_TIME = "loc_start_time";
    //第一次定位错误码
    public final static String KEY_LOC_FIRST_ERR_CODE = "loc_first_err_code";
    //app启动时间
    public final static String KEY_APP_LAUNCH_TIME = "app_launch_time";
    //地址气泡展示的时间
    public final static String KEY_BUBBLE_SHOW_TIME = "bubble_show_time";
    //内地地图初始化回调时间
    public final static String KEY_INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";
    //首页activity
    public final static String KEY_MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    //第一次定位报错时间
    public final static String KEY_LOC_FIRST_ERR_TIME = "loc_first_err_time";
    //pin请求发起时间
    public final static String KEY_PIN_REQUEST_TIME = "pin_request_time";
    //定位大头针落点更新经度
    public final static String KEY_ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    //pin落点服务返回code码
    public final static String KEY_PIN_RESPONSE_STATE = "pin_response_state";
    //ETA定位气泡展示时请求到的内容
    public final static String KEY_BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";
    //地图小中大调整结束的时间
    public final static String KEY_MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";
    //第三次pin落点反算结果纬度
    public final static String KEY_PIN_RESULT_LAT3 = "pin_result_lat3";
    //splash的start的时间
    public final static String KEY_SPLASH_START_TIME = "splash_start_time";
    //ETA定位气泡展示时间
    public final static String KEY_BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    //首页onstart时间
    public final static String KEY_MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    //地图小中大调整次数
    public final static String KEY_MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    //mapfragment的创建时间
    public final static String KEY_MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    //定位poi返回时间
    public final static String KEY_LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";
    //app启动类型
    public final static String KEY_APP_LAUNCH_TYPE = "app_launch_type";
    //pin请求起点经度
    public final static String KEY_PIN_REQUEST_LNG = "pin_request_lng";
    //产品线
    public final static String KEY_PRODUCTID = "productid";
    //Pin服务返回结果纬度
    public final static String KEY_PIN_RESPONSE_LAT = "pin_response_lat";
    //第一次定位展示点经度
    public final static String KEY_LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    //第一次pin落点反算结果经度
    public final static String KEY_PIN_RESULT_LNG1 = "pin_result_lng1";
    //定位poi请求时间
    public final static String KEY_LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    //第二次pin落点反算结果纬度
    public final static String KEY_PIN_RESULT_LAT2 = "pin_result_lat2";
    //初始化地图时间
    public final static String KEY_MAP_INITIALIZE_TIME = "map_initialize_time";
    //第一次pin落点反算结果纬度
    public final static String KEY_PIN_RESULT_LAT1 = "pin_result_lat1";
    //产品线添加时间
    public final static String KEY_ADD_PRODUCTID_TIME = "add_productid_time";
    //第一次定位展示点时间
    public final static String KEY_LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    //选择的地图类型
    public final static String KEY_MAP_VENDOR = "map_vendor";
    //第三次pin落点反算结果经度
    public final static String KEY_PIN_RESULT_LNG3 = "pin_result_lng3";
    //Pin服务返回结果经度
    public final static String KEY_PIN_RESPONSE_LNG = "pin_response_lng";
    //Pin服务完成时间
    public final static String KEY_PIN_RESPONSE_TIME = "pin_response_time";
    //定位大头针落点更新时间
    public final static String KEY_ANNOTATION_UPDATE_TIME = "annotation_update_time";
    //第二次pin落点反算结果经度
    public final static String KEY_PIN_RESULT_LNG2 = "pin_result_lng2";

    /**
     * Set once the event has been tracked, and it blocks further reports until reset.
     */
    private boolean reported = false;

    /**
     * Maps each metric key to its value. Times are stored as Long millis, coordinates as Double,
     * and codes and ids as Integer; time keys that were never reached get Integer -1 in
     * reportOnce.
     */
    private Map<String, Object> values = new HashMap<>();

    private PoiPerfTracker() {
    }

    /**
     * Synchronized on the class, so concurrent first calls still create just one instance.
     */
    public static synchronized PoiPerfTracker getInstance() {
        if (instance == null) {
            instance = new PoiPerfTracker();
        }
        return instance;
    }

    /**
     * Logs every call through PoiLogger but stores only the first timestamp for a key; for
     * example, calls at 1000 and 1500 ms keep 1000. It is the only method here that can fill
     * arbitrary keys such as KEY_INTERNAL_MAP_INITIALIZED_TIME.
     */
    public synchronized void recordTime(String key) {
        long time = System.currentTimeMillis();
        PoiLogger.i("Track", "%s=%s", key, time);
        if (!values.containsKey(key)) {
            values.put(key, time);
        }
    }

    public synchronized void flush() {
        if (values == null) {
            return;
        }
    }

    /**
     * The launch type is the guard, so once it is set, later calls change neither the type nor the
     * launch time.
     */
    public synchronized void recordAppLaunch(String type) {
        if (values.get(KEY_APP_LAUNCH_TYPE) == null) {
            values.put(KEY_APP_LAUNCH_TYPE, type);
            values.put(KEY_APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Does nothing once the key holds any value, including the -1 that reportOnce writes, so after
     * a report only reset lets a real time in; the same holds for map initialize and map show.
     */
    public synchronized void recordMapCreate() {
        if (values.get(KEY_MAP_CREATE_TIME) == null) {
            values.put(KEY_MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (values.get(KEY_MAP_INITIALIZE_TIME) == null) {
            values.put(KEY_MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (values.get(KEY_MAP_SHOW_TIME) == null) {
            values.put(KEY_MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int mapVendor) {
        if (values.get(KEY_MAP_VENDOR) == null) {
            values.put(KEY_MAP_VENDOR, mapVendor);
        }
    }

    /**
     * Longitude is the guard, so the first call writes longitude, latitude and time together. A -1
     * left in the time key by reportOnce does not block it and is overwritten.
     */
    public synchronized void recordFirstLocationShow(double lng, double lat) {
        if (values.get(KEY_LOC_FIRST_SHOW_LNG) == null) {
            values.put(KEY_LOC_FIRST_SHOW_LNG, lng);
            values.put(KEY_LOC_FIRST_SHOW_LAT, lat);
            values.put(KEY_LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The caller supplies the timestamp instead of the clock being read here, and longitude guards
     * all three values.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (values.get(KEY_PIN_REQUEST_LNG) == null) {
            values.put(KEY_PIN_REQUEST_LNG, lng);
            values.put(KEY_PIN_REQUEST_LAT, lat);
            values.put(KEY_PIN_REQUEST_TIME, time);
        }
    }

    /**
     * Guarded on longitude like the request; the state code is stored unchanged next to the
     * position and the caller-supplied time.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (values.get(KEY_PIN_RESPONSE_LNG) == null) {
            values.put(KEY_PIN_RESPONSE_LNG, lng);
            values.put(KEY_PIN_RESPONSE_LAT, lat);
            values.put(KEY_PIN_RESPONSE_STATE, state);
            values.put(KEY_PIN_RESPONSE_TIME, time);
        }
    }

    /**
     * The three pin-result methods guard on their latitude key and store no time. Each numbered
     * slot keeps its own first result, independent of the others.
     */
    public synchronized void recordPinResultOne(double lng, double lat) {
        if (values.get(KEY_PIN_RESULT_LAT1) == null) {
            values.put(KEY_PIN_RESULT_LAT1, lat);
            values.put(KEY_PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResultTwo(double lng, double lat) {
        if (values.get(KEY_PIN_RESULT_LAT2) == null) {
            values.put(KEY_PIN_RESULT_LAT2, lat);
            values.put(KEY_PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResultThree(double lng, double lat) {
        if (values.get(KEY_PIN_RESULT_LAT3) == null) {
            values.put(KEY_PIN_RESULT_LAT3, lat);
            values.put(KEY_PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * Records the first annotation position, then calls reportOnce on every call. Only the first
     * report is sent, so values recorded after it stay in the map but are never tracked unless
     * reset runs.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (values.get(KEY_ANNOTATION_UPDATE_LNG) == null) {
            values.put(KEY_ANNOTATION_UPDATE_LNG, lng);
            values.put(KEY_ANNOTATION_UPDATE_LAT, lat);
            values.put(KEY_ANNOTATION_UPDATE_TIME, time);
        }
        reportOnce();
    }

    /**
     * The product id guards its time key; if reportOnce already put -1 there, the first real id
     * still overwrites it with the current time.
     */
    public synchronized void recordProductId(int productId) {
        if (values.get(KEY_PRODUCTID) == null) {
            values.put(KEY_PRODUCTID, productId);
            values.put(KEY_ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Only the first error code and its time are kept, and later errors are ignored.
     */
    public synchronized void recordFirstLocationError(int errorCode) {
        if (values.get(KEY_LOC_FIRST_ERR_CODE) == null) {
            values.put(KEY_LOC_FIRST_ERR_CODE, errorCode);
            values.put(KEY_LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int errorCode) {
        if (values.get(KEY_LOCATIONPOI_RESPONSE_CODE) == null) {
            values.put(KEY_LOCATIONPOI_RESPONSE_CODE, errorCode);
            values.put(KEY_LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Starts a new measuring cycle: clearing the values lets every record method write again, and
     * clearing the flag lets reportOnce send again.
     */
    public synchronized void reset() {
        values.clear();
        reported = false;
    }

    /**
     * Fills the ten time keys that are still unset with -1 before the reported check, so the
     * placeholders are written even when the event was already sent.
     */
    public synchronized void reportOnce() {
        // -1 marks a time that never arrived, so the event carries each of these keys; with no map
        // create recorded, map_create_time goes out as -1.
        if (values.get(KEY_MAP_CREATE_TIME) == null) {
            values.put(KEY_MAP_CREATE_TIME, -1);
        }
        if (values.get(KEY_MAP_INITIALIZE_TIME) == null) {
            values.put(KEY_MAP_INITIALIZE_TIME, -1);
        }
        if (values.get(KEY_LOC_FIRST_SHOW_TIME) == null) {
            values.put(KEY_LOC_FIRST_SHOW_TIME, -1);
        }
        if (values.get(KEY_MAP_SHOW_TIME) == null) {
            values.put(KEY_MAP_SHOW_TIME, -1);
        }
        if (values.get(KEY_PIN_REQUEST_TIME) == null) {
            values.put(KEY_PIN_REQUEST_TIME, -1);
        }
        if (values.get(KEY_PIN_RESPONSE_TIME) == null) {
            values.put(KEY_PIN_RESPONSE_TIME, -1);
        }
        if (values.get(KEY_ANNOTATION_UPDATE_TIME) == null) {
            values.put(KEY_ANNOTATION_UPDATE_TIME, -1);
        }
        if (values.get(KEY_ADD_PRODUCTID_TIME) == null) {
            values.put(KEY_ADD_PRODUCTID_TIME, -1);
        }
        if (values.get(KEY_LOC_FIRST_ERR_TIME) == null) {
            values.put(KEY_LOC_FIRST_ERR_TIME, -1);
        }
        if (values.get(KEY_INTERNAL_MAP_INITIALIZED_TIME) == null) {
            values.put(KEY_INTERNAL_MAP_INITIALIZED_TIME, -1);
        }


        // The flag lets the event go out once per cycle: it copies all current values, calls
        // putNetType and is handed to Omega.trackEvent.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(values);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
