package com.facebook.drn.api

import android.content.Context
import android.view.View

/**
 * Delegate interface to create error view for React Native container
 */
interface ErrorViewDelegate {
    /**
     * Create custom error view
     * @param context the context
     * @param onClick callback invoked on click
     * @return the created error view
     */
    fun createContentView(context: Context, onClick: () -> Any): View
}
