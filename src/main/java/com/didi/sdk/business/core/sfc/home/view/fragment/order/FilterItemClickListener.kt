/*
 * Turns a click reported by the filter layout into a new FilterClickEvent, posted on the default
 * EventBus so that its subscribers handle the click.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.event.FilterClickEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout

import org.greenrobot.eventbus.EventBus

class FilterItemClickListener : SFCFilterLayout.OnItemClickListener {

    override fun onReceiveClick() {
        EventBus.getDefault().post(FilterClickEvent())
    }

}
