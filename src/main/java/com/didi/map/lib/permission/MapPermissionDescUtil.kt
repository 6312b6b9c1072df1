/*
 * Shows a card with a permission name and its purpose by inflating one layout, filling its two
 * text views and adding it either to an Activity's window decor view or to a caller-given parent.
 * Each show method stores the inflated view, and for the Activity path also the decor view, in
 * object-wide fields. Its matching hide method reads those fields to remove the card, so hide must
 * follow show on the same path.
 */
package com.didi.map.lib.permission

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.map.lib.R

/**
 * 展示权限名称与用途说明的提示视图
 */
object MapPermissionDescUtil {
    private var rootView: View? = null
    private var decorView: ViewGroup? = null

    private var rootViewInParent: View? = null

    fun showPermissionDesc(context: Context?, name: String?, desc: String?) {
        if (context is Activity) {
            val activity: Activity = context
            decorView = activity.getWindow().getDecorView() as ViewGroup
            // Inflating with the decor view as root but without attaching gives the card layout
            // params from that container, while adding it waits until the text is checked.
            rootView = LayoutInflater.from(context).inflate(R.layout.map_publib_permission_toast_view,
                    decorView, false)
            val nameText: TextView? = rootView?.findViewById(R.id.permission_name) as TextView?
            val descText: TextView? = rootView?.findViewById(R.id.permission_desc) as TextView?
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(desc)) {
                if (decorView != null) {
                    nameText?.text = name
                    descText?.text = desc
                    decorView!!.addView(rootView)
                }
            }
        }
    }

    /**
     * Clears only the decor view reference, so a second call without a new show removes nothing.
     */
    fun hidePermissionDesc() {
        if (decorView != null) {
            decorView!!.removeView(rootView)
        }
        decorView = null
    }

    /**
     * Unlike the Activity path, any non-null Context works here because the container comes from
     * the caller.
     */
    fun showPermissionDescInParent(context: Context?, name: String?, desc: String?, parent: ViewGroup?) {
        if (parent == null) {
            return
        }
        if (context != null) {
            rootViewInParent = LayoutInflater.from(context).inflate(R.layout.map_publib_permission_toast_view,
                    parent, false)
            val nameText: TextView? = rootViewInParent?.findViewById(R.id.permission_name) as TextView?
            val descText: TextView? = rootViewInParent?.findViewById(R.id.permission_desc) as TextView?
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(desc)) {
                nameText?.text = name
                descText?.text = desc
                parent.addView(rootViewInParent)
            }
        }
    }

    /**
     * The caller must pass the same parent that was given to the show call.
     */
    fun hidePermissionDescInParent(parent: ViewGroup?) {
        if (parent != null) {
            parent.removeView(rootViewInParent)
        }
        rootViewInParent = null
    }
}
