package com.facebook.react.touch

import android.graphics.Rect

/**
 * Interface that allows a custom hit slop to be defined for a View. Implement this to allow touch
 * target area for a View to be outside the View's bounds.
 */
public interface ReactHitSlopView {
  /**
   * Nullable, so callers must handle a view that defines no hit slop rect.
   */
  public val hitSlopRect: Rect?
}
