/*
 * Supplies the recorder's AudioRecordContext. It is registered as a service provider under the
 * MIXING_TAG alias. Most answers are read on each call from the AudioRecordServiceManager
 * singleton or its config. A few answers are fixed: recording is on, retry is off, and there is no
 * extra tag. The timezone offset, the logger and the net uploader are shared statics that are
 * built once, under a lock on the class object. Uploads and log lines go through small adapters,
 * which fetch the business-side uploader or logger from the manager each time they run.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.AudioRecordContext;
import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.audiorecorder.net.AudioUploader;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceManager;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.tools.utils.TimeUtil;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

@ServiceProvider(value = AudioRecordContext.class, alias = AudioRecordServiceConfigImpl.MIXING_TAG)
public class AudioRecordServiceConfigImpl implements AudioRecordContext {
    public static final String MIXING_TAG = "kf_hh_mixing";
    private static final int DEFAULT_PRODUCT_ID = 1;
    private static AudioUploader netUploader;
    private static AudioRecordContext.Logger logger;
    /**
     * The value -1 means the offset has not been computed yet; a real offset of exactly -1 minute
     * would look uncomputed and be worked out again on each call.
     */
    private static int cachedTimezoneOffsetMinutes = -1;

    @Override
    public boolean isDebugEnabled() {
        return AudioRecordServiceManager.INSTANCE.isDebugEnabled();
    }

    @Override
    public boolean isRecordEnabled() {
        return true;
    }

    @Override
    public boolean isRetryEnabled() {
        return false;
    }

    @Override
    public Context getContext() {
        return AudioRecordServiceManager.INSTANCE.getContext();
    }

    @Override
    public String getCacheDirPath() {
        return AudioRecordServiceManager.INSTANCE.getConfig().getCacheDir().getAbsolutePath();
    }

    @Override
    public int getAppVersionCode() {
        return AudioRecordServiceManager.INSTANCE.getConfig().getAppVersionCode();
    }

    @Override
    public int getAppCode() {
        return AudioRecordServiceManager.INSTANCE.getConfig().getAppCode();
    }

    @Override
    public long getUpdateTime() {
        return AudioRecordServiceManager.INSTANCE.getConfig().getUpdateTime();
    }

    @Override
    public String getToken() {
        return AudioRecordServiceManager.INSTANCE.getConfig().getToken();
    }

    @Override
    public int getTimezoneOffsetMinutes() {
        // The outer check skips the lock once a value is cached; the inner check stops a thread
        // that was waiting on the lock from computing the value again.
        if (cachedTimezoneOffsetMinutes == -1) {
            synchronized (AudioRecordServiceConfigImpl.class) {
                if (cachedTimezoneOffsetMinutes == -1) {
                    try {
                        // The offset is used only if TimeUtil's zone string parses as a plain
                        // integer; any other text leads to the fallback. For example, a Calendar
                        // ZONE_OFFSET of 28800000 ms gives 28800000 / 60000 = 480 minutes, with
                        // daylight saving not included.
                        cachedTimezoneOffsetMinutes = Integer.parseInt(TimeUtil
                                .getCurrentTimeZone());
                    } catch (NumberFormatException e) {
                        // Fall back to the calendar's raw zone offset, converted from ms to minutes
                        cachedTimezoneOffsetMinutes = Calendar.getInstance().get(Calendar.ZONE_OFFSET)
                                / 60000;
                    }
                }
            }
        }
        return cachedTimezoneOffsetMinutes;
    }

    @Override
    public String getTripState() {
        return AudioRecordServiceManager.INSTANCE.getTripState();
    }

    @Override
    public String getBizManagerName() {
        return AudioRecordServiceManager.INSTANCE.getBizManagerName();
    }

    @Override
    public String getAudioUploaderName() {
        return AudioRecordServiceManager.INSTANCE.getAudioUploaderName();
    }

    @Override
    public String getNetUploaderName() {
        return AudioRecordServiceManager.INSTANCE.getNetUploaderName();
    }

    @Override
    public String getLocale() {
        return AudioRecordServiceManager.INSTANCE.getLocale();
    }

    @Override
    public String getExtraInfo() {
        JSONObject jObj = new JSONObject();
        try {
            // scene_flag is 0 for the default scene and 1 for any other scene.
            jObj.put("scene_flag", AudioRecordServiceManager.INSTANCE.isDefaultScene() ? 0 : 1);
            AudioRecordServiceConfig.AudioRecordBizManagers.BizProductProvider.Product product =
                    AudioRecordServiceManager.INSTANCE.getBaseProduct();
            // base_product_id is added only when the manager reports a base product; otherwise the
            // key is left out.
            if (product != null) {
                jObj.put("base_product_id", product.getProductId());
            }
        } catch (Exception e) {
        }
        // Exceptions above are swallowed, so the JSON holds whatever keys were added before a
        // failure; this can be just "{}".
        return jObj.toString();
    }

    @Override
    public AudioRecordContext.Logger getLogger() {
        // LoggerImpl keeps no state of its own, so one shared instance is enough; each call still
        // goes to whatever logger the manager holds at that moment.
        if (logger == null) {
            synchronized (AudioRecordServiceConfigImpl.class) {
                if (logger == null) {
                    logger = new LoggerImpl();
                }
            }
        }

        return logger;
    }

    @Override
    public int getDefaultProductId() {
        return DEFAULT_PRODUCT_ID;
    }

    @Override
    public String getBaseProductName() {
        return AudioRecordServiceManager.INSTANCE.getConfig().getBaseProductName();
    }

    @Override
    public AudioUploader getNetUploader() {
        // The uploader is created lazily in the same locked, checked-twice way as the logger; it
        // holds no state and looks up the business uploader on each upload.
        if (netUploader == null) {
            synchronized (AudioRecordServiceConfigImpl.class) {
                if (netUploader == null) {
                    netUploader = new NetUploader<>();
                }
            }
        }

        return netUploader;
    }

    @Override
    public String getExtraTag() {
        // Callers receive null here, not an empty string.
        return null;
    }

    @Override
    public String getRecordInTripTag() {
        return "record_in_trip";
    }

    /**
     * Forwards uploads to the business audio uploader and converts its response.
     */
    private static class NetUploader<T extends UploadResponse> implements AudioUploader {
        @Override
        public void upload(String url, Map<String, Object> params, final AudioUploader.UploadCallback callback) {
            AudioRecordServiceManager.INSTANCE.getBizAudioUploader().upload(url, params,
                    new AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
                            .UploadCallback() {
                        @Override
                        public void onSuccess(AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
                                .UploadResponse response) {
                            UploadResponse uploadResponse = new UploadResponse();
                            uploadResponse.errno = response.getErrno();
                            uploadResponse.errmsg = response.getErrmsg();
                            uploadResponse.retry = response.getRetry();
                            callback.onSuccess(uploadResponse);
                        }

                        @Override
                        public void onFailure() {
                            callback.onFailure();
                        }
                    });
        }
    }

    private static class LoggerImpl implements AudioRecordContext.Logger {
        @Override
        public void log(String string) {
            // Both log overloads fetch the manager's logger on every call rather than keeping a
            // reference.
            AudioRecordServiceManager.INSTANCE.getLogger().log(string);
        }

        @Override
        public void log(String string, Throwable tr) {
            AudioRecordServiceManager.INSTANCE.getLogger().log(string, tr);
        }
    }
}
