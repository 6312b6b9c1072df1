// Stand-in for React Native's debug Printer (RN engine stand-in): where the engine's debug logs go.
package com.facebook.debug.holder;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;

public interface Printer {
    void logMessage(DebugOverlayTag tag, String message, Object... args);

    void logMessage(DebugOverlayTag tag, String message);

    boolean shouldDisplayLogMessage(DebugOverlayTag tag);
}
