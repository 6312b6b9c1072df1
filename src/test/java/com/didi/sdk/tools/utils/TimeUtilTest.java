package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void countdownWrapsMinutesAndDaysFollowBeijingTime() {
        assertEquals("00:59", TimeUtil.getFormattedCountdown(59_999));
        assertEquals("02:05", TimeUtil.getFormattedCountdown(3_725_000));
        // 2024-01-01 23:30 and 2024-01-02 00:30 at +08:00: one hour apart, two days
        long lateEvening = 1_704_123_000_000L;
        assertFalse(TimeUtil.isSameDay(lateEvening, lateEvening + 3_600_000));
        assertTrue(TimeUtil.isSameDay(lateEvening, lateEvening - 3_600_000));
        assertEquals("", TimeUtil.formatTime(0, null));
        assertTrue(TimeUtil.currentTimeMillis() > 100_000_000_000L);
    }
}
