/*
 * Shows a search guide list whose first row is a header built from one RpcPoi and whose later rows
 * are PoiAddress items. Callers pass data through setData or setHeadData. getItemViewType then
 * routes position 0 to SearchGuideHeadHolder and every later position to SearchItemViewHolder.
 * Selection lives in each PoiAddress's isSelected flag, and both a row click and
 * setSelectedByPosition leave only the chosen item selected. calculateItemHeight measures a header
 * or item row for callers that size the list.
 */
package com.sdk.address.address.confirm.search.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.poibase.model.RpcPoi

class SearchGuideRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mHeadData: RpcPoi? = null
    private var mItemData: ArrayList<PoiAddress>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var isDrag = false
    /**
     * Replaces all data and the drag flag without calling any notify method, so rows redraw only
     * once the caller triggers a refresh.
     */
    fun setData(headData: RpcPoi?, recommendData: ArrayList<PoiAddress>?, isDrag1: Boolean) {
        this.isDrag = isDrag1
        this.mHeadData = headData
        this.mItemData = recommendData
    }

    /**
     * Also makes no notify call, so the header row keeps its old content until it is rebound.
     */
    fun setHeadData(headData: RpcPoi?) {
        mHeadData = headData
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //头，头也有自己的样式，和item不相同
        return if (ITEM_HOLDER_TYPE == viewType) {
            SearchItemViewHolder(parent)
        } else {
            SearchGuideHeadHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchItemViewHolder) {

            // Adapter positions are shifted by one for the header, so position 3 reads
            // mItemData[2].
            val poiAddress = if (mItemData != null) mItemData!![position - 1] else null
            // itemCount - 1 is the final row: with 3 items itemCount is 4, so position 3 gets the
            // last-item margin.
            val itemBottomMargin = if (position == itemCount - 1) {
                //最后一个item使用不同的底部间距
                holder.itemView.resources
                        .getDimension(R.dimen.poi_one_address_search_last_item_bottomMargin)
            } else {
                holder.itemView.resources.getDimension(R.dimen.poi_one_address_search_common_item_bottom_Margin)
            }
            holder.setItem(poiAddress)
            holder.setMarginBottom(itemBottomMargin)
            // The listener captures position and poiAddress at bind time, so a click reports the
            // item this row was bound to.
            holder.setOnItemClickListener(View.OnClickListener {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClick(poiAddress?.poi)
                }
                //更新选中的item
                if (mItemData != null) {
                    // Skips the selection update when the bound index is past the end of the
                    // current list.
                    if (mItemData!!.size > position - 1) {
                        for (i in mItemData!!.indices) {
                            if (i != position - 1) {
                                //其他item判断是否选中，若选中，取消选中
                                if (mItemData!![i].isSelected) {
                                    mItemData!![i].isSelected = false
                                    // Data index i sits at adapter position i + 1 because of the
                                    // header.
                                    notifyItemChanged(i + 1)
                                }
                            } else {
                                mItemData!![i].isSelected = true
                                notifyItemChanged(i + 1)
                            }
                        }
                    }
                }
            })
        } else {
            (holder as SearchGuideHeadHolder).bind(mHeadData, isDrag, (itemCount == 1))
        }
    }

    override fun getItemCount(): Int {
        // One row for the header plus one per item; a null list still yields the header alone.
        return mItemData?.size?.plus(1) ?: 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEAD_HOLDER_TYPE else ITEM_HOLDER_TYPE
    }

    /**
     * Takes an index into the item list, not an adapter position; null data or an out-of-range
     * index leaves selection unchanged. For index 1, mItemData[1] is selected and adapter row 2 is
     * refreshed.
     */
    fun setSelectedByPosition(position: Int) {
        if (mItemData == null) {
            return
        }
        if (mItemData!!.size <= position) {
            return
        }
        for (i in mItemData!!.indices) {
            if (i != position) {
                //其他item判断是否选中，若选中，取消选中
                if (mItemData!![i].isSelected) {
                    mItemData!![i].isSelected = false
                    notifyItemChanged(i + 1)
                }
            } else {
                mItemData!![i].isSelected = true
                notifyItemChanged(i + 1)
            }
        }
    }

    fun calculateItemHeight(recyclerView: RecyclerView, viewType: Int): Int {
        return if (viewType == HEAD_HOLDER_TYPE) {
            // Uses the header's laid-out height when it is on screen; a missing or unmeasured
            // holder gives 0 and falls through to manual measuring.
            val recyclerViewHeadHolder = recyclerView.findViewHolderForAdapterPosition(HEAD_HOLDER_POSITION)
            var height = recyclerViewHeadHolder?.itemView?.measuredHeight ?: 0
            if (height == 0) {
                //此高度说明holder未绘制，需要手动计算高度
                val autoNaviLayout = onCreateViewHolder(recyclerView, HEAD_HOLDER_TYPE).itemView
                // The new header view is not bound here and is measured with UNSPECIFIED specs, so
                // it reports its natural size with no parent limits.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                autoNaviLayout.measure(widthMeasureSpec, heightMeasureSpec)
                height = autoNaviLayout.measuredHeight
            }
            height
        } else {
            // Item heights always come from a new holder that is not bound here, so they reflect
            // the layout's default content rather than any real address.
            val autoNaviLayout = onCreateViewHolder(recyclerView, ITEM_HOLDER_TYPE).itemView
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            autoNaviLayout.measure(widthMeasureSpec, heightMeasureSpec)
            autoNaviLayout.measuredHeight
        }
    }

    interface OnItemClickListener {
        fun onItemClick(address: RpcPoi?)
    }

    /**
     * HEAD_HOLDER_POSITION is the adapter position calculateItemHeight uses to find the header on
     * screen.
     */
    companion object {
        var HEAD_HOLDER_TYPE = 1
        var ITEM_HOLDER_TYPE = 2

        //此position为adapter中的位置，head和item都包含
        var HEAD_HOLDER_POSITION = 0
    }
}
