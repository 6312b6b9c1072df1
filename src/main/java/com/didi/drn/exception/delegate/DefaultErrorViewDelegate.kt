package com.didi.drn.exception.delegate

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.facebook.drn.api.ErrorViewDelegate

/**
 * The error view shown when the business gives none: a message that retries on a tap.
 */
class DefaultErrorViewDelegate : ErrorViewDelegate {
    override fun createContentView(context: Context, onClick: () -> Any): View {
        return TextView(context).apply {
            text = "Page failed to load. Tap to retry"
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.WHITE)
            // onClick's return value is ignored; a tap only triggers it.
            setOnClickListener { onClick() }
        }
    }
}
