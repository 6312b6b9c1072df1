package com.didi.sdk.foundation.tools

import android.widget.TextView

/** Shows the text; null shows nothing. */
fun TextView.bindText(text: CharSequence?) {
    // Null becomes empty text. Unlike ViewUtils.setText, this leaves visibility as it was.
    this.text = text ?: ""
}
