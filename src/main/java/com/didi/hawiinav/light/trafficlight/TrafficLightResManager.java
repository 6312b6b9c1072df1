/*
 * Downloads a zipped traffic-light resource package for an id, unpacks it under the app's files
 * directory, and records in SharedPreferences which id is installed and where. download queues the
 * work on LogExecutor. fetchRes builds the key, and downloadRes fetches, writes the zip, unzips
 * it, replaces the resource directory and marks the key cached. hasRes and getResPath read that
 * state back. init must run first: without a context downloadRes returns false, and without prefs
 * nothing is read or recorded. getInstance and getInstanceV2 give two separate instances that
 * differ only in directories and preference file.
 */
package com.didi.hawiinav.light.trafficlight;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.log.LogExecutor;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.ZipUtil;
import com.didi.hawaii.utils.IOUtil;
import com.didi.hawaii.utils.FileUtil;

import java.io.File;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TrafficLightResManager {

    private static final String TAG = "TrafficLightResManager";

    /**
     * Created lazily by getInstance with the default directories and prefsName.
     */
    private static TrafficLightResManager instance;

    private static TrafficLightResManager instanceV2;

    private Context context;

    /**
     * Preference key holding the resource directory last recorded by markCached.
     */
    private static final String resPathKey = "res_path";
    private static final String ZIP_SUFFIX = ".zip";


    /** 交通灯资源下载解压到哪个目录 */
    private String unzipDir = "/hwcf/trafficlight_unzip/";
    /** 解压后的资源最终存到哪里 */
    private String resDir = "/hwcf/trafficlight_res/";
    /** 下载的zip文件存到哪个目录 */
    private String zipDirSuffix = "/hwcf/trafficlight_zip/";

    private static final String zipPath = "/hwcf/trafficlight_zip/";
    private static final String newResPath = "/hwcf/trafficlight_new_res/";
    private static final String prefsNameV2 = "didi-map-trafficlightV2";
    private static final String UNZIP_V2_DIR = "/hwcf/trafficlight_unzip2/";
    /**
     * Appended to ids by buildKey, so id 42 gives the key "42_res".
     */
    private final String resSuffix = "res";

    private String prefsName = "didi-map-trafficlight";
    private String url;
    private SharedPreferences prefs;
    private boolean isV2 = false;
    /**
     * Ids with a fetch in progress; a queued task that finds its id here returns without fetching.
     */
    private final ConcurrentSet<Long> downloading = new ConcurrentSet<>();

    private TrafficLightResValue resValue;

    /**
     * V2 swaps the preference file, unzip directory and resource directory; the zip directory path
     * is the same in both modes.
     */
    private TrafficLightResManager(boolean isV2) {
        this.isV2 = isV2;
        if (isV2) {
            prefsName = prefsNameV2;
            unzipDir = UNZIP_V2_DIR;
            resDir = newResPath;
            zipDirSuffix = zipPath;
        }
    }

    /**
     * Until this runs, prefs is null, so isCached returns false and markCached and clearCached do
     * nothing.
     */
    public void init(Context context, TrafficLightResValue trafficLightResValue) {

        this.context = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        resValue = trafficLightResValue;
    }

    public static TrafficLightResManager getInstance() {

        if (instance == null) {

            instance = new TrafficLightResManager(false);
        }
        return instance;
    }

    public static TrafficLightResManager getInstanceV2() {

        // V2 keeps its own instance, with the V2 paths and preferences.
        if (instanceV2 == null) {
            instanceV2 = new TrafficLightResManager(true);
        }
        return instanceV2;
    }

    /**
     * Each successful install clears all earlier keys first, so only the most recently installed
     * id reports true.
     */
    public boolean hasRes(long resId) {
        return isCached(buildKey(resId, resSuffix));
    }

    /**
     * Returns at once; the fetch runs later on LogExecutor.
     */
    public void download(final long id, final String url) {
        // The url is also kept in a shared field; each queued task uses the url it was given.
        this.url = url;
        LogExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (downloading.contains(id)) {
                    HWLog.d(TAG, "id=" + id + " is downloading");
                    return;
                }
                downloading.add(id);
                boolean b = fetchRes(id, url);
                // Removed whatever the result, because downloadRes reports failures as false
                // instead of throwing.
                downloading.remove(id);
                HWLog.d(TAG, "id=" + id + "_" + resSuffix + " has downloaded in TrafficLightManager:" + b);
            }
        });
    }

    private boolean fetchRes(long id, String url) {
        return downloadRes(buildKey(id, resSuffix), url);
    }

    private boolean downloadRes(String key, String url) {
        if (context == null) {
            HWLog.d(TAG, "traffic res context empty");
            return false;
        }

        // An already installed key short-circuits without any network request.
        if (isCached(key)) {
            HWLog.d(TAG, key + " has cached return");
            return true;
        }
        String zipDir = context.getFilesDir().getAbsolutePath() + zipDirSuffix;
        String unzipDir = getUnzipDir(key);

        File zipDirFile = new File(zipDir);

        try {
            NetUtil.NetResponse response = NetUtil.doGet(url);
            if (response == null) {
                return false;
            }
            byte[] bytes = response.bytResponse;
            if (bytes == null) {
                return false;
            }
            // Old zip files and this key's partial unzip output are removed so that earlier
            // attempts leave nothing behind.
            FileUtil.deleteFile(zipDirFile);
            FileUtil.deleteFile(new File(unzipDir));
            if (!zipDirFile.exists() && !zipDirFile.mkdirs()) {
                return false;
            }
            // For id 42 this is <filesDir>/hwcf/trafficlight_zip/42_res.zip.
            String zipDest = zipDir + key + ZIP_SUFFIX;
            File zipDirE = new File(zipDir);
            if (!zipDirE.exists() && !zipDirE.mkdir()) {
                return false;
            }
            int length = IOUtil.writeToFile(bytes, zipDest, false);
            HWLog.d(TAG, "download " + zipDest + ", length=" + length);
            // If zero bytes are written, no unzip is attempted and the method falls through to
            // return false.
            if (length != 0) {
                boolean unZip = ZipUtil.unzip(zipDest, unzipDir);
                if (unZip) {
                    String targetDir = getResDir();
                    File targetDir_ = new File(targetDir);
                    // Clearing every key and the stored path before deleting the old directory
                    // means that, if the copy stage fails, no id still points at removed files.
                    clearCached();
                    FileUtil.deleteFile(targetDir_);
                    if (!targetDir_.exists() && !targetDir_.mkdirs()) {
                        return false;
                    }
                    File unzipDirFile = new File(unzipDir);
                    HWLog.d(TAG, "copy file to res native path:" + targetDir);
                    // The key is marked only after the copy, and the temporary unzip and zip
                    // directories are removed once their contents are in place.
                    FileUtil.copyDir(unzipDir, targetDir, targetDir);
                    FileUtil.deleteFile(unzipDirFile);
                    FileUtil.deleteFile(zipDirE);
                    markCached(key, targetDir);
                    HWLog.d(TAG, "unzip res suc");
                }
                return unZip;
            }
        } catch (Exception e) {
            // Any exception ends the attempt as false, with the directories left in whatever state
            // they had reached.
            HWLog.d(TAG, "download error = " + e);
        }
        return false;
    }

    private void clearCached() {
        if (prefs == null) {
            return;
        }
        // Wipes the whole preference file of this instance, including resPathKey.
        prefs.edit().clear().apply();
    }

    private boolean isCached(String key) {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean(key, false);
    }

    private void markCached(String key, String respath) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        editor.putString(resPathKey, respath);
        editor.apply();
    }

    /**
     * With no resValue, returns the stored path or "". If resValue's id is installed, returns the
     * current resource directory. Otherwise it falls back to the stored path, which is "" once
     * clearCached has run without a later markCached.
     */
    public String getResPath() {
        String path = "";
        if (resValue == null) {
            if (prefs != null) {
                path = prefs.getString(resPathKey, "");
            }
            return path;
        }

        if (isCached(buildKey(resValue.resId, resSuffix))) {
            return getResDir();
        } else if (prefs != null) {
            path = prefs.getString(resPathKey, "");
        }

        return path;
    }

    private String getUnzipDir(String key) {
        if (context == null) {
            return "";
        }
        // Key "42_res" gives <filesDir>/hwcf/trafficlight_unzip/42_res/ (trafficlight_unzip2 for
        // V2), with a trailing separator.
        return context.getFilesDir().getAbsolutePath() + unzipDir + key + File.separator;
    }

    private String getResDir() {
        if (context == null) {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + resDir;
    }

    private String buildKey(long id, String suffix) {
        return id + "_" + suffix;
    }

    /**
     * Set view over the keys of a ConcurrentHashMap. contains comes from AbstractCollection and
     * walks the map's key iterator. Null elements are rejected by the map.
     */
    private static class ConcurrentSet<T> extends AbstractSet<T> {
        private final ConcurrentMap<T, Boolean> map = new ConcurrentHashMap<>();


        @Override
        public boolean add(T object) {
            // True only when the element was not already present.
            return (map.put(object, Boolean.TRUE) == null);
        }

        @Override
        public boolean remove(Object o) {
            return (map.remove(o) != null);
        }

        @Override
        public Iterator<T> iterator() {
            return map.keySet().iterator();
        }

        @Override
        public int size() {
            return map.size();
        }
    }
}
