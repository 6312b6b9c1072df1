package com.didi.map.sdk.assistant.net.action;

/**
 * The result of a voice command's action: its code and message.
 */
public class ActionResult {
    /**
     * Fixed after construction. message is not checked and may be null.
     */
    public final int code;
    public final String message;

    public ActionResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
