package com.didi.sdk.business.core.sfc.pre

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants

/** The detail of a trip or passenger order before the ride starts: its web page. */
class SFCTravelBeforeDetailActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(this)
        setContentView(page)
        // Without a link the page stays blank; the travel id and oid extras are not read here.
        intent.getStringExtra(SFCTravelPreConstants.paramsTravelBeforeDetail)?.let { page.loadUrl(it) }
    }

    /** Opens the page of a trip ([travelId]) or of a passenger's order ([oid]) at [link]. */
    class Launcher {
        fun open(context: Context?, travelId: String?, link: String?, oid: String?) {
            // A null context opens nothing.
            context ?: return
            val intent = Intent(context, SFCTravelBeforeDetailActivity::class.java)
                .putExtra(SFCTravelPreConstants.paramsTravelId, travelId)
                .putExtra(SFCTravelPreConstants.paramsOid, oid)
                .putExtra(SFCTravelPreConstants.paramsTravelBeforeDetail, link)
            // Android refuses to start an activity from a non-Activity context without this flag.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Lets Java read it as a static field.
         */
        @JvmField
        val launcher = Launcher()
    }
}
