/*
 * Shows the home and company common addresses side by side and decides what a tap on either item
 * does. The setters store the two addresses, the select parameters, the callback and the host
 * activity, and every tap reads them later through clickAddress. With no login token the tap
 * starts login. With no address set it opens the search page to set one. Otherwise an item tap
 * passes the address to the callback, and a "more" tap shows a revise/delete dialog. The setters
 * must run before any tap, because a missing parameter or host makes the login and dialog paths do
 * nothing.
 */
package com.sdk.address.address.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sdk.address.AddressNavigator
import com.sdk.address.R
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.address.commute.view.dialog.CommuteDialogBuilder
import com.sdk.address.commute.view.dialog.CommuteDialogListener
import com.sdk.address.util.AddressTracker
import com.sdk.address.util.DisplayUtil
import com.sdk.address.util.LogUtil2
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 常用地址选项
 *
 */
class CommonAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Found in the inflated layout. The !! throws during construction if the layout lacks either
     * id.
     */
    private val mHomeItemView: SugHomeCompanyItemView
    private val mCompanyItemView: SugHomeCompanyItemView
    /**
     * setHomeAddress sets its type to 3. Null means the home address is unset, so any tap on the
     * home item opens the set-address page.
     */
    private var mHomeAddress: RpcCommonPoi? = null                       //家地址
    private var mCompanyAddress: RpcCommonPoi? = null                    //公司地址
    /**
     * Supplies the login token, the current location and the manager callback. Navigation works on
     * a copy() of it, so the fields changed there are the copy's and not this object's.
     */
    private var mPoiSelectParam: PoiSelectParam<*, *>? = null            //参数
    private var mClickAddressCallback: IClickAddressCallback? = null     //地址点击事件
    /**
     * Needed for login, for navigation and for the dialog. The dialog appears only if this is a
     * FragmentActivity.
     */
    private var mHostActivity: Activity? = null

    init {
        orientation = HORIZONTAL
        // Sets 10dp top and 20dp bottom padding and keeps the existing start and end padding.
        val paddingTop = DisplayUtil.dp2px(context, 10f)
        val paddingBottom = DisplayUtil.dp2px(context, 20f)
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_common_address_view, this)
        mHomeItemView = findViewById(R.id.common_address_home_view)!!
        mCompanyItemView = findViewById(R.id.common_address_company_view)!!
        mHomeItemView.setItemClickListener(object : SugHomeCompanyItemView.IItemClickListener {
            override fun onClickMore() {
                // If the home address is unset, clickAddress sends even a "more" tap to the set
                // page. The revise dialog only opens for an address that exists.
                clickAddress(3, mHomeAddress) { showReviseAddressDialog(3) }
                // Runs after clickAddress whichever branch it took, including the login branch.
                AddressTracker.track("home", "more")
            }

            override fun onClickItem() {
                clickAddress(3, mHomeAddress) { mClickAddressCallback?.onClickAddress(it) }
                AddressTracker.track("home", "set")
            }
        })
        mCompanyItemView.setItemClickListener(object : SugHomeCompanyItemView.IItemClickListener {
            override fun onClickMore() {
                clickAddress(4, mCompanyAddress) { showReviseAddressDialog(4) }
                AddressTracker.track("company", "more")
            }

            override fun onClickItem() {
                clickAddress(4, mCompanyAddress) { mClickAddressCallback?.onClickAddress(it) }
                AddressTracker.track("company", "set")
            }
        })
    }

    /**
     * 处理点击
     * @param addressType 地址类型：3代表家，4代表公司
     * @param commonAddress 地址,相应类型的地址
     */
    private inline fun clickAddress(addressType: Int, commonAddress: RpcCommonPoi?, clickNormalPoi: (RpcCommonPoi) -> Unit) {
        // Null and empty both count as logged out, because TextUtils.isEmpty is true for either.
        val token = mPoiSelectParam?.getUserInfoCallback?.getTertiaryId()
        LogUtil2.debug(TAG, "clickAddress() token is empty? ${TextUtils.isEmpty(token)}")
        if (TextUtils.isEmpty(token)) {
            // 未登录时先去登录
            toLogin()
        } else {
            LogUtil2.debug(TAG, "clickAddress() addressType $addressType poi is empty? ${commonAddress == null}")
            if (commonAddress == null) {
                gotoSetCommonAddress(addressType, R.string.poi_one_address_set_success)
            } else {
                // Because clickAddress is inline, this lambda runs in place. It receives the
                // non-null address.
                clickNormalPoi(commonAddress)
            }
        }
    }

    private fun toLogin() {
        LogUtil2.debug(TAG, "toLogin()")
        val host = mHostActivity
        if (host != null) {
            val param = mPoiSelectParam
            if (param != null) {
                val currentAddress = param.currentAddress
                val managerCallback = param.managerCallback
                if (managerCallback != null) {
                    // Without a current address, login gets lat and lng of 0.0.
                    val lat = currentAddress?.lat ?: 0.0
                    val lng = currentAddress?.lng ?: 0.0
                    managerCallback.login(host, lat, lng, host.packageName)
                }
            }
        }
    }

    /**
     * 进入设置常用地址页面
     * @param addressType 地址类型：3代表家，4代表公司
     */
    private fun gotoSetCommonAddress(addressType: Int, @StringRes successToastTextRes: Int) {
        LogUtil2.debug(TAG, "gotoSetCommonAddress() addressType== $addressType")
        val current = mPoiSelectParam
        if (current != null) {
            try {
                val param = current.copy()
                // Reads the copy's addressType before it is overwritten at the addressType
                // assignment below. Type 1 gives the pickup page id, type 2 the destination one,
                // and any other type keeps the existing entrancePageId.
                if (param.addressType == 1) {
                    param.entrancePageId = "indvpickup"
                } else if (param.addressType == 2) {
                    param.entrancePageId = "indvdestination"
                }
                // Cleared on the copy, so the search page opened here does not receive it.
                param.searchTextCallback = null
                param.addressType = addressType

                val theme = DidiAddressTheme()
                theme.defaultBackgroundColor = resources.getColor(R.color.poi_select_content_view_bg_color)
                theme.enterPageAnim = R.anim.poi_one_address_right_in
                theme.exitPageAnim = R.anim.poi_one_address_right_out

                // Type 3 gets request code 10 and the home hint. Every other type, including 4,
                // gets 11 and the company hint.
                val requestCode = if (addressType == 3) {
                    param.searchHint = resources.getString(R.string.poi_one_address_home_hint)
                    10
                } else {
                    param.searchHint = resources.getString(R.string.poi_one_address_company_hint)
                    11
                }
                // Set-success when called from a tap on an unset item, modify-success when called
                // from the dialog's positive button.
                param.toastTextRes = successToastTextRes
                AddressNavigator.create(mHostActivity, theme).openSearch(mHostActivity, param, requestCode, false)
            } catch (e: AddressException) {
                LogUtil2.error(TAG, "gotoSetCommonAddress() error: ${e.message}")
            }
        }
    }

    /**
     * 修改、删除常用地址操作
     * @param addressType 地址类型：3代表家，4代表公司
     */
    private fun showReviseAddressDialog(addressType: Int) {
        LogUtil2.debug(TAG, "clickMoreBtn() addressType== $addressType")
        val activity = mHostActivity
        // With a null host or one that is not a FragmentActivity, the "more" tap has no visible
        // effect.
        if (activity is FragmentActivity) {
            // Any type other than 3 is labelled as company.
            val reviseRes = if (addressType == 3) R.string.revise_home_address else R.string.revise_company_address
            val deleteRes = if (addressType == 3) R.string.delete_home_address else R.string.delete_company_address
            CommuteDialogBuilder()
                .setPositiveText(reviseRes)
                .setNegativeText(deleteRes)
                .setListener(object : CommuteDialogListener {
                    override fun onPositive(dialog: DialogFragment) {
                        gotoSetCommonAddress(addressType, R.string.poi_one_address_modify_success)
                        dialog.dismiss()
                    }

                    override fun onNegative(dialog: DialogFragment) {
                        // Deletion is left to the callback. This view keeps its stored address
                        // until setHomeAddress or setCompanyAddress is called again.
                        mClickAddressCallback?.onDeleteAddress(addressType)
                        dialog.dismiss()
                    }
                }).build().show(activity.supportFragmentManager, TAG)
        }
    }

    /**
     * Implemented by the host to receive taps on set addresses and delete requests from the
     * dialog.
     */
    interface IClickAddressCallback {
        /**
         * 点击地址回调
         * @param commonAddress 选择的地址
         */
        fun onClickAddress(commonAddress: RpcCommonPoi)

        /**
         * 删除常用地址
         * @param addressType 地址类型：3代表家，4代表公司
         */
        fun onDeleteAddress(addressType: Int)
    }

    companion object {
        private const val TAG = "CommonAddressView"
    }

    fun setHomeAddress(homeAddress: RpcCommonPoi?) {
        // Writes type 3 onto the caller's own object, so the address later passed to
        // onClickAddress carries it. Passing null clears the item and marks it unset.
        homeAddress?.type = 3
        mHomeAddress = homeAddress
        mHomeItemView.setContent(homeAddress?.displayName)
    }

    fun setCompanyAddress(companyAddress: RpcCommonPoi?) {
        // Same as the home setter but with type 4. Null makes the next tap open the set page.
        companyAddress?.type = 4
        mCompanyAddress = companyAddress
        mCompanyItemView.setContent(companyAddress?.displayName)
    }

    fun setClickAddressCallback(clickAddressCallback: IClickAddressCallback) {
        mClickAddressCallback = clickAddressCallback
    }

    /**
     * Null here makes taps do nothing when logged out and skips navigation.
     */
    fun setPoiSelectParam(poiSelectParam: PoiSelectParam<*, *>?) {
        mPoiSelectParam = poiSelectParam
    }

    /**
     * Should be set before taps, since login, navigation and the dialog all read this field.
     */
    fun setHostActivity(activity: Activity) {
        mHostActivity = activity
    }
}
