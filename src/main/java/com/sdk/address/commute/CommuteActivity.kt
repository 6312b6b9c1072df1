package com.sdk.address.commute

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.address.commute.container.TripRemindContainer
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam

/**
 * The commute settings page: the trip reminder and the explanation of what is gathered. Each
 * container builds its view, then loads its data.
 */
class CommuteActivity : FragmentActivity(), ICommuteItemContract.ICommuteActivity {

    private lateinit var loadingView: ProgressBar

    /**
     * Sections are added to the page in this order, below the loading bar.
     */
    val containers: List<ICommuteItemContract.ICommuteContainer> by lazy {
        listOf(TripRemindContainer(this), InfoGatheringExplainContainer(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        loadingView = ProgressBar(this).apply { visibility = View.GONE }
        // The loading bar sits above every section and stays hidden until a container asks for it.
        content.addView(loadingView)
        setContentView(ScrollView(this).apply { addView(content) })
        // A missing extra, or one of another type, gives an empty AddressParam, so containers
        // always get one.
        val param = intent.getSerializableExtra(PoiSelectParam.EXTRA_ADDRESS_PARAM) as? AddressParam<*, *>
            ?: AddressParam<Any, Any>()
        // Every view is built before any section loads, so a loading section finds the whole page
        // in place.
        containers.forEach { it.onCreateView(layoutInflater, content, param) }
        containers.forEach { it.onLoadData() }
    }

    override fun notifyHostActivityResult(container: ICommuteItemContract.ICommuteContainer, success: Boolean) {
        // A failure never clears an earlier OK; one success is enough for RESULT_OK.
        if (success) setResult(Activity.RESULT_OK)
    }

    override fun showLoadingView(cancelable: Boolean) {
        loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        loadingView.visibility = View.GONE
    }
}
