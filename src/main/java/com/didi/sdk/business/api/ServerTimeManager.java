package com.didi.sdk.business.api;

/**
 * The server's clock: the device clock corrected by the offset last learnt from a server answer.
 */
public final class ServerTimeManager {
    private static final ServerTimeManager INSTANCE = new ServerTimeManager();

    private final TimeInfo timeInfo = new TimeInfo();

    private ServerTimeManager() {
    }

    public static ServerTimeManager getInstance() {
        return INSTANCE;
    }

    public TimeInfo getTimeInfo() {
        return timeInfo;
    }

    /** Records the server time (ms) of an answer just received. */
    public void updateServerTime(long serverTimeMillis) {
        // Offset is server time minus device time. For example, a server time of 1000500 ms at a
        // device time of 1000000 gives +500, which later reads add.
        timeInfo.offsetMillis = serverTimeMillis - System.currentTimeMillis();
    }

    public static final class TimeInfo {
        /**
         * Volatile, because updateServerTime sets it and any thread reads it. It is 0 until the
         * first answer, so the device clock is used as is.
         */
        private volatile long offsetMillis;

        public long getCurrentTimeMillis() {
            return System.currentTimeMillis() + offsetMillis;
        }

        public long getCurrentTimeInSeconds() {
            // Integer division truncates: 1999 ms gives 1 s.
            return getCurrentTimeMillis() / 1000;
        }
    }
}
