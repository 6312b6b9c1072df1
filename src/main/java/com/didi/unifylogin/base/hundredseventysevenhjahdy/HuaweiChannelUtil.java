/*
 * Reads a marketing channel id from the Huawei app market's content provider and caches it for the
 * process. The id is read only after privacy consent, and only on devices whose brand or
 * manufacturer mentions Huawei. getChannelId relies on init having stored an application context
 * first. A query that yields null is not cached and will be tried again on the next call. An empty
 * string, returned for non-Huawei devices, old market versions or failures, is cached for good.
 */
package com.didi.unifylogin.base.hundredseventysevenhjahdy;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.didi.unifylogin.base.api.BaseApi;
import com.didi.unifylogin.base.log.Logger;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didichuxing.security.safecollector.SafeCollector;

import java.util.Locale;

/**
 * 获取华为分包营销渠道信息
 */
public class HuaweiChannelUtil {
    private static final int DEFAULT_RETRY_COUNT = 2;
    private static final String TAG = "HuaweiChannelUtil";

    private static final int VERSION = 1;
    private static final String CONTENT_URI = "content://com.huawei.appmarket.commondata/item/5";
    private static final String EMPTY = "";
    /**渠道标记信息在第5列*/
    private static final int REASON_COLUMN_INDEX = 4;


    /**缓存渠道信息*/
    private static volatile String channelId;
    /**
     * Set only by init; if getChannelId runs before init, the query is given a null context, and
     * the resulting exception is caught and cached as an empty string.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getChannelId() {
        return loadChannelId(appContext);
    }

    /**
     * Load the channel id from local device
     * @param context Application context
     * @return The channel id, an empty string if not huawei, or null without privacy consent.
     */
    private static String loadChannelId(Context context) {
        // Double-checked locking on the volatile field makes concurrent first callers run the
        // query once. A null result leaves the cache unset, so consent given later is picked up on
        // a later call.
        if (channelId == null) {
            synchronized (HuaweiChannelUtil.class) {
                if (channelId == null) {
                    channelId = queryChannelId(context);
                }
            }
        }
        return channelId;
    }

    /**
     * Returns null when no privacy listener is set or consent is missing. Besides returning its
     * result, it writes the static cache itself on the query path.
     */
    private static String queryChannelId(Context context) {
        // 隐私协议同意前，禁用归因信息获取
        final LoginListeners.PrivacyStateListener loginListener = ListenerManager.getPrivacyStateListener();
        if (loginListener == null) {
            log("取消获取归因信息（未设置隐私状态获取回调）");
            return null;
        }
        if (!loginListener.isPrivacyAgreed()) {
            log("取消获取归因信息（未同意隐私协议）");
            return null;
        }
        // 非华为机器屏蔽获取
        if (!isHuaweiDevice()) {
            log("取消获取归因信息（非华为设备）");
            // Empty rather than null, so loadChannelId caches it and later calls skip the brand
            // check.
            return EMPTY;
        }
        // 实际查询并缓存
        log("开始获取归因信息");
        // The app's package name is passed as the only selection argument. If the cursor is null,
        // the cache stays null and the query is retried later.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(CONTENT_URI), null, null, new String[]{SafeCollector.getPackageName(context)}, null)) {
            if (cursor != null) {
                cursor.moveToFirst();
                // Older market versions return fewer than five columns; that case is treated as
                // "no channel" instead of letting getString throw.
                if (cursor.getColumnCount() > REASON_COLUMN_INDEX) {
                    channelId = cursor.getString(REASON_COLUMN_INDEX);
                    log("归因信息：" + channelId);
                    if (channelId == null) {
                        channelId = EMPTY;
                    }
                } else {
                    log("取消获取归因信息（当前应用市场版本太低，不支持）");
                    channelId = EMPTY;
                }
            }
        } catch (Exception e) {
            log("取消获取归因信息（获取异常：" + e.getLocalizedMessage() + "）");
            channelId = EMPTY;
        }
        return channelId;
    }

    private static void log(String msg) {
        final Logger logger = BaseApi.getLogger();
        if (logger != null) {
            logger.log("[华为分包渠道]：" + msg);
        }
    }

    /**
     * Case-insensitive substring match, so a brand such as "HUAWEI" matches. Manufacturer is
     * checked only when the brand fails.
     */
    private static boolean isHuaweiDevice() {
        String brand = Build.BRAND;
        log("BRAND: " + brand);
        if (brand != null && brand.toLowerCase(Locale.getDefault()).contains("huawei")) {
            return true;
        }
        String manufacturer = Build.MANUFACTURER;
        log("MANUFACTURER: " + manufacturer);
        if (manufacturer != null && manufacturer.toLowerCase(Locale.getDefault()).contains("huawei")) {
            return true;
        }
        return false;
    }
}
