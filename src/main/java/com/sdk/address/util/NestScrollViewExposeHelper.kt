/*
 * Fires a one-time exposure callback for each registered view once it becomes fully visible inside
 * a NestedScrollView. Scroll and global-layout events both run the same check over the listener
 * list. A boolean stored under R.id.expose_tag on each view records whether it was already
 * reported. The flag is cleared when the view is no longer fully visible, so a later return fires
 * again.
 */
package com.sdk.address.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.sdk.address.R
import java.util.concurrent.CopyOnWriteArrayList

class NestScrollViewExposeHelper : ViewTreeObserver.OnGlobalLayoutListener, NestedScrollView.OnScrollChangeListener {

    private val mListenerList = CopyOnWriteArrayList<OnExposeListener>()

    fun setScrollListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener(this)
    }

    fun setGlobalLayoutListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        notifyListenerIfNeed()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        notifyListenerIfNeed()
    }

    private fun notifyListenerIfNeed() {

        for (listener in mListenerList) {
            val view = listener.view
            // Detached views are skipped and keep their flag unchanged.
            if (view.isAttachedToWindow) {
                if (isInScreen(view)) {
                    if (view.getTag(R.id.expose_tag) == true)
                        continue
                    listener.onExposed()
                    view.setTag(R.id.expose_tag, true)
                } else {
                    view.setTag(R.id.expose_tag, false)
                }
            }
        }
    }

    /**
     * view是否可见
     * @return true:可见
     */
    private fun isInScreen(view: View): Boolean {
        // 获取View的可见区域
        val rect = Rect()
        // 如果View曝光，则getLocalVisibleRect返回True，同时把当前可见的尺寸写入rect，可能rect的尺寸比View小
        if (!view.getLocalVisibleRect(rect)) return false
        // The visible rect is in local coordinates, so a 200px view clipped 20px at the top gives
        // top 20, and one clipped at the bottom gives bottom 180. Both count as not on screen.
        return rect.top == 0 && rect.bottom == view.height
    }

    fun registListener(listener: OnExposeListener) {
        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener)
            listener.view.setTag(R.id.expose_tag, false)
        }

    }

    fun unregistListener(listener: OnExposeListener) {
        mListenerList.remove(listener)
    }

    interface OnExposeListener {
        val view: View
        fun onExposed()
    }
}
