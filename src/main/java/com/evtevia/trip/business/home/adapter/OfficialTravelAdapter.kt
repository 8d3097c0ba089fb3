/*
 * Shows UserManager.getBusinessList2() as icon-and-label cells, re-reading that list on each bind
 * and count. Every click goes straight to the ItemBinder with the item id, with no enabled or
 * template check.
 */
package com.evtevia.trip.business.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import app.home.entrance.HomeBiTextViewHolder
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import image.ImageLoader

class OfficialTravelAdapter(private val context: Context) : RecyclerView.Adapter<HomeBiTextViewHolder>() {
    private val userManager by lazy { UserManager.getInstance(context) }

    private var clickListener: ItemBinder<Int>? = null

    override fun onBindViewHolder(holder: HomeBiTextViewHolder, position: Int) {
        val context = holder.itemView.context
        // The position indexes the list fetched at bind time. An icon that is null or empty falls
        // back to the default drawable.
        val bean = userManager.getBusinessList2()[position]
        if (bean.icon.isNullOrEmpty()) {
            holder.iconView.setImageResource(R.drawable.icon_home_business_default)
        } else {
            ImageLoader.load(context, bean.icon, R.drawable.icon_home_business_default, holder.iconView)
        }
        holder.textView.text = bean.showName
        holder.itemView.setOnClickListener {
            // When no listener is set, the click is ignored. The position is the one captured when
            // the cell was bound.
            clickListener?.bindItem(it, position, bean.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBiTextViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_official_inlet_layout, parent, false)
        return HomeBiTextViewHolder(itemView)
    }

    override fun getItemCount(): Int = userManager.getBusinessList2().size

    fun setClickListener(clickListener: ItemBinder<Int>?) {
        this.clickListener = clickListener
    }
}
