package com.didi.speech.res.download

import com.didi.speech.res.consts.SpeechResMode

/**
 * One model of the `resList` config: its type, version, where to fetch it, and when
 * ([SpeechResMode]: at start, or lazily on first use).
 */
class DownloadModel {
    var type: String = ""
    /**
     * Compared with ResStore.getVersion, which is -1 when nothing is stored, so version 0 still
     * downloads.
     */
    var version: Int = 0
    var url: String = ""
    var mode: Int = SpeechResMode.MODE_DEFAULT

    override fun toString(): String = "DownloadModel(type=$type, version=$version, url=$url, mode=$mode)"
}
