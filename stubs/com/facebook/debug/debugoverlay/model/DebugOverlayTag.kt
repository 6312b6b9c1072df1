// Stand-in for React Native's DebugOverlayTag (RN engine stand-in): a debug log category.
package com.facebook.debug.debugoverlay.model

class DebugOverlayTag(val name: String, val description: String, val color: Int)
