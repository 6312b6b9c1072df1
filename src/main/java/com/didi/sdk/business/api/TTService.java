package com.didi.sdk.business.api;

import android.media.AudioAttributes;
import android.media.MediaDataSource;
import android.media.MediaPlayer;

import com.didi.sdk.foundation.tts.SpiDepsApi;
import com.didi.sdk.foundation.tts.engine.TtsPlayer;

import java.io.IOException;

/**
 * The speech service: texts go to {@link TtsPlayer}, voice data to a {@link MediaPlayer}. Only
 * one task plays; see {@link TTServiceProvider} for which task wins.
 */
public final class TTService implements TTServiceProvider {
    private static final TTService INSTANCE = new TTService();

    /**
     * Ids start at 1 and count up, so they differ from NO_TASK (-1) until the int wraps.
     */
    private int lastTaskId;
    private int playingTask = NO_TASK;
    private int playingPriority;
    private Listener playingListener;
    /**
     * Set only while voice data plays and null during text playback; stopPlaying uses this to tell
     * the two apart.
     */
    private MediaPlayer player;
    private boolean engineReady;

    private TTService() {
    }

    public static TTService getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized int playTts(String text, int priority, Listener listener) {
        // Empty text is dropped before taking a turn, so it never stops the playing task.
        if (text == null || text.isEmpty() || !takeTurn(priority, listener)) {
            return NO_TASK;
        }
        // The engine is set up once, on the first text.
        if (!engineReady) {
            TtsPlayer.INSTANCE.init(SpiDepsApi.getAppContext());
            engineReady = true;
        }
        // Captured now: finished compares this id with playingTask, so late callbacks of a stopped
        // task are ignored.
        final int taskId = playingTask;
        TtsPlayer.INSTANCE.play(text, taskId, new TtsPlayer.Listener() {
            @Override
            public void onNewSegmentComplete(int id) {
                finished(id, true);
            }

            @Override
            public void onSegmentError(int id) {
                finished(id, false);
            }

            @Override
            public void onTTSPlayerError(int id) {
                SpiDepsApi.logWarning("tts engine failed, task " + id);
                finished(id, false);
            }
        });
        return taskId;
    }

    @Override
    public synchronized int playTtsFromDmc(final byte[] voiceData, int priority, Listener listener, String msgId, String extInfo) {
        if (voiceData == null || voiceData.length == 0 || !takeTurn(priority, listener)) {
            return NO_TASK;
        }
        final int taskId = playingTask;
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        // Playback starts once prepared; prepareAsync returns at once.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> finished(taskId, true));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            finished(taskId, false);
            return true;
        });
        // Set before preparing, so a cancel or a stronger task can release it.
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(new VoiceData(voiceData));
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | IllegalStateException e) {
            SpiDepsApi.logWarning("cannot play the voice of " + msgId, e);
            finished(taskId, false);
        }
        return taskId;
    }

    @Override
    public synchronized void cancelTtsTask(int taskId) {
        if (taskId != NO_TASK && taskId == playingTask) {
            stopPlaying();
        }
    }

    /** Stops a weaker task, or refuses the new one; on success the new task is the playing one. */
    private boolean takeTurn(int priority, Listener listener) {
        // A task of the same priority also wins; only a strictly lower one is refused.
        if (playingTask != NO_TASK) {
            if (priority < playingPriority) {
                return false;
            }
            // The old task's listener hears completed=false before the new task takes over.
            stopPlaying();
        }
        playingTask = ++lastTaskId;
        playingPriority = priority;
        playingListener = listener;
        return true;
    }

    private void stopPlaying() {
        int taskId = playingTask;
        // The engine is cancelled only for text tasks; finished releases a voice task's player.
        if (player == null) {
            TtsPlayer.INSTANCE.cancel(taskId);
        }
        finished(taskId, false);
    }

    /**
     * Acts once per task: a repeat call, or a call for an older id, returns early. It is
     * synchronized like the public methods because the player and engine callbacks call it
     * directly.
     */
    private synchronized void finished(int taskId, boolean completed) {
        if (taskId != playingTask) {
            return;
        }
        Listener listener = playingListener;
        if (player != null) {
            player.release();
            player = null;
        }
        playingTask = NO_TASK;
        playingListener = null;
        // The listener is called last, after the state is cleared, so it may start a new task.
        if (listener != null) {
            listener.onTaskEnd(taskId, completed);
        }
    }

    private static final class VoiceData extends MediaDataSource {
        private final byte[] data;

        VoiceData(byte[] data) {
            this.data = data;
        }

        @Override
        public int readAt(long position, byte[] buffer, int offset, int size) {
            // Past the end, -1 tells MediaPlayer the data is over.
            if (position >= data.length) {
                return -1;
            }
            // Reads at most what is left. For example, size 100 at position 80 of 150 bytes gives
            // 70.
            int count = (int) Math.min(size, data.length - position);
            System.arraycopy(data, (int) position, buffer, offset, count);
            return count;
        }

        @Override
        public long getSize() {
            return data.length;
        }

        @Override
        public void close() throws IOException {
        }
    }
}
