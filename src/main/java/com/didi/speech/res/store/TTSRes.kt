package com.didi.speech.res.store

/**
 * A TTS model: its type, version and file path; the path is empty when none is stored.
 */
class TTSRes(val resType: String, val version: Int, val path: String)
