package com.facebook.react.turbomodule.core.interfaces

/**
 * Lifecycle methods for TurboModules. initialize() is called when the modules are initialized.
 * invalidate() is called when the modules are torn down.
 */
public interface TurboModule {
  public fun initialize()

  /**
   * Runs at teardown, so anything set up in initialize() should be released here.
   */
  public fun invalidate()
}
