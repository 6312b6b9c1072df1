package com.didi.speech.res.store

/**
 * A voice-assistant model: its type, version and file path; the path is empty when none is
 * stored.
 */
class AssistantRes(val resType: String, val version: Int, val path: String)
