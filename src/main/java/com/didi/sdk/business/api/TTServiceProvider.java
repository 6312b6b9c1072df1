package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Speaks to the driver: texts through the speech engine, and the voice data that messages bring.
 * One task plays at a time; a task of the same or a higher priority stops the one playing, a lower
 * one is dropped while another plays.
 */
public interface TTServiceProvider {
    /** Higher numbers go first; 0 is the plain prompt. */
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    /** Returned instead of a task id when a task is dropped. */
    int NO_TASK = -1;

    /**
     * Returns the new task's id, or NO_TASK when the text is empty or a higher-priority task
     * plays.
     */
    int playTts(String text, @Priority int priority, Listener listener);

    int playTtsFromDmc(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo);

    /**
     * Only the playing task is stopped; any other id, or NO_TASK, is ignored.
     */
    void cancelTtsTask(int taskId);

    /** Told once when a task ends: played through, or not (an error, a cancel, a stronger task). */
    interface Listener {
        void onTaskEnd(int taskId, boolean completed);
    }
}
