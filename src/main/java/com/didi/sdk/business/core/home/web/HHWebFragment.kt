/*
 * Shows a hybrid web page inside the home container, with an optional header strip above it.
 * newInstance stores the URL and fullscreen flag in the arguments. onCreateView reads them, puts
 * the web child into fl_container and registers with HomeContainerManager, whose title-bar
 * callbacks then size and style the header. The listener is removed in onDestroyView.
 */
package com.didi.sdk.business.core.home.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.databinding.HhHomeFragmentWebBinding
import com.didi.sdk.foundation.hybrid.WebFragmentFactory

class HHWebFragment : Fragment(), IHomeContainerListener {

    /**
     * Inflated on first access and kept for the fragment's whole life, so every onCreateView
     * returns the same root view.
     */
    private val binding: HhHomeFragmentWebBinding by lazy {
        HhHomeFragmentWebBinding.inflate(layoutInflater)
    }

    /**
     * Set only in initView; when true, header callbacks are ignored.
     */
    private var isFullscreen = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before addListener, so the flag is set before any callback can arrive.
        initView()

        HomeContainerManager.getInstance().addListener(this)

        return binding.getRoot()
    }

    override fun onDestroyView() {
        HomeContainerManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun initView() {
        // A missing URL reaches the factory as null.
        val hybridWebFragment = WebFragmentFactory.getWebFragment(arguments?.getString(PARAM_URL))
        setFragment(hybridWebFragment)

        // getBoolean gives false for a missing key; the elvis covers only null arguments.
        isFullscreen = arguments?.getBoolean(PARAM_IS_FULLSCREEN) ?: false
        // In fullscreen mode the header area is hidden
        binding.header.visibility = if (isFullscreen) View.GONE else View.VISIBLE
    }

    private fun setFragment(fragment: Fragment) {
        val fm = getChildFragmentManager()
        val ft = fm.beginTransaction()
        // Uses replace, so repeated calls leave a single child in the container.
        ft.replace(R.id.fl_container, fragment, fragment.javaClass.getCanonicalName())
        ft.commit()
    }

    override fun onTitleBarHeightChanged(height: Int) {
        if (isFullscreen) return

        if (AppConfig.getInstance().isFunOrderStyle) {
            binding.header.setBackgroundResource(R.drawable.hh_home_fun_order_bg_header_web)
        } else {
            binding.header.setBackgroundResource(R.drawable.hh_home_bg_header_web)
        }
        // If the header has no layout params, this is null and null is written back.
        val layoutParams = binding.header.layoutParams?.apply {
            this.height = height
        }
        binding.header.layoutParams = layoutParams
    }

    companion object {
        private const val PARAM_URL = "param_url"
        private const val PARAM_IS_FULLSCREEN = "param_is_fullscreen"
        fun newInstance(url: String?, isFullScreen: Boolean): Fragment {
            val fragment = HHWebFragment()
            val bundle = Bundle().apply {
                putString(PARAM_URL, url)
                putBoolean(PARAM_IS_FULLSCREEN, isFullScreen)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
