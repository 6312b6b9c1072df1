/*
 * Containers expose a UI handler, which may be null.
 */
package com.didichuxing.ui.core

interface UIContainer {

    fun getUIHandler(): UIHandler?

}
