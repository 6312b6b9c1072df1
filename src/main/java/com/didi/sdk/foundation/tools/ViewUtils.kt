package com.didi.sdk.foundation.tools

import android.view.View
import android.widget.TextView

/** View helpers. */
object ViewUtils {

    @JvmStatic
    fun getColor(colorRes: Int): Int = ResourceUtils.getColor(colorRes)

    /** Shows [text] in [view], or hides the view when the text is empty. */
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        // A null view makes the call a no-op.
        view ?: return
        view.text = text
        // Null and empty text both hide the view; text of only spaces still shows it.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
