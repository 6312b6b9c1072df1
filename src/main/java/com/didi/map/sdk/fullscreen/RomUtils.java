/*
 * Detects the phone maker and whether the ROM is MIUI or EMUI by reading Android system properties
 * through reflection on android.os.SystemProperties. getSystemProperty does the reflective read.
 * The MIUI, EMUI and EMUI-version checks call it once and keep the result in static fields, so
 * later calls reuse it. The EmotionUI 3.x checks build on getEmuiRomVersion, which first asks
 * isEmui. Any reflection failure is printed and turned into an empty or false result instead of
 * being thrown.
 */
package com.didi.map.sdk.fullscreen;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RomUtils {
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    /**
     * Lowercase values, matching the case that getManufacturer returns.
     */
    public static final String MANUFACTURER_XIAOMI = "xiaomi";
    public static final String MANUFACTURER_HUAWEI = "huawei";
    public static final String MANUFACTURER_SAMSUNG = "samsung";
    public static final String MANUFACTURER_VIVO = "vivo";
    public static final String MANUFACTURER_OPPO = "oppo";
    public static final String MANUFACTURER_MEIZU = "meizu";
    public static final String MANUFACTURER_360 = "360";
    public static final String MANUFACTURER_SMARTISAN = "smartisan";
    public static final String MANUFACTURER_UNKNOWN = "unknown";

    private static String cachedManufacturer;
    private static String cachedMiuiVersion;
    private static String cachedEmuiVersion;
    private static String cachedRomVersion; // to cache
    public static String getManufacturer() {
        // An empty cache is read again on every call, so a device with an empty Build.MANUFACTURER
        // keeps returning "" and never caches it.
        if (TextUtils.isEmpty(cachedManufacturer)) {
            cachedManufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(cachedManufacturer)) {
                cachedManufacturer = "";
            } else {
                cachedManufacturer = cachedManufacturer.toLowerCase();
            }
        }
        return cachedManufacturer;
    }

    public static String getSystemProperty(String key) {
        String value = "";
        Class<?> cls = null;
        try {
            // The class is hidden from the public SDK, so it is loaded by name; every failure
            // below is printed and leaves value as "".
            cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", new Class<?>[] {
                    String.class
            });
            value = (String)(get.invoke(null, new Object[] {
                    key
            }));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean hasMiuiNotch(String key) {
        boolean ret = false;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            if (SystemProperties == null) return false;
            // Reads the int property ro.miui.notch, defaulting to 0 when it is unset.
            Method mGetInt = SystemProperties.getDeclaredMethod("getInt", new Class[]{String.class, int.class});
            if (mGetInt == null) return false;
            Object rez = mGetInt.invoke(SystemProperties, new Object[]{"ro.miui.notch", Integer.valueOf(0)});
            // Only the exact value 1 counts as a notch; 0, 2 or a thrown error all give false.
            if ((Integer)rez == 1)
                ret = true;
            else
                ret = false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean isMiui() {
        // Null means not yet read; a failed read stores "", which stays cached and is reported as
        // not MIUI.
        if (cachedMiuiVersion == null) {
            cachedMiuiVersion = getSystemProperty(KEY_MIUI_VERSION_NAME);
        }
        return !TextUtils.isEmpty(cachedMiuiVersion);
    }

    /////////////////////////////华为 刘海屏 适配/////////////////////////////////////////////////

    /**
     * 是否是华为Emui系统
     * @return
     */
    public static boolean isEmui() {
        // Same caching as isMiui, keyed on ro.build.version.emui.
        if (cachedEmuiVersion == null) {
            cachedEmuiVersion = getSystemProperty(KEY_EMUI_VERSION);
        }
        return !TextUtils.isEmpty(cachedEmuiVersion);
    }

    /**
     * 华为 Emotion UI 3.0和非系列
     * @return
     */
    public static boolean isEmotionUi3() {
        return isEmotionUi30() || isEmotionUi31();
    }

    /**
     * 判断是否华为 EmotionUI 3.1
     *
     * @return
     */
    public static boolean isEmotionUi31() {
        String emuiV = getEmuiRomVersion();
        // Matches either the exact string "EmotionUI 3" or any value containing "EmotionUI_3.1",
        // e.g. "EmotionUI_3.1.2" gives true while "EmotionUI_3.0" gives false here.
        if ("EmotionUI 3".equals(emuiV) || emuiV.contains("EmotionUI_3.1")) {
            return true;
        }
        return false;
    }

    public static boolean isEmotionUi30() {
        // Substring test, so "EmotionUI_3.0.1" counts as 3.0; a non-EMUI device has "" and returns
        // false.
        return getEmuiRomVersion().contains("EmotionUI_3.0");
    }

    /**
     * 获取华为EMUI版本
     *
     * @return
     */
    public static String getEmuiRomVersion() {
        if (null == cachedRomVersion) {
            // Reads the same property as isEmui but keeps it in its own field; non-EMUI devices
            // cache "", which every EmotionUI check then treats as no match.
            cachedRomVersion = isEmui() ? getSystemProperty(KEY_EMUI_VERSION) : "";
        }
        return cachedRomVersion;
    }
}
