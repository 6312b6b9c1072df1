package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.home.model.Address
import me.drakeet.multitype.ItemViewBinder

/** One city of a nearby-cities grid: its name. */
class AroundCityItemViewBinder : ItemViewBinder<Address, AroundCityItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The TextView is the whole row, so the holder uses it as item view and name.
        return ViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(8, 16, 8, 16)
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Address) {
        holder.name.text = item.name
    }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
