package com.didi.sdk.foundation.msg_audio_player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

/**
 * Plays the audio that a message brings, one at a time: a message of the same or a higher priority
 * stops the one playing, a lower one is dropped while another plays.
 */
public final class MsgAudioPlayer {
    private static final MsgAudioPlayer INSTANCE = new MsgAudioPlayer();
    private static final String TAG = "MsgAudioPlayer";

    private MediaPlayer player;
    private int playingPriority;

    public static MsgAudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(String ttsToken, String audioUrl, Integer priority, String md5) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        int newPriority = priority == null ? 0 : priority;
        if (player != null) {
            if (newPriority < playingPriority) {
                return;
            }
            player.release();
        }
        playingPriority = newPriority;
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(this::finished);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            finished(mp);
            return true;
        });
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
        } catch (IOException | IllegalStateException e) {
            Log.w(TAG, "cannot play message audio " + ttsToken, e);
            mediaPlayer.release();
        }
    }

    private synchronized void finished(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (player == mediaPlayer) {
            player = null;
        }
    }
}
