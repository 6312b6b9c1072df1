package com.didi.sdk.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A popup that inflates getLayout() into mRootView, then lets initView() fill it.
 */
abstract class SimplePopupBase : DialogFragment() {

    protected lateinit var mRootView: View

    abstract fun getLayout(): Int

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the dialog's window hosts the view.
        mRootView = inflater.inflate(getLayout(), container, false)
        // initView runs after mRootView is set; reading mRootView before onCreateView throws.
        initView()
        return mRootView
    }
}
