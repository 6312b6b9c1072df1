/*
 * A reusable settings-style row that inflates its own layout and configures itself from XML
 * attributes for the title, summary, optional explain icon and item type. The item type picks one
 * of two modes: a normal row that shows content text with an arrow and a clickable content area,
 * or a switch row that shows only a toggle. Host code then fills the row through the setters and
 * registers listeners. Switch taps are reported to the switch listener, while explain-icon taps go
 * through the shared onClick dispatcher.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.util.DensityUtil
import com.sdk.address.util.LogUtil2

class CommuteQuickItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs),
    View.OnClickListener {
    private val summaryView: TextView
    private val contentView: TextView
    private val arrowView: View
    private val switchView: View
    private val contentHotArea: View
    /**
     * Receives the state the switch would change to; this view never changes its own switch
     * selection.
     */
    private var switchListener: IClickSwitchListener? = null
    private var explainIconListener: OnClickListener? = null

    interface IClickSwitchListener {
        fun onClickSwitch(switchStatus: Boolean)
    }

    interface IClickContentListener {
        fun onClickContent(content: String)
    }

    init {
        // Horizontal padding is forced to 15dp, while the top and bottom padding from XML are
        // kept.
        val padding: Int = DensityUtil.dp2px(context, 15f)
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom())
        inflate(context, R.layout.commute_view_quick_item, this)

        val ta: TypedArray = context
            .obtainStyledAttributes(attrs, R.styleable.CommuteQuickItemView)
        val title: String = ta.getString(R.styleable.CommuteQuickItemView_item_title)
            ?: ""
        val summary: String = ta.getString(R.styleable.CommuteQuickItemView_item_summary)
            ?: ""
        // Any value other than the two known types falls back to the normal row in the when below.
        val type: Int = ta.getInt(R.styleable.CommuteQuickItemView_item_type, TYPE_NORMAL)
        val isExplainVisible: Boolean =
            ta.getBoolean(R.styleable.CommuteQuickItemView_item_explain_visible, false)
        ta.recycle()

        val titleView: TextView = findViewById(R.id.quick_item_title_view)!!
        val explainIconView: View = findViewById(R.id.quick_item_explain_icon_view)!!
        // These lookups only succeed because the layout was inflated into this view above.
        summaryView = findViewById(R.id.quick_item_summary_view)!!
        contentView = findViewById(R.id.quick_item_content_view)!!
        arrowView = findViewById(R.id.quick_item_arrow_view)!!
        switchView = findViewById(R.id.quick_item_switch_view)!!
        contentHotArea = findViewById(R.id.quick_item_content_hot_area)!!

        //设置标题
        titleView.text = title

        //设置摘要！
        if (!TextUtils.isEmpty(summary)) {
            // With an empty summary, the summary view keeps whatever visibility the layout gives
            // it.
            summaryView.text = summary
            summaryView.visibility = VISIBLE
        }

        //设置说明图标
        if (isExplainVisible) {
            explainIconView.visibility = VISIBLE
            // Routed through onClick so the icon is dispatched by its id like the switch.
            explainIconView.setOnClickListener { this.onClick(it) }
        }

        //开关按钮或者文本内容
        when (type) {
            TYPE_NORMAL -> showNormalTypeView()
            TYPE_SWITCH -> showSwitchTypeView()
            else -> {
                showNormalTypeView()
            }
        }
    }

    private fun showNormalTypeView() {
        LogUtil2.d(TAG, "showNormalTypeView()")
        contentHotArea.visibility = VISIBLE
        contentView.visibility = VISIBLE
        arrowView.visibility = VISIBLE
        switchView.visibility = GONE
        // Detaches the switch so taps on it never reach the switch listener in normal mode.
        switchView.setOnClickListener(null)
    }

    private fun showSwitchTypeView() {
        LogUtil2.d(TAG, "showSwitchTypeView()")
        contentHotArea.visibility = GONE
        contentView.visibility = GONE
        arrowView.visibility = GONE
        switchView.visibility = VISIBLE
        switchView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.quick_item_explain_icon_view -> explainIconListener?.onClick(v)
            // Reports the requested new state, for example false becomes true; the caller must
            // call setSwitchStatus for the toggle to actually change.
            R.id.quick_item_switch_view -> switchListener?.onClickSwitch(!switchView.isSelected)
        }
    }

    /**
     * API
     */
    fun setContentStr(content: CharSequence?) {
        LogUtil2.d(TAG, "setContentStr() content== $content")
        // In switch mode the content view is GONE, so the text is silently dropped.
        if (contentView.visibility == VISIBLE) {
            contentView.text = content
        }
    }

    fun setSummaryStr(summary: CharSequence?) {
        LogUtil2.d(TAG, "setSummaryStr() summary== $summary")
        // Null or empty text hides the summary, unlike init, which leaves it untouched.
        if (TextUtils.isEmpty(summary)) {
            summaryView.visibility = GONE
        } else {
            summaryView.text = summary
            summaryView.visibility = VISIBLE
        }
    }

    fun setSwitchStatus(switch: Boolean) {
        LogUtil2.d(TAG, "setSwitchStatus() switch== $switch")
        // Ignored in normal mode because the switch is hidden there.
        if (switchView.visibility == VISIBLE) {
            switchView.isSelected = switch
        }
    }

    fun getSwitchStatus(): Boolean {
        return switchView.isSelected
    }

    fun setOnClickExplainIconListener(onClickListener: OnClickListener) {
        explainIconListener = onClickListener
    }

    fun setOnClickSwitchListener(onClickListener: IClickSwitchListener) {
        switchListener = onClickListener
    }

    fun setOnClickContentListener(clickListener: IClickContentListener) {
        // Only attached while the content area is shown (normal type)
        if (contentHotArea.visibility == VISIBLE) {
            contentHotArea.setOnClickListener {
                // The text is read at click time, so it reflects the latest setContentStr call.
                val content: CharSequence = contentView.text ?: ""
                clickListener.onClickContent(content.toString())
            }
        }
    }

    companion object {
        private const val TAG = "CommuteQuickItemView"
        /**
         * These match the integer values of the item_type XML attribute.
         */
        private const val TYPE_NORMAL = 1
        private const val TYPE_SWITCH = 2
    }
}
