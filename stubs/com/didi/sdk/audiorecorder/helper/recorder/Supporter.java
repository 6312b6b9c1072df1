// Stand-in for the recorder SDK's PCM hand-over contracts (outside code, not served by any registry):
// a consumer takes the 16 kHz PCM frames that the recorder delivers.
package com.didi.sdk.audiorecorder.helper.recorder;

public final class Supporter {
    private Supporter() {
    }

    /** What hands 16 kHz PCM to a consumer. */
    public interface Pcm16kProvider {
    }

    /** Takes each 16 kHz PCM frame that the recorder delivers. */
    public interface Pcm16kConsumer {
        void onPcm16kFeed(byte[] bytes, int length);

        void setPcm16kProvider(Pcm16kProvider provider);
    }
}
