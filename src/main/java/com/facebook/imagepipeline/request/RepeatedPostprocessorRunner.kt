package com.facebook.imagepipeline.request

/**
 * Gives a repeated postprocessor a way to have its output refreshed on demand.
 */
interface RepeatedPostprocessorRunner {
  /**
   * Notifies the postprocessor that the postprocessed bitmap has been updated and needs to be
   * re-rendered.
   */
  fun update()
}
