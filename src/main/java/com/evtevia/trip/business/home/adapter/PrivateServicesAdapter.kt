/*
 * Binds the user manager's privateServeIcons2 list to image tiles, loading each icon with a
 * default placeholder. Taps go to onItemClickListener with the entry's id and are also reported to
 * the analytics helper. The left and right spacers on each tile are toggled by whether the
 * position is even or odd.
 */
package com.evtevia.trip.business.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.BiSpaceViewHolder
import image.ImageLoader
import app.user.UserManager
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.HomeBusinessItemBean

/**
 * 私人服务的适配器
 */
class PrivateServicesAdapter(private val context: Context) :
    RecyclerView.Adapter<BiSpaceViewHolder>() {

    /**
     * Gets the tapped view, the adapter position and the entry id.
     */
    var onItemClickListener: ItemBinder<Int>? = null

    private val repository: UserManager by lazy {
        UserManager.getInstance(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BiSpaceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_business_inlet_2_layout, parent, false)
        return BiSpaceViewHolder(view)
    }

    override fun onBindViewHolder(holder: BiSpaceViewHolder, position: Int) {


        // Even positions hide the left spacer and odd positions hide the right one. For example,
        // position 0 shows only its right spacer, and position 3 shows only its left spacer.
        val showLeftSpace = position % 2 == 0
        holder.leftSpace.visibility = if (showLeftSpace) View.GONE else View.VISIBLE

        val showRightSpace = position % 2 == 1
        holder.rightSpace.visibility = if (showRightSpace) View.GONE else View.VISIBLE

        // Reads the same list that getItemCount sizes, so every bound position has an entry.
        val bean = repository.privateServeIcons2[position]

        val context = holder.itemView.context

        ImageLoader.loadImage(
            context,
            bean.icon,
            R.drawable.sgcc_icon_home_private_services_default,
            holder.imageView
        )

        // The position is captured at bind time and passed on with the entry id.
        holder.itemView.setOnClickListener {
            this.onItemClick(position, bean, it)
        }
    }

    override fun getItemCount(): Int = repository.privateServeIcons2.size

    @SensorsDataInstrumented
    private fun onItemClick(
        position: Int,
        bean: HomeBusinessItemBean,
        view: View
    ) {
        this.onItemClickListener?.bindItem(view, position, bean.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
