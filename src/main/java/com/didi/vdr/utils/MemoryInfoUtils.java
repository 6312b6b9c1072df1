/*
 * Decides whether the device and the app have enough memory by comparing /proc/meminfo figures and
 * Java and native heap sizes against thresholds, and reports the outcome through the logger and,
 * when tracking is on, a tracking event. isMemoryEnough is the entry point: it copies an
 * eleven-slot config array into static fields and then runs the system check and the app check.
 * Those two checks read only the static fields, so calling either one directly uses whatever the
 * last valid config left behind, or the -1 defaults that keep both switched off. Every size is
 * turned into megabytes rounded to two decimals before comparison, and a reading counts as short
 * only when it is non-negative and at or below its threshold. A disabled switch, an unreadable
 * source or a thrown error yields true, so the checks fall back to reporting memory as enough.
 */
package com.didi.vdr.utils;

import android.os.Debug;
import android.text.TextUtils;

import com.didi.vdr.OrderState;
import com.didi.vdr.VdrConfig;
import com.didichuxing.logging.logger.VdrLogger;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.DeviceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryInfoUtils {
    public static final String memoryInfoControlKey = "eskf_memory_info_control";
    public static final String useSystemMemoryInfoKey = "use_system_memory_info";
    public static final String useAppMemoryInfoKey = "use_app_memory_info";
    public static final String systemAvailMemKey = "system_avail_mem_enough_threshold";
    public static final String systemTotalMemKey = "system_total_mem_enough_threshold";
    public static final String phoneTypeKey = "phone_type";
    public static final String phoneTypeNoUseSysMemKey = "phone_type_no_use_sys_mem";
    public static final String phoneTypeNoUseAppMemKey = "phone_type_no_use_app_mem";
    public static final String freeSystemMemoryKey = "free_system_memory";
    public static final String freeVmHeapSizeKey = "free_vm_heap_size";
    public static final String totalVmHeapSizeKey = "total_vm_heap_size";
    public static final String vmHeapSizeLimitKey = "vm_heap_size_limit";
    public static final String nativeHeapAllocatedSizeKey = "native_heap_allocated_size";
    public static final String nativeHeapSizeKey = "native_heap_size";
    public static final String nativeHeapFreeSizeKey = "native_heap_free_size";

    public static final String virtualGyroscopeControlKey = "eskf_virtual_gyroscope_control";
    /**
     * -1 is both the default for every switch and threshold and the marker for a reading that
     * could not be taken. A reading below zero is never compared, and a non-negative reading can
     * never be at or below a threshold of -1, so that comparison is effectively off.
     */
    public static final double unsetValue = -1.0;
    public static final double zeroValue = 0.0;
    /**
     * Each valid isMemoryEnough call overwrites these eleven fields together, and they keep those
     * values afterwards. A switch counts as on only when it equals exactly 1.0, and thresholds are
     * compared in megabytes.
     */
    public static double sysMemInfoEnabled = unsetValue;
    public static double appMemoryInfoEnabled = unsetValue;
    public static double sysTotalMemThreshold = unsetValue;
    public static double sysAvailMemThreshold = unsetValue;
    public static double sysFreeMemThreshold = unsetValue;
    public static double vmHeapLimitThreshold = unsetValue;
    public static double totalVmHeapThreshold = unsetValue;
    public static double vmFreeMemThreshold = unsetValue;
    public static double nativeHeapAllocThreshold = unsetValue;
    public static double nativeHeapThreshold = unsetValue;
    public static double nativeHeapFreeThreshold = unsetValue;
    public static final int maxMemInfoLines = 5;
    public static final int sampleIndex = 3;
    public static final int memTypeCode = 2;
    public static final int intFour = 4;
    public static final int oneInt = 1;
    public static final double unsetValueC = -1.0;
    public static final double unsetValueD = -1.0;
    public static final double unsetValueE = -1.0;
    public static final double unsetValueF = -1.0;
    public static final double unsetValueG = -1.0;
    public static final double oneDouble = 1.0;
    public static final double enabledValue = 1.0;
    public static String cachedAppMemInfo = "";
    public static final double zeroDouble = 0.0;
    public static String unusedString = "";
    public static final double unsetThreshold = -1.0;
    public static final double unsetMarker = -1.0;
    public static final double unsetValueAlt = -1.0;
    /**
     * Returns false only when the system switch is on and at least one of total, available or free
     * system memory is known and at or below its threshold. It returns true otherwise, including
     * when /proc/meminfo yields nothing or any step throws.
     */
    public static boolean isSysMemoryEnough() {
        try {
            if (sysMemInfoEnabled == enabledValue) {
                // The text holds up to five /proc/meminfo lines joined by commas, for example
                // "MemTotal:  3906250 kB,MemFree:  812000 kB,...".
                String str = readProcMemInfo();
                if (str != null && !str.isEmpty()) {
                    // Each alternative captures its field in its own group, so each find() matches
                    // one entry and only that entry's group is non-null. An entry whose spacing or
                    // unit differs from "<label>: <digits> kB" is not matched and leaves its field
                    // at -1.
                    Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                    if (pattern != null) {
                        Matcher matcher = pattern.matcher(str);
                        if (matcher != null) {
                            // Fields left at -1 when their line is missing stay -1 after
                            // conversion, which fails the ">= 0" guards below and so
                            // never counts as not enough.
                            double mTotalMemKB = -1;
                            double mFreeMemKB = -1;
                            double mAvailMemKB = -1;
                            double memBufferKB = -1;
                            double memCachedKB = -1;
                            // A later match for the same label overwrites an earlier one.
                            // Long.parseLong throws on a digit run too long for a long; that lands
                            // in the outer catch, which makes the method return true.
                            while (matcher.find()) {
                                if (matcher.group(1) != null) {
                                    mTotalMemKB = Long.parseLong(matcher.group(1));
                                }
                                if (matcher.group(2) != null) {
                                    mFreeMemKB = Long.parseLong(matcher.group(2));
                                }
                                if (matcher.group(3) != null) {
                                    mAvailMemKB = Long.parseLong(matcher.group(3));
                                }
                                if (matcher.group(4) != null) {
                                    memBufferKB = Long.parseLong(matcher.group(4));
                                }
                                if (matcher.group(5) != null) {
                                    memCachedKB = Long.parseLong(matcher.group(5));
                                }
                            }
                            
                            // Converts kilobytes to megabytes rounded to two decimals. For
                            // example, 3906250 kB / 1024 = 3814.697..., times 100 rounds to
                            // 381470, which gives 3814.7 MB. A field still at -1 stays -1.
                            double totalMemMb = mTotalMemKB < 0 ? unsetValue : Math.round(mTotalMemKB / 1024.0 * 100) / 100.0;
                            double availMemMb = mAvailMemKB < 0 ? unsetValue : Math.round(mAvailMemKB / 1024.0 * 100) / 100.0;
                            double freeMemMb = mFreeMemKB < 0 ? unsetValue : Math.round(mFreeMemKB / 1024.0 * 100) / 100.0;
                            double bufferMemMb = memBufferKB < 0 ? unsetValue : Math.round(memBufferKB / 1024.0 * 100) / 100.0;
                            double cachedMemMb = memCachedKB < 0 ? unsetValue : Math.round(memCachedKB / 1024.0 * 100) / 100.0;
                            VdrLogger.getInstance().log("MemoryInfoUtils::sysMemoryInfo:" + totalMemMb + ","
                                    + availMemMb + "," + freeMemMb+","+bufferMemMb+","+cachedMemMb);
                            boolean isSysTotalMemEnough = true;
                            boolean isSysAvailMemEnough = true;
                            boolean isSysFreeMemEnough = true;
                            // Failure entries are added as each comparison fails, but the map is
                            // sent only when tracking is enabled, so with tracking off they are
                            // dropped.
                            HashMap<String, Object> memInfoMap = new HashMap<>();
                            // The comparison is inclusive: with a threshold of 2048, a total of
                            // exactly 2048.0 MB already counts as not enough.
                            if((totalMemMb >= 0) && (totalMemMb <= sysTotalMemThreshold)){
                                isSysTotalMemEnough = false;
                                memInfoMap.put("ad_sys_mem_total_status","system_memory_total_not_enough");
                                memInfoMap.put("ad_sys_mem_total_not_enough",totalMemMb);
                            }
                            if((availMemMb >= 0) && (availMemMb <= sysAvailMemThreshold)){
                                isSysAvailMemEnough = false;
                                memInfoMap.put("ad_sys_mem_avai_status","system_memory_available_not_enough");
                                memInfoMap.put("ad_sye_mem_avai_not_enough",availMemMb);
                            }
                            if((freeMemMb >= 0) && (freeMemMb <= sysFreeMemThreshold)){
                                isSysFreeMemEnough = false;
                                memInfoMap.put("ad_sys_mem_free_status","system_memory_free_not_enough");
                                memInfoMap.put("ad_sys_mem_free_not_enough",freeMemMb);
                            }
                            // The event carries the three compared readings plus device model,
                            // order id, driver state and background flag, together with any
                            // failure entries. It is sent whether or not a comparison failed.
                            if(VdrConfig.isTrackEnabled()){
                                memInfoMap.put("ad_sys_mem_info_detection","true");
                                memInfoMap.put("ad_sys_mem_total",totalMemMb);
                                memInfoMap.put("ad_sys_mem_available",availMemMb);
                                memInfoMap.put("ad_sys_mem_free",freeMemMb);
                                memInfoMap.put("device_model",DeviceInfo.getModel());
                                memInfoMap.put("order_id",OrderState.orderId);
                                memInfoMap.put("driver_state",OrderState.driverState);
                                memInfoMap.put("is_back_ground",DeviceInfo.isBackground());
                                OmegaSDK.trackEvent("pub_sensor_register_failed_bt",memInfoMap);
                            }
                            // All three must hold; one short reading makes the method log the
                            // three values and return false.
                            if(isSysTotalMemEnough && isSysFreeMemEnough && isSysAvailMemEnough){
                                return true;
                            }
                            VdrLogger.getInstance().log("MemoryInfoUtils::sysMemory is not enough:" + totalMemMb + "," + availMemMb + "," + freeMemMb);
                            return false;
                        }else{
                            VdrLogger.getInstance().log("MemoryInfoUtils::matcher is null");
                        }
                    }else{
                        VdrLogger.getInstance().log("MemoryInfoUtils::pattern is null");
                    }
                } else {
                    VdrLogger.getInstance().log("MemoryInfoUtils::procMemInfo is null or empty");
                }
            } else {
                VdrLogger.getInstance().log("MemoryInfoUtils::not use system memory info");
            }
        } catch (Throwable e) {
            VdrLogger.getInstance().log("systemMemoryIsEnough throwable e:" + e.toString());
        }
        return true;
    }

    /**
     * Follows the same pattern as the system check, but for this process. The Java heap limit,
     * current heap size, free heap, and native heap allocated, total and free sizes are each
     * compared with their own threshold. False comes back only when the app switch is exactly 1.0
     * and one of those six is at or below its threshold; a thrown error returns true.
     */
    public static boolean isAppMemoryEnough() {
        try {
            if (appMemoryInfoEnabled == enabledValue) {
                double memMaxLimit = getMaxMemory(); // bytes
                // Converts bytes to megabytes with two decimals: a 536870912-byte limit gives
                // 536870912 / 1024 / 1024 = 512.0 MB. Runtime.maxMemory() reports Long.MAX_VALUE
                // when there is no limit, which becomes a huge figure that never meets the
                // threshold.
                memMaxLimit = Math.round((double) memMaxLimit / 1024 / 1024 * 100) / 100d;
                double memTotal = getTotalMemory(); // bytes
                memTotal = Math.round((double) memTotal / 1024 / 1024 * 100) / 100d;
                double memFree = getFreeMemory(); // bytes
                memFree = Math.round((double) memFree / 1024 / 1024 * 100) / 100d;
                double memUsed = getUsedMemory(); // bytes
                memUsed = Math.round((double) memUsed / 1024 / 1024 * 100) / 100d;
                double nativeMemSize = getNativeHeapAllocatedSize(); // bytes
                nativeMemSize = Math.round((double) nativeMemSize / 1024 / 1024 * 100) / 100d;
                double nativeHeap = getNativeHeapSize(); //byte
                nativeHeap = Math.round((double) nativeHeap / 1024 / 1024 * 100) / 100d;
                double nativeHeapFree = getNativeHeapFreeSize(); //byte
                nativeHeapFree = Math.round((double) nativeHeapFree / 1024 / 1024 * 100) / 100d;
                // VmSize is read from /proc/<pid>/status in kilobytes and is already whole, so the
                // rounding below leaves it unchanged; it is -1 when unavailable. Like the
                // used-heap figure, it appears only in the log lines.
                double vmSize = getVmSize(); //KB

                vmSize = Math.round(vmSize * 100) / 100d;
                VdrLogger.getInstance().log("MemoryInfoUtils::appMemoryInfo:" + memMaxLimit + ","
                        + memTotal + "," + memFree + "," + memUsed + "," + nativeMemSize + "," + nativeHeap + "," + nativeHeapFree + "," + vmSize);
                boolean isVmHeapSizeLimitEnough = true;
                boolean isTotalVmHeapSizeEnough = true;
                boolean isFreeVmHeapSizeEnough = true;
                boolean isNativeAllocatedHeapSizeEnough = true ;
                boolean isNativeHeapSizeEnough = true;
                boolean isNativeHeapFreeSizeEnough = true;
                // As in the system check, failure entries are collected here even when tracking is
                // off and the map is never sent.
                HashMap<String, Object> memInfoMap = new HashMap<>();
                // Each comparison is inclusive and skipped for negative readings, so a threshold
                // of -1 never fails its reading.
                if((memMaxLimit >= 0) && (memMaxLimit <= vmHeapLimitThreshold)){
                    isVmHeapSizeLimitEnough = false;
                    memInfoMap.put("ad_vm_heap_limit_status","vm_heap_size_limit_not_enough");
                    memInfoMap.put("ad_vm_heap_limit_not_enough",memMaxLimit);
                }
                if((memTotal >= 0) && (memTotal <= totalVmHeapThreshold)){
                    isTotalVmHeapSizeEnough = false;
                    memInfoMap.put("ad_total_vm_heap_status","total_vm_heap_size_not_enough");
                    memInfoMap.put("ad_total_vm_heap_not_enough",memTotal);
                }
                if((memFree >= 0) && (memFree <= vmFreeMemThreshold)){
                    isFreeVmHeapSizeEnough = false;
                    memInfoMap.put("ad_vm_free_mem_status","free_memory_size_not_enough");
                    memInfoMap.put("ad_vm_free_mem_not_enough",memFree);
                }
                if((nativeMemSize >= 0) && (nativeMemSize <= nativeHeapAllocThreshold)){
                    isNativeAllocatedHeapSizeEnough = false;
                    memInfoMap.put("ad_nati_heap_alloc_status","android_native_heap_allocated_size_not_enough");
                    memInfoMap.put("ad_nati_heap_alloc_not_enough",nativeMemSize);
                }
                if((nativeHeap >= 0) && (nativeHeap <= nativeHeapThreshold)){
                    isNativeHeapSizeEnough = false;
                    memInfoMap.put("ad_nati_heap_status","native_heap_size_not_enough");
                    memInfoMap.put("ad_nati_heap_not_enough",nativeHeap);
                }
                if((nativeHeapFree >= 0) && (nativeHeapFree <= nativeHeapFreeThreshold)){
                    isNativeHeapFreeSizeEnough = false;
                    memInfoMap.put("ad_nati_heap_free_status","native_heap_free_size_not_enough");
                    memInfoMap.put("ad_nati_heap_free_not_enough",nativeHeapFree);
                }
                // The event lists all six compared app readings plus device model, order id,
                // driver state and background flag, and it shares its event name with the system
                // check.
                if(VdrConfig.isTrackEnabled()){
                    memInfoMap.put("ad_app_mem_info_detection","true");
                    memInfoMap.put("ad_app_mem_vm_heap_limit",memMaxLimit);
                    memInfoMap.put("ad_app_mem_total_vm_heap",memTotal);
                    memInfoMap.put("ad_app_mem_free_vm_heap",memFree);
                    memInfoMap.put("ad_app_mem_nati_heap_alloc",nativeMemSize);
                    memInfoMap.put("ad_app_mem_nati_heap",nativeHeap);
                    memInfoMap.put("ad_app_mem_nati_heap_free",nativeHeapFree);
                    memInfoMap.put("device_model",DeviceInfo.getModel());
                    memInfoMap.put("order_id",OrderState.orderId);
                    memInfoMap.put("driver_state",OrderState.driverState);
                    memInfoMap.put("is_back_ground",DeviceInfo.isBackground());
                    OmegaSDK.trackEvent("pub_sensor_register_failed_bt",memInfoMap);
                }
                // All six must hold; one short reading logs the full set of figures and returns
                // false.
                if(isVmHeapSizeLimitEnough&&isTotalVmHeapSizeEnough&&isFreeVmHeapSizeEnough&&isNativeAllocatedHeapSizeEnough&&isNativeHeapSizeEnough&&isNativeHeapFreeSizeEnough){
                    return true;
                }
                VdrLogger.getInstance().log("MemoryInfoUtils::app memory not enough:" + memMaxLimit + ","
                        + memTotal + "," + memFree + "," + memUsed + "," + nativeMemSize + "," + nativeHeap + "," + nativeHeapFree + "," + vmSize);
                return false;
            } else {
                VdrLogger.getInstance().log("MemoryInfoUtils::not use app memory");
            }
        } catch (Throwable e) {
            VdrLogger.getInstance().log("appMemoryIsEnough throwable e:" + e.toString());
        }
        return true;
    }

    // config: [0] system check switch, [1] total, [2] available, [3] app check switch, [4] free system memory,
    // [5..10] vm heap limit, total vm heap, free vm heap, native heap allocated, native heap, native heap free
    public static boolean isMemoryEnough(double[] memoryInfoConfig) {
        // A missing or short array leaves every static field unchanged and reports enough. A
        // longer array is accepted, and slots past index 10 are ignored.
        if ((memoryInfoConfig == null) || (memoryInfoConfig.length < 11)) {
            VdrLogger.getInstance().log("MemoryInfoUtils::memoryInfoConfig is error");
            return true;
        }
        // The fields must be written before either check runs, because the checks read these
        // statics rather than the array.
        sysMemInfoEnabled = memoryInfoConfig[0];
        sysTotalMemThreshold = memoryInfoConfig[1];
        sysAvailMemThreshold = memoryInfoConfig[2];
        appMemoryInfoEnabled = memoryInfoConfig[3];
        sysFreeMemThreshold = memoryInfoConfig[4];
        vmHeapLimitThreshold = memoryInfoConfig[5];
        totalVmHeapThreshold = memoryInfoConfig[6];
        vmFreeMemThreshold = memoryInfoConfig[7];
        nativeHeapAllocThreshold = memoryInfoConfig[8];
        nativeHeapThreshold = memoryInfoConfig[9];
        nativeHeapFreeThreshold = memoryInfoConfig[10];
        // Both results are computed before they are combined, so the app check still runs, logs
        // and tracks even when the system check already failed.
        boolean sysMemIsEnough = isSysMemoryEnough();
        boolean appMemIsEnough = isAppMemoryEnough();
        VdrLogger.getInstance().log("MemoryInfoUtils::sysMemIsEnough:" + sysMemIsEnough + ",appMemIsEnough:" + appMemIsEnough);
        return sysMemIsEnough && appMemIsEnough;
    }

    /**
     *memory:byte
     */
    public static long getMaxMemory() {
        // This is the heap ceiling the VM will try to use, in bytes.
        return Runtime.getRuntime().maxMemory();
    }

    public static long getTotalMemory() {
        // This is the heap currently reserved by the VM, in bytes; it can grow up to
        // getMaxMemory().
        return Runtime.getRuntime().totalMemory();
    }

    public static long getFreeMemory() {
        // This is the unused part of the currently reserved heap, in bytes, not of the maximum.
        return Runtime.getRuntime().freeMemory();
    }

    public static long getUsedMemory() {
        // Used heap is reserved minus free: a 64 MB total with 24 MB free gives 40 MB. The two
        // calls are separate snapshots, so the difference can shift if the heap changes between
        // them.
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    public static long getNativeHeapAllocatedSize() {
        // The native heap figures come from android.os.Debug and are in bytes, like the Java heap
        // figures.
        return android.os.Debug.getNativeHeapAllocatedSize();
    }

    public static long getNativeHeapSize() {
        return android.os.Debug.getNativeHeapSize();
    }

    public static long getNativeHeapFreeSize() {
        return android.os.Debug.getNativeHeapFreeSize();
    }

    private static int getPid() {
        // The pid builds the /proc/<pid>/status path that getVmSize reads.
        return android.os.Process.myPid();
    }

    /**
     * Reads the stream to its end as UTF-8 text and ends every line, including the last, with '\n'
     * whatever its original terminator. On an error it returns what was read so far rather than
     * throwing. Closing the reader also closes the given stream.
     */
    public static String streamToString(InputStream inputStream) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bufr = null;
        try {
            bufr = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = bufr.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
        } catch (Exception e) {
            VdrLogger.getInstance().log("convertStreamToString exception:" + e.toString());
        } finally {
            if (bufr != null) {
                try {
                    bufr.close();
                } catch (IOException e) {
                    VdrLogger.getInstance().log("convertStreamToString IOException:" + e.toString());
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns the whole file as text via streamToString, or an empty string when the file cannot
     * be opened, so callers see an absent file and an empty file the same way.
     */
    public static String readFileToString(String filePath) {
        File file = new File(filePath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return streamToString(fis);
        } catch (Exception e) {
            VdrLogger.getInstance().log("getStringFromFile exception:" + e.toString());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    VdrLogger.getInstance().log("getStringFromFile IOException:" + e.toString());
                }
            }
        }
        return "";
    }

    /**
     * Returns this process's virtual memory size in kilobytes, or -1 when the status text is empty
     * or unreadable or has no usable number.
     */
    public static long getVmSize() {//read from /proc/pid/status
        String tmpStr = "";
        try {
            int curPid = getPid();
            // %s formats the int pid in decimal, for example /proc/1234/status.
            String path = String.format("/proc/%s/status",curPid);
            if(!TextUtils.isEmpty(path)){
                // trim() drops the trailing newline added by streamToString, so the split leaves
                // no empty last element.
                tmpStr = readFileToString(path).trim();
                if(tmpStr!=null&&!tmpStr.isEmpty()) {
                    String[] arr = tmpStr.split("\n");
                    if ((arr != null) && (arr.length > 0)) {
                        for (String line : arr) {
                            // The first line starting with VmSize wins and its first digit run is
                            // taken, so "VmSize:  1843200 kB" gives 1843200.
                            if (line != null && !line.isEmpty() && line.startsWith("VmSize")) {
                                Pattern pattern = Pattern.compile("\\d+");
                                if (pattern != null) {
                                    Matcher matcher = pattern.matcher(line);
                                    if ((matcher != null) && (matcher.find())) {
                                        long vmSize = Long.parseLong(matcher.group());//KB
                                        return vmSize;
                                    }
                                }
                            }
                        }
                    }
                    // no VmSize line found: fall back to the first number on the thirteenth line
                    if ((arr != null) && (arr.length >= 13)) {
                        String tmpLine = arr[12];
                        Pattern pattern = Pattern.compile("\\d+");
                        if (pattern != null) {
                            Matcher matcher = pattern.matcher(tmpLine);
                            if ((matcher != null) && (matcher.find())) {
                                long vmSize = Long.parseLong(matcher.group());//KB
                                return vmSize;
                            }
                        }
                    }
                }
            }else{
                VdrLogger.getInstance().log("MemoryInfoUtils::status is null or empty");
            }
        } catch (Exception e) {
            VdrLogger.getInstance().log("getVmSize exception:" + e.toString());
        }
        return -1;
    }

    /**
     * Each kept line is followed by a comma, so five lines give a string ending in ','. If opening
     * fails, the empty builder is returned, which the system check treats as having no data.
     */
    public static String readProcMemInfo() {// reads the first five lines of /proc/meminfo
        StringBuilder builder = new StringBuilder();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            int index = 0;
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 8192);
            String line;
            while ((line = br.readLine()) != null) {
                if (index++ < 5) {
                    builder.append(line);
                    builder.append(",");
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            VdrLogger.getInstance().log("getSysProcMemInfo exception:" + e.toString());
        } finally {
            try {
                // br wraps fr, so it is closed first, and any IOException from either close is
                // only logged.
                if (br != null) {
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                VdrLogger.getInstance().log("fr or br close exception:" + e.toString());
            }
        }
        return builder.toString();
    }

}
