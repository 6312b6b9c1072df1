package com.didi.sdk.business.core.assistantwindow.util

/** The log tag of the assistant window. */
object AssistantWindowLog {
    /**
     * A shared tag, so that the window's log lines can be filtered together.
     */
    const val TAG = "AssistantWindow"
}
