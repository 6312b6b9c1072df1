package com.sdk.address.address

import java.io.Serializable

/**
 * The look of the address pages: background colour and the page's enter and exit animations.
 */
class DidiAddressTheme : Serializable {
    var defaultBackgroundColor: Int = 0
    /**
     * Animation resources; 0 means none, and the navigator then skips the enter animation.
     */
    var enterPageAnim: Int = 0
    var exitPageAnim: Int = 0
}
