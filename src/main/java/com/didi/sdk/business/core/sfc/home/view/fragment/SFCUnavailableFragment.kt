/*
 * Shows an empty-state screen that is filled from the home container manager's empty-state data
 * and is shifted below the title bar. The fragment registers itself as a container listener when
 * its view is created and unregisters when the view is destroyed, so title-bar height callbacks
 * only reach it while a view exists.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    /**
     * Inflated on first access, which is the call in onCreateView, and the same binding is reused
     * after that.
     */
    private val binding: HhSfcFragmentUnavailableBinding by lazy {
        HhSfcFragmentUnavailableBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): Fragment {
            return SFCUnavailableFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initData()
    }

    override fun onDestroyView() {
        // Unregistering before the view is torn down stops later height callbacks from touching
        // the binding.
        HomeContainerManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance().addListener(this)
    }

    private fun initData() {
        // Tied to the view lifecycle, so updates stop with the view; a null model or content
        // leaves the text null.
        HomeContainerManager.getInstance().emptyStateLiveData.observe(viewLifecycleOwner) { model ->
            binding.emptyState.emptyImage.setImageResource(R.drawable.hh_sfc_icon_empty)
            binding.emptyState.emptyText.text = model?.content?.text
            binding.emptyState.progress.visibility = View.GONE
        }
    }

    override fun onTitleBarHeightChanged(height: Int) {
        // Layout params are replaced with null when they are not margin params
        binding.contentRoot.layoutParams = (binding.contentRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // A reported height of 120 sets the content root's top margin to 120.
            topMargin = height
        }
    }
}
