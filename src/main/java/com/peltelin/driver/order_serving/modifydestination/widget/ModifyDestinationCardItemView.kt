/*
 * Builds one card row from a title, optional content text and an icon resource. A fixed layout is
 * inflated into this LinearLayout, and its four child views are looked up once. The content row is
 * then filled or hidden, all during construction. No setters exist and every field is private, so
 * new data needs a new view.
 */
package com.peltelin.driver.order_serving.modifydestination.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.business.api.BusinessApiProvider
import com.didi.sdk.foundation.tools.bindText
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

class ModifyDestinationCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    title: String?,
    content: String?,
    iconRes: Int
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val mCardItemTitleTv: KfTextView

    private val mCardItemContentLayout: LinearLayout

    private val mCardItemContentTv: KfTextView

    private val mCardItemIconIv: NetImageView

    init {
        // Passing attachToRoot true makes this LinearLayout the parent, so the findViewById calls
        // below must follow inflation; each !! throws if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.hh_layout_order_update_destination_item_view, this, true)
        mCardItemTitleTv = findViewById<KfTextView>(R.id.modify_destination_card_item_title_tv)!!;
        mCardItemContentLayout = findViewById<LinearLayout>(R.id.modify_destination_card_item_content_layout)!!;
        mCardItemContentTv = findViewById<KfTextView>(R.id.modify_destination_card_item_content_tv)!!;
        mCardItemIconIv = findViewById<NetImageView>(R.id.modify_destination_card_item_icon_iv)!!;

        mCardItemTitleTv.bindText(title)

        // The content row is only shown when there is content text.
        if (TextUtil.isEmpty(content)) {
            mCardItemContentLayout.visibility = GONE
        } else {
            // The icon is set only in this branch, so with empty content the iconRes argument is
            // ignored.
            mCardItemIconIv.setImageResource(iconRes)
            // The content string is turned into rich text using the highlight style from the
            // business API provider.
            mCardItemContentTv.text = TextUtil.toRichText(content,
                BusinessApiProvider.getInstance().highlightStyle()
            )
            mCardItemContentLayout.visibility = VISIBLE
        }
    }

}
