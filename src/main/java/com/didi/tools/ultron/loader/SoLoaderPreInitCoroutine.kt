/*
 * Records the current init params with SoLoaderInit before running SoLoader's pre-init step.
 */
package com.didi.tools.ultron.loader

internal fun SoLoaderPreInitCoroutine() {
    SoLoaderInit.record(SoLoader.getInitParams())
    SoLoader.runPreInit()
}
