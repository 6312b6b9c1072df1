/*
 * A compound row view that inflates its layout into itself, sets an icon and title from XML
 * attributes, and shows either a given address or, when there is none, the hint text with a 12dp
 * edit icon on its right. The init block reads the hint and builds the edit drawable before it
 * first calls setContent, which uses both. Taps on the row report onClickItem and taps on the more
 * child report onClickMore, both through one listener field. That field stays null until
 * setItemClickListener is called, so earlier taps do nothing.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.sdk.address.R
import com.sdk.address.util.DisplayUtils

class SugHomeCompanyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /** 前标题  */
    private val mTitleView: TextView

    /** icon  */
    private val mIconView: ImageView

    /** poi作为标题  */
    private val mContentView: TextView

    /** 编辑图标资源  */
    private val mEditIconDrawable: Drawable?

    /** 空数据地址提示文字  */
    private val mHintStr: String?
    private var mItemClickListener: IItemClickListener? = null

    init {
        //attach to parent
        LayoutInflater.from(context).inflate(R.layout.widget_sug_home_company_item_view, this)

        // get sub views
        mIconView = findViewById(R.id.home_company_item_icon_view)!!
        mTitleView = findViewById(R.id.home_company_item_title_view)!!
        mContentView = findViewById(R.id.home_company_item_content_view)!!
        // The "more" child view reports onClickMore; a tap on the row itself (set below) reports
        // onClickItem.
        findViewById<View>(R.id.home_company_item_more_view)!!.setOnClickListener { mItemClickListener?.onClickMore() }

        //read source attrs
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.SugHomeCompanyItemView
        )
        val iconDrawable = typedArray.getDrawable(
                R.styleable.SugHomeCompanyItemView_item_icon
        )
        val titleStr = typedArray.getString(
                R.styleable.SugHomeCompanyItemView_item_major_name
        )
        mHintStr = typedArray.getString(
                R.styleable.SugHomeCompanyItemView_item_hint
        )
        // All three values are read before recycle, because the typed array must not be used after
        // it is recycled.
        typedArray.recycle()

        //set source attrs
        mIconView.setImageDrawable(iconDrawable)
        mTitleView.text = titleStr
        // setCompoundDrawables draws using the drawable's own bounds, so setBounds here fixes the
        // icon at 12dp square; a new drawable's bounds are empty.
        mEditIconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.poi_one_address_edit_common_address, null)?.apply {
            val size = DisplayUtils.dp2px(context, 12f)
            setBounds(0, 0, size, size)
        }
        // The row starts in the empty state, showing the hint and edit icon.
        setContent(null)

        setOnClickListener {
            mItemClickListener?.onClickItem()
        }
    }

    fun setContent(content: String?) {
        // Null and "" both count as empty: setContent("") shows the hint with the icon, while any
        // non-empty text is shown with no icon.
        if (TextUtils.isEmpty(content)) {
            mContentView.text = mHintStr
            mContentView.setCompoundDrawables(null, null, mEditIconDrawable, null)
        } else {
            mContentView.text = content
            mContentView.setCompoundDrawables(null, null, null, null)
        }
    }

    /** 设置item点击监听  */
    fun setItemClickListener(listener: IItemClickListener) {
        mItemClickListener = listener
    }

    interface IItemClickListener {
        /** poi点击  */
        fun onClickItem()

        /** 编辑点击  */
        fun onClickMore()
    }
}
