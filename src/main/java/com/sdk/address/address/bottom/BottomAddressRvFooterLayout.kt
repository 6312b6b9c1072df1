/*
 * Inflates the footer of the address result list. It holds a map-select entrance, an
 * add-new-address footer and a wrong-report blank, and the caller can show or hide each one. Call
 * init before setAddNewAddressEnable, because enabling passes the stored PoiSelectParam to the
 * add-new-address footer, which gets null otherwise. Enabling that footer also registers it with
 * the given NestScrollViewExposeHelper, and disabling it unregisters it.
 */
package com.sdk.address.address.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.sdk.address.R
import com.sdk.address.util.NestScrollViewExposeHelper
import com.sdk.address.waypointV6.widget.AddNewAddressFooter
import com.sdk.poibase.PoiSelectParam

/**
 * 添加地址结果底部footer - 包含三项
 * 1.地图选点
 * 2.新增地址
 * 3.找错点上报
 */
class BottomAddressRvFooterLayout : LinearLayout {

    companion object {
        private const val TAG = "BottomAddressRvFooterLayout"
    }

    private lateinit var mAddNewAddressFooter: AddNewAddressFooter
    private lateinit var mapSelectEntranceView: ViewGroup
    private lateinit var wrongReportBlank: View
    /**
     * Null until init is called, and it may also be set to null there.
     */
    private var poiSelectParam: PoiSelectParam<*, *>? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Inflated into this layout, so the three views below are found as its children. Each !!
        // throws if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_address_rv_footer_view, this)
        mapSelectEntranceView =
            findViewById(R.id.poi_one_address_rv_footer_map_select_entrance)!!
        mAddNewAddressFooter = findViewById(R.id.poi_one_address_rv_footer_new_address)!!
        wrongReportBlank = findViewById(R.id.poi_one_address_rv_footer_wrong_report_blank)!!

    }

    fun init(param: PoiSelectParam<*, *>?) {
        poiSelectParam = param
    }


    /**
     *  设置 底部 地图入口选点
     **/
    fun setMapEntranceViewEnable(enable: Boolean) {
        // Disabling uses GONE, so the entrance takes up no space.
        if (enable) {
            mapSelectEntranceView.visibility = View.VISIBLE
        } else {
            mapSelectEntranceView.visibility = View.GONE
        }
    }

    fun setMapEntranceViewClickListener(listener: OnClickListener) {
        mapSelectEntranceView.setOnClickListener(listener)
    }

    /**
     *  设置 新增地址
     **/
    fun setAddNewAddressEnable(enable: Boolean, helper: NestScrollViewExposeHelper, searchId: String = "") {
        // searchId defaults to an empty string when the caller gives none.
        if (enable) {
            mAddNewAddressFooter.visibility = View.VISIBLE
            mAddNewAddressFooter.setPoiParam(poiSelectParam)
            mAddNewAddressFooter.setSearchId(searchId)
            helper.registListener(mAddNewAddressFooter)
        } else {
            mAddNewAddressFooter.visibility = View.GONE
            // The footer is unregistered on each disable call, whether or not it was enabled
            // before.
            helper.unregistListener(mAddNewAddressFooter)
        }
    }

    /**
     *  设置 wrongReportBlank
     **/
    fun setWrongReportBlankEnable(enable: Boolean) {
        if (enable) {
            wrongReportBlank.visibility = View.VISIBLE
        } else {
            wrongReportBlank.visibility = View.GONE
        }
    }
}
