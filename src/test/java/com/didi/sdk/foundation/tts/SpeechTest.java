package com.didi.sdk.foundation.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppBackgroundMonitor;
import com.didi.sdk.business.api.LoginStore;
import com.didi.sdk.business.api.TTService;
import com.didi.sdk.business.api.TTServiceProvider;
import com.didi.sdk.business.api.push.PushManager;
import com.didi.sdk.business.core.carstatus.api.CarStatusServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    @Test
    public void backgroundPromptIsSpokenOnceTwoSecondsInTheBackgroundWhileOnline() throws Exception {
        CarStatusServiceProvider.getInstance().onStateEvent(OnlineStateBusinessServiceProvider.StateEvent.ONLINE);
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        // the delegate adds its background listener off the main thread at start
        for (int i = 0; i < 50 && ShadowTextToSpeech.getLastTextToSpeechInstance() == null; i++) {
            page.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            page.restart().resume();
            Thread.sleep(20);
        }
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(engine).getLastSpokenText(), shadowOf(engine).getLastSpokenText().contains("running in the background"));

        page.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, shadowOf(engine).getSpokenTextList().size());
    }

    @Test
    public void backgroundSecondsTickOnceASecondAfterRepeatedStops() {
        List<Integer> ticks = new CopyOnWriteArrayList<>();
        AppBackgroundMonitor monitor = AppBackgroundMonitor.getInstance();
        monitor.addBackgroundDurationListener(ticks::add);
        // stops of activities that started before the monitor was registered
        monitor.onActivityStopped(null);
        monitor.onActivityStopped(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList(1), ticks);
    }

    @Test
    public void messageAudioIsFetchedCheckedByMd5AndPlayed() throws Exception {
        byte[] voice = "voice of the message".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/voice.mp3", exchange -> {
            exchange.sendResponseHeaders(200, voice.length);
            exchange.getResponseBody().write(voice);
            exchange.close();
        });
        server.start();
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/voice.mp3";
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(voice)));
        // Pushed to a signed-in driver, online and in the background, so the speech is not held back.
        LoginStore.getInstance().save("tok", "D1", "138", "T1");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.emptyList());
        PushManager.getInstance().dispatch(new JSONObject("{\"type\":991001,\"data\":{\"event_type\":1}}"));
        String notice = "{\"type\":991002,\"data\":{\"priority\":1,\"audio_url\":\"" + url + "\",\"md5\":\"";
        try {
            PushManager.getInstance().dispatch(new JSONObject(notice + "0123\"}}"));
            PushManager.getInstance().dispatch(new JSONObject(notice + md5 + "\"}}"));
            for (int i = 0; i < 100 && (players.isEmpty() || shadowOf(players.get(0)).getState() != ShadowMediaPlayer.State.STARTED); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
            LoginStore.getInstance().save(null, null, null, null);
        }
        assertEquals(1, players.size());
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void aWeakerTaskIsDroppedWhileAStrongerOrEqualOneTakesOver() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        TTService service = TTService.getInstance();
        List<String> ends = new ArrayList<>();
        TTServiceProvider.Listener listener = (taskId, completed) -> ends.add(taskId + ":" + completed);

        int first = service.playTtsFromDmc(new byte[]{1}, 2, listener, "m1", null);
        assertEquals(TTServiceProvider.NO_TASK, service.playTtsFromDmc(new byte[]{2}, 1, listener, "m2", null));
        int third = service.playTtsFromDmc(new byte[]{3}, 2, listener, "m3", null);
        assertEquals(List.of(first + ":false"), ends);
        service.cancelTtsTask(third);
        assertEquals(List.of(first + ":false", third + ":false"), ends);
    }
}
