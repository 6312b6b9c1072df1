/*
 * Holds county-selection settings parsed from JSON through Gson and keeps the chosen counties in
 * sync between an H5 page and native code. updateCountyInfoByH5 parses the page's JSON and
 * overwrites the shared CountyInfo.chooseCountyInfo. getH5CallbackCountyInfoJson serializes that
 * same value back for the page, and getSubmitSelectCountyValues serializes it for submission only
 * while the region switch is open. The nested classes mirror the JSON nesting, and display text
 * falls back to string resources when the server text is empty.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getString
import java.io.Serializable

class CountyOrder(
    @SerializedName("setting_items")
    val settingItems: SettingItems?
) : Serializable {    

    /**
     * H5关于选择的值同步给Native
     */
    fun updateCountyInfoByH5(countyInfoJson: String?) {
        if (countyInfoJson == null) {
            return
        }
        // An empty string becomes null, so fromJson yields null and the method returns early
        // instead of parsing.
        val json = if (StringUtils.isEmpty(countyInfoJson)) {
            null
        } else {
            countyInfoJson
        }
        val gson = Gson()
        val h5Info = gson.fromJson(json, CountyH5BridgeInfo::class.java) ?: return
        val chooseCountyInfo = h5Info.chooseCountyInfo ?: return
        val countyInfo = settingItems?.countyRegion?.countyInfo
        // Only the chosen info is replaced; if settingItems, countyRegion or countyInfo is null,
        // the H5 value is dropped without error.
        countyInfo?.chooseCountyInfo = chooseCountyInfo
    }

    /**
     * 回写
     */
    fun getH5CallbackCountyInfoJson(): String? {
        return try {
            val gson = Gson()
            gson.toJson(
                CountyH5BridgeInfo(
                    settingItems?.countyRegion?.countyInfo?.chooseCountyInfo
                )
            )
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 提单时的取值
     */
    fun getSubmitSelectCountyValues(): String {
        val countyRegion = settingItems?.countyRegion
        // isOpen comes from Switch; a closed region submits an empty string even when a choice is
        // stored.
        if (countyRegion == null || !countyRegion.isOpen()) {
            return ""
        }
        val countyInfo = countyRegion.countyInfo
        if (countyInfo == null || countyInfo.chooseCountyInfo == null) {
            return ""
        }
        return try {
            Gson().toJson(countyInfo.chooseCountyInfo)
        } catch (e: Exception) {
            ""
        }
    }

    class SettingItems(
        @SerializedName("county_region")
        val countyRegion: CountyRegion?
    ) : Serializable

    class CountyRegion(
        @SerializedName("open_button_desc")
        val openButtonDesc: String?,
        @SerializedName("open_recommend_icon")
        val openRecommendIcon: String?,
        @SerializedName("county_info")
        val countyInfo: CountyInfo?
    ) : Switch(), Serializable {

        fun getOpenButtonDescResult(): String? {
            val desc: String? = if (!StringUtils.isEmpty(openButtonDesc)) {
                openButtonDesc
            } else {
                getString(R.string.hh_modesettings_open_button_desc)
            }
            val cityDesc = countyInfo?.chooseCountyInfo?.marketCountyInfo?.countyDesc ?: ""
            // desc is used as a format template with the market county description as its
            // argument, or an empty string when nothing is chosen.
            return desc?.let { String.format(it, cityDesc) }
        }
    }

    /**
     * 区县信息
     */
    class CountyInfo(
        @SerializedName("link")
        val link: String?,
        @SerializedName("choose_county_desc")
        var chooseCountyDesc: String?,
        @SerializedName("choose_county_info")
        var chooseCountyInfo: ChooseCountyInfo?
    ) : Serializable {

        fun getChooseCountyDescResult(): String? {
            // A null or empty server description falls back to the resource string.
            val desc = chooseCountyDesc?.let {
                if (StringUtils.isEmpty(it)) {
                    null
                } else {
                    it
                }
            } ?: getString(R.string.hh_modesettings_selected_county_desc)

            val selectValues = chooseCountyInfo?.getSelectValues()
            // When no county has a description (null list or all descriptions empty), the result
            // is an empty string rather than a half-filled template.
            return if (StringUtils.isEmpty(selectValues)) {
                ""
            } else {
                String.format(desc, selectValues)
            }
        }
    }

    class ChooseCountyInfo(
        @SerializedName("market_county_info")
        val marketCountyInfo: CountyModel?,
        @SerializedName("county_region_list")
        val countyRegionList: ArrayList<CountyModel>?
    ) : Serializable {

        fun getSelectValues(): String? {
            // Entries with empty descriptions are skipped, so descriptions "A", "" and "B" give
            // "A、B".
            return countyRegionList?.filter {
                !StringUtils.isEmpty(it.countyDesc)
            }?.joinToString("、") {
                it.countyDesc.toString()
            }
        }
    }

    class CountyModel(
        @SerializedName("county_id")
        val countyId: String?,
        @SerializedName("county_desc")
        val countyDesc: String?
    ) : Serializable
}
