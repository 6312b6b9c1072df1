package com.facebook.react.touch

/**
 * Used by ReactRootView to intercept native view's requests to intercept touches (usually sent by
 * `ScrollView`) so that root view can correctly intercept them.
 */
public interface ReactInterceptingViewGroup {
  /**
   * The listener is non-null, so this interface offers no way to clear it.
   */
  public fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener)
}
