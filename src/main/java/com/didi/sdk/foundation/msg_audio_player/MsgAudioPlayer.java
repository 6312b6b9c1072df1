package com.didi.sdk.foundation.msg_audio_player;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.business.api.TTServiceProvider;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays the audio that a message brings: fetches it (a relative url is read under the driver
 * API), drops it when its md5 differs from the message's, and hands it to the speech service,
 * which decides by priority whether it plays.
 */
public final class MsgAudioPlayer {
    private static final MsgAudioPlayer INSTANCE = new MsgAudioPlayer();
    private static final String TAG = "MsgAudioPlayer";

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread, so fetches and hand-offs run one at a time, in the order play was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Shared by every task. Only a task that did not play through is logged.
     */
    private final TTServiceProvider.Listener listener = (taskId, completed) -> {
        if (!completed) {
            Log.w(TAG, "message audio task " + taskId + " did not play through");
        }
    };

    public static MsgAudioPlayer getInstance() {
        return INSTANCE;
    }

    public void play(String ttsToken, String audioUrl, Integer priority, String md5) {
        String url = resolve(audioUrl);
        // An empty url, or one that cannot be resolved, drops the message without a log.
        if (url == null) {
            return;
        }
        // A missing priority counts as 0, and a missing token gives an empty id.
        int newPriority = priority == null ? 0 : priority;
        String msgId = ttsToken == null ? "" : ttsToken;
        executor.execute(() -> {
            byte[] voice = fetch(url, msgId);
            if (voice == null) {
                return;
            }
            // If no md5 is given, the check is skipped. The comparison ignores case, so an
            // upper-case hex digest also matches.
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(voice))) {
                Log.w(TAG, "message audio " + msgId + " does not match its md5");
                return;
            }
            SpiDepsApi.playTtsFromDmc(voice, newPriority, listener, msgId, null);
        });
    }

    private static String resolve(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return null;
        }
        // Only an absolute http or https url parses here. Anything else is taken as relative to
        // the driver API.
        if (HttpUrl.parse(audioUrl) != null) {
            return audioUrl;
        }
        String base = SpiDepsApi.getApiV1DriverUrl();
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        HttpUrl url = baseUrl == null ? null : baseUrl.resolve(audioUrl);
        return url == null ? null : url.toString();
    }

    private byte[] fetch(String url, String msgId) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A failed status or a missing body returns null, so the task ends without playing.
            if (!response.isSuccessful() || response.body() == null) {
                Log.w(TAG, "message audio " + msgId + " answered " + response.code());
                return null;
            }
            return response.body().bytes();
        } catch (IOException e) {
            Log.w(TAG, "cannot fetch message audio " + msgId, e);
            return null;
        }
    }

    private static String md5Of(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            // Padded to 32 hex digits because BigInteger drops leading zeros; a digest starting
            // with 0x0a would otherwise give 31.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // With no MD5 digest available, audio whose message carries an md5 can never match, so
            // it is dropped.
            return "";
        }
    }
}
