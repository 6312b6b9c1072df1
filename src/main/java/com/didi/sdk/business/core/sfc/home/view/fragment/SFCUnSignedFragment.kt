/*
 * Shows the page for a user who has not yet signed the SFC agreement. It fills an image, a
 * highlighted title and the submit button text from the home container's sfcInfoLiveData, and
 * keeps a local checkbox state. On submit it copies the agreement data into SignParams and calls
 * the protocol service's sign. The fragment registers as a HomeContainerManager listener in
 * initListener and removes itself in onDestroyView, so title bar height changes move the scroll
 * view only while the view exists.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider
import com.didi.sdk.business.api.ProtocolServiceLocator
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnsignedBinding
import com.didi.sdk.tools.utils.SpanHelper
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.colorOf
import com.didi.sdk.tools.utils.ktx.screenWidth

class SFCUnSignedFragment : Fragment(), IHomeContainerListener {

    /**
     * Replaced on every sfcInfoLiveData emission. It is null before the first emission or when
     * that info has no sfcData, and then submit shows a failure toast instead of signing.
     */
    private var signAgreementInfo: SFCInfo.SignAgreementInfo? = null
    /**
     * Starts false on each new fragment instance and is not restored from saved state. Submit does
     * not check it; the value is only passed to sign as isAgree.
     */
    private var isAgreePolicy: Boolean = false
    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same root view.
     */
    private val binding by lazy {
        HhSfcFragmentUnsignedBinding.inflate(layoutInflater)
    }

    companion object {

        fun newInstance(): Fragment = SFCUnSignedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
        // Fires each time the view is created, including after returning from the back stack.
        Tracker.getInstance().trackEvent("hh_sfc_recuit_pg_sw")
    }

    override fun onDestroyView() {
        // Unregistering here stops the manager from calling onTitleBarHeightChanged on a binding
        // whose view is gone.
        HomeContainerManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance().addListener(this)

        binding.apply {
            ivCheck.setOnClickListener {
                isAgreePolicy = !isAgreePolicy
                updateCheckAgreeBtn()
            }
            btnSubmit.setOnClickListener {
                Tracker.getInstance().trackEvent("hh_sfc_recuit_submit_ck")

                // The ?: at the end of this block shows the toast when signAgreementInfo is null.
                signAgreementInfo?.let {
                    PrivacyProtocolServiceProvider.SignParams().let { signParams ->
                        signParams.isAgree = isAgreePolicy

                        // The nested agreement object may be null; then all five agreement fields
                        // are set to null.
                        signAgreementInfo?.signAgreementInfo.let { info ->
                            signParams.agreementUrl = info?.url
                            signParams.agreementName = info?.name
                            signParams.agreementVersion = info?.version
                            signParams.agreementType = info?.type
                            signParams.signType = info?.signType
                        }
                        // link, bizId and orderId come from the outer SFC data, not from the
                        // nested agreement.
                        signParams.link = it.link
                        signParams.bizId = it.bizId
                        signParams.orderId = it.orderId

                        ProtocolServiceLocator.getInstance().sign(signParams,
                            object : PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback {
                                override fun onDialogShown() {

                                }

                                // Only a successful sign acts, by refreshing the container; the
                                // other three callbacks do nothing.
                                override fun onSignSucceed() {
                                    HomeContainerManager.getInstance().refresh()
                                }

                                override fun onSignFailed() {

                                }

                                override fun onRefused() {

                                }
                            })
                    }
                } ?: ToastHelper.getInstance().show(R.string.hh_sfc_get_agreement_fail_tip)
            }
        }
    }

    private fun initView() {
        val width = screenWidth()
        // The 1f makes the whole expression float so no step truncates early. For example, width
        // 1080 gives 1080 × 958 / 650 ≈ 1591.75, then × 444 / 1104 ≈ 640.16, which becomes 640.
        val bannerHeight =
            (width * 1f * 958 / 650 * 444 / 1104).toInt()
        // -1 is MATCH_PARENT for the width; the -2 height is replaced right away by bannerHeight.
        binding.banner.layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply {
            height = bannerHeight
        }
    }

    private fun initData() {
        // Bound to viewLifecycleOwner, so the observer runs only while the view exists. Each
        // emission rebinds the texts and replaces the title click listener.
        HomeContainerManager.getInstance().sfcInfoLiveData.observe(viewLifecycleOwner) { info: SFCInfo? ->
            signAgreementInfo = info?.sfcData
            binding.apply {
                nivImg.setImage(info?.sfcData?.imageUrl)
                tvTitle.text = SpanHelper.highlight(
                    info?.sfcData?.title, colorOf(R.color.color_1586F0))
                btnSubmit.text = info?.sfcData?.desc
                // Tapping the title opens the agreement link when one is present
                tvTitle.setOnClickListener {
                    // The link is read again at tap time from the captured info, and an empty link
                    // does nothing.
                    if (!SpanHelper.isEmpty(info?.sfcData?.link)) {
                        BrowserLauncher.getInstance().open(
                            appContext(), info?.sfcData?.link ?: "")
                    }
                }
            }

            // Reapplies the icon for the current checkbox state, so the first emission shows it
            // unchecked.
            updateCheckAgreeBtn()
        }
    }

    private fun updateCheckAgreeBtn() {
        val resId = if (isAgreePolicy) {
            R.drawable.hh_sfc_icon_check_selected
        } else {
            R.drawable.hh_sfc_icon_check_unselected
        }
        binding.ivCheck.setImageResource(resId)
    }

    override fun onTitleBarHeightChanged(topMargin: Int) {
        binding.scrollView.let {
            var lp = it.layoutParams as? ViewGroup.MarginLayoutParams
            lp?.topMargin = topMargin
            // Assigning layoutParams again makes the view lay out again with the new top margin.
            it.layoutParams = lp
        }
    }
}
