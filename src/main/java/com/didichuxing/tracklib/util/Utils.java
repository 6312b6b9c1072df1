/*
 * Static helpers with no mutable state: null-safe emptiness checks, pruning of time-ordered
 * queues, sensor flattening and window statistics over double arrays, device-state probes through
 * system services, preference access, hex decoding, stream reading and in-memory zip compression.
 * Time checks use two clocks: isTimeout and isExpired read System.currentTimeMillis, while
 * isOneDayPassed reads NetworkClock. The audio probes turn any exception into false, whereas
 * isKeyguardLocked and getPreferences use their inputs without null checks.
 */
package com.didichuxing.tracklib.util;

import android.Manifest;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.didichuxing.tracklib.component.http.NetworkClock;
import com.didichuxing.tracklib.hundredseventysevenikpsbxm.Constants;
import com.didichuxing.tracklib.model.SensorData;
import com.didichuxing.tracklib.model.TimedRecord;
import com.didichuxing.tracklib.model.TrackFrame;
import com.peltelin.driver.util.SystemServices;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Utils {

    private static final String[] TRUSTED_PACKAGES = {
            "com.didichuxing.trackdemo",
            "com.sdu.didi.gsui",
            "com.huaxiaozhu.driver",
            "com.sdu.didi.psnger"
    };
    private static final String TAG = "Utils";

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }


    /**
     * Expects the queue in oldest-first order. It polls from the head while the head is expired at
     * nowTime and stops at the first record that is not, so later entries are never inspected.
     * Example: expired, expired, live, expired removes two records and leaves two.
     */
    public static void removeExpired(Queue<? extends TimedRecord> records, long nowTime) {
        if (!isEmptyCollection(records)) {
            TimedRecord record;
            while ((record = records.peek()) != null) {
                if (record.isExpire(nowTime)) {
                    records.poll();
                } else {
                    break;
                }
            }
        }
    }

    public static boolean isCompatible() {
        return true;
    }

    /**
     * Interleaves the first two components of each sample, so (a0,a1),(b0,b1) gives [a0,a1,b0,b1].
     * Any further components are dropped, and each getData() must hold at least two values. A null
     * or empty list yields null rather than an empty array.
     */
    public static double[] flattenSensorData(List<SensorData> dataList) {
        if (!isEmptyCollection(dataList)) {
            double[] flattenSensorData = new double[dataList.size() * 2];
            for (int i = 0; i < dataList.size(); i++) {
                SensorData data = dataList.get(i);
                flattenSensorData[i * 2] = data.getData()[0];
                flattenSensorData[i * 2 + 1] = data.getData()[1];
            }
            return flattenSensorData;
        }

        return null;
    }

    public static boolean isInfinite(double value) {
        return value == Double.NEGATIVE_INFINITY || value == Double.POSITIVE_INFINITY;
    }

    /**
     * 时间超过timeout
     *
     * @param startTime
     * @param timeout
     * @return
     */
    public static boolean isTimeout(long startTime, long timeout) {
        // A timeout of zero or less counts as already elapsed. Example: start 1000, timeout 500
        // and now 1600 give 600 >= 500, so the result is true. Wall-clock changes shift the
        // result.
        final long now = System.currentTimeMillis();

        return timeout <= 0 || (now-startTime) >= timeout;
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Logger checks this before every write, so it decides whether any log output appears.
     */
    public static boolean isFeatureOn() {
        return true;
    }

    /**
     * 判断屏幕是否点亮
     *
     * @param context
     * @return
     */
    public static boolean isScreenOn(Context context) {
        // A null context or a missing PowerManager reads as screen off. API 21 and later use
        // isInteractive, while older versions use the legacy isScreenOn.
        if (context == null) {
            return false;
        }
        PowerManager pm = (PowerManager) SystemServices.getSystemService(context, Context.POWER_SERVICE);
        if (pm != null) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? pm.isInteractive() : pm.isScreenOn();
        }
        return false;
    }

    /**
     * 是否处于锁屏状态
     */
    public static boolean isKeyguardLocked(Context context) {
        // There are no null checks here, unlike isScreenOn, so the context must be non-null and
        // must yield a KeyguardManager.
        KeyguardManager km = (KeyguardManager) SystemServices.getSystemService(context, Context.KEYGUARD_SERVICE);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? km.isKeyguardLocked() : km.inKeyguardRestrictedInputMode();
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * @return the preferences, it's a shortcut of getSharedPreferences("SP_DRIVER_NAME", Context.MODE_PRIVATE)
     */

    public static SharedPreferences getPreferences(Context context) {
        return  context.getSharedPreferences(Constants.KEY_DRIVER_NAME, Context.MODE_PRIVATE);
    }
    /**
     * @return true: 标志位中设置了 0x20
     */

    public static boolean isFlagSet(TrackFrame frame) {
        // Tests only bit 0x20: flag 0x21 gives true and flag 0x1F gives false, whatever the other
        // bits hold.
        return (frame.flag() & 0x20) == 0x20;
    }

    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                //ignore
            }
        }
    }

    /**
     * Expects an even number of hex digits in either case, high nibble first, so 0aFF gives {10,
     * -1}. An odd length throws at charAt. A non-hex character makes Character.digit return -1,
     * which is folded into the byte without any error. Null or empty input returns null.
     */
    public static byte[] hexToBytes(String hexString) {
        if (!TextUtils.isEmpty(hexString)) {
            int len = hexString.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                        + Character.digit(hexString.charAt(i + 1), 16));
            }
            return data;
        }
        return null;
    }

    /**
     * Copies the stream to EOF through the caller's buffer, which must be non-empty, and then
     * closes the stream. If read throws, the stream is left open and the exception propagates. A
     * null stream returns null.
     */
    public static byte[] readAll(InputStream in, byte[] readBuffer) throws IOException {
        if (in != null) {
            int readLen;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((readLen = in.read(readBuffer)) != -1) {
                baos.write(readBuffer, 0, readLen);
            }
            closeQuietly(in);
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * @return true: 判断蓝牙是否连接了设备
     * 需要先判断蓝牙相关权限
     */

    public static boolean isBluetoothConnected(Context ctx) {
        // Looks only at the headset profile. The && order checks the adapter and the permissions
        // first, so a missing adapter or permission returns false without querying the connection
        // state.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && hasBluetoothPermission(ctx) && bluetoothAdapter
                .getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    /**
     * Below API 23 this returns true. API 31 and later need BLUETOOTH_CONNECT, and API 23 to 30
     * need both ACCESS_COARSE_LOCATION and BLUETOOTH. From API 23 on, a null context returns
     * false.
     */
    public static boolean hasBluetoothPermission(Context ctx) {
        if (!isAtLeastApi23()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return null != ctx && ctx.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return (null != ctx) && (ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && (ctx.checkSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED);
    }

    private static boolean isAtLeastApi23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断蓝牙 A2DP 音频是否开启
     */

    public static boolean isBluetoothA2dpOn(Context context) {
        // This probe and the next two follow one pattern: a missing AudioManager, or any exception
        // including one from the service lookup, leaves the result false.
        boolean isOn = false;
        try {
            AudioManager audioManager = (AudioManager) SystemServices.getSystemService(context, Context.AUDIO_SERVICE);
            if (null != audioManager && audioManager.isBluetoothA2dpOn()) {
                isOn = true;
            }
        } catch (Exception e) {
            // ignore error
        }
        return isOn;
    }

    /**
     * 是否插入耳机
     */

    public static boolean isWiredHeadsetOn(Context context) {
        boolean isOn = false;
        try {
            AudioManager audioManager = (AudioManager) SystemServices.getSystemService(context, Context.AUDIO_SERVICE);
            if (null != audioManager && audioManager.isWiredHeadsetOn()) {
                isOn = true;
            }
        } catch (Exception e) {
            // ignore error
        }
        return isOn;
    }

    /**
     * 是否开启扬声器
     */

    public static boolean isSpeakerphoneOn(Context context) {
        boolean isOn = false;
        try {
            AudioManager audioManager = (AudioManager) SystemServices.getSystemService(context, Context.AUDIO_SERVICE);
            if (null != audioManager && audioManager.isSpeakerphoneOn()) {
                isOn = true;
            }
        } catch (Exception e) {
            // ignore error
        }
        return isOn;
    }

    public static long toMillis(double timeInSeconds) {
        // The cast truncates toward zero, so 1.2345 s gives 1234 ms.
        return (long) (timeInSeconds * 1000);
    }

    /**
     * 判断网络同步时间是否过去一天
     *
     * @param networkTime 网络同步时间
     * @return 是否过去一天
     */

    public static boolean isOneDayPassed(long networkTime) {
        // A networkTime of zero or less means no sync has happened, so the result is false. The
        // day is 86,400,000 ms, the boundary is inclusive, and elapsed time is measured on
        // NetworkClock rather than the device clock.
        return networkTime > 0 && NetworkClock.currentTimeMillis() - networkTime >= 1000 * 60 * 60 * 24;
    }

    /**
     * 判断记录是否过期
     *
     * @param timedRecord 带时间戳的记录
     * @param expireTime  过期时间
     * @return 是否过期
     */

    public static boolean isExpired(TimedRecord timedRecord, long expireTime) {
        // A null record never counts as expired. The boundary is inclusive: timestamp 10000,
        // expireTime 5000 and a clock reading of 15000 give 5000 >= 5000, so true.
        if (timedRecord != null && System.currentTimeMillis() - timedRecord.getTimeStamp() >= expireTime) {
            return true;
        }
        return false;
    }

    /**
     * 窗口内最大邻差值
     *
     * @param values 数据
     * @return 最大邻差值
     */

    public static double maxAdjacentDifference(double[] values) {
        // values must be non-null, and fewer than two entries give 0. Example: [1, 4, 2] compares
        // |1-4| = 3 with |4-2| = 2 and returns 3. Starting ret at 0 works because every absolute
        // difference is at least 0.
        if (values.length < 2) {
            return 0;
        }

        double ret = 0;
        for (int i = 0; i < values.length - 1; ++i) {
            ret = Math.max(ret, Math.abs(values[i] - values[i + 1]));
        }

        return ret;
    }

    /**
     * 窗口内的最大值
     *
     * @param values 数据
     * @return 最大值
     */

    public static double maxValue(double[] values) {
        if (values == null || values.length <= 0) {
            return 0;
        }
        // Seeding from values[0] rather than 0 keeps all-negative input working, so [-3, -1]
        // returns -1. A null or empty array returns 0, which looks the same as a real maximum of
        // 0, and any NaN makes Math.max return NaN.
        double ret = values[0];
        for (double value : values) {
            ret = Math.max(ret, value);
        }

        return ret;
    }

    /**
     * 窗口内的最小值
     *
     * @param values 数据
     * @return 最小值
     */

    public static double minValue(double[] values) {
        if (values == null || values.length <= 0) {
            return 0;
        }

        double ret = values[0];
        for (double value : values) {
            ret = Math.min(ret, value);
        }

        return ret;
    }

    /**
     * 数据的平均值
     *
     * @param values 数据
     * @return 平均值
     */

    public static double meanValue(double[] values) {
        // Sums first and then divides once, so [2, 4, 9] gives 15 / 3 = 5. A null or empty array
        // skips the division and returns 0.
        double ret = 0;

        if (values != null && values.length > 0) {
            for (double value : values) {
                ret += value;
            }
            ret /= values.length;
        }

        return ret;
    }

    /**
     * 输出Zip字节
     *
     * @param origins 原始存储数据
     * @return 压缩后的字节
     */

    public static byte[] compressZip(byte[] origins, String fileName) {
        // Writes one entry named fileName into an in-memory zip, and null input returns null. If
        // an IOException occurs, it is dropped, and whatever bytes reached baos are still logged
        // and returned.
        if (origins != null) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(baos));
            ByteArrayInputStream bais = new ByteArrayInputStream(origins);

            try {
                zos.putNextEntry(new ZipEntry(fileName));
                int readCount;
                byte[] bytes = new byte[1024];
                while ((readCount = bais.read(bytes)) != -1) {
                    zos.write(bytes, 0, readCount);
                }
                zos.closeEntry();
                // Closing flushes the BufferedOutputStream and writes the zip central directory.
                // baos is read only after this, so the returned bytes form a complete archive.
                zos.close();
            } catch (IOException e) {
                //ignore;
            }

            byte[] zipByte = baos.toByteArray();
            Logger.info(TAG, "[compressZip] original size: " + origins.length + " compressed size: " + zipByte.length);
            return zipByte;
        }

        return null;
    }

}
