package com.didi.sdk.business.core.home.component.widgets.horse_race_lamp

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import com.didi.sdk.business.core.home.model.HomeRewardInfo.Data.Banner
import com.didi.sdk.tools.widgets.KfTextView

/**
 * A one-line marquee that shows the banners one after another, each for [INTERVAL_MS]; a tap
 * hands the banner on show to the click listener.
 */
class VerticalCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KfTextView(context, attrs) {

    private var banners: List<Banner> = emptyList()
    private var index = 0
    private var onItemClick: ((Banner) -> Unit)? = null
    private val next = Runnable { show(index + 1) }

    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener { banners.getOrNull(index)?.let { banner -> onItemClick?.invoke(banner) } }
    }

    /** The text colour as "#RRGGBB"; an empty or bad value keeps the current one. */
    fun setColor(color: String?) {
        try {
            if (!color.isNullOrEmpty()) setTextColor(Color.parseColor(color))
        } catch (ignored: IllegalArgumentException) {
        }
    }

    fun setData(list: List<Banner>) {
        banners = list
        show(0)
    }

    fun setOnItemClickListener(listener: (Banner) -> Unit) {
        onItemClick = listener
    }

    private fun show(position: Int) {
        removeCallbacks(next)
        if (banners.isEmpty()) {
            text = ""
            return
        }
        index = position % banners.size
        val banner = banners[index]
        text = if (banner.content.isNullOrEmpty()) banner.title else banner.content
        if (banners.size > 1) postDelayed(next, INTERVAL_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(next)
        if (banners.size > 1) postDelayed(next, INTERVAL_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL_MS = 3000L
    }
}
