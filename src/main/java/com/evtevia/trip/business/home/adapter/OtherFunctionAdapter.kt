/*
 * Fills a list of quick-navigation entries from the user manager's quickNaviIcons, showing each
 * entry's icon and name. Taps go to onItemClickListener with the entry's id, and each click is
 * also reported to the analytics helper. During binding, the shared badgeCount string decides
 * whether a red count badge appears. It shows only on the entry whose id is 2014, and only when
 * the count is above zero. The badge shape and position are set in a posted runnable, so the wide
 * variant can read the badge's measured width.
 */
package com.evtevia.trip.business.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx
import app.home.BiCountViewHolder
import image.ImageLoader
import app.user.UserManager
import app.util.LogUtils2
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.HomeBusinessItemBean

/**
 * 其他功能
 */
class OtherFunctionAdapter(private val context: Context) :
    RecyclerView.Adapter<BiCountViewHolder>() {

    /**
     * Receives the tapped view, the adapter position and the entry's id.
     */
    var onItemClickListener: ItemBinder<Int>? = null
    /**
     * Read as an integer on every bind. An empty string is turned into "0" there, and a
     * non-numeric value makes toInt throw. Change it before binding, or trigger a rebind
     * afterwards, for the badge to update.
     */
    var badgeCount: String = ""//代办数量

    private val repository: UserManager by lazy {
        UserManager.getInstance(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BiCountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_official_inlet_layout, parent, false)
        return BiCountViewHolder(view)
    }

    /**设置代办的红点样式*/
    private fun setMessageCountViewDrawable(viewHolder: BiCountViewHolder, bean: HomeBusinessItemBean, type: Int, code: String) {
        // Every row runs this check, so rows other than the 2014 entry are hidden explicitly. That
        // also clears a badge left visible on a recycled holder.
        if (type == bean.id && code.toInt() > 0) {
            viewHolder.messageCountView.setVisibility(View.VISIBLE)
        } else {
            viewHolder.messageCountView.setVisibility(View.GONE)
        }
        // Counts 0 to 9 get a fixed 16dp circle. Anything else, including 10 and above or a
        // negative count, gets a wrap-content pill.
        if (code.toInt() in 0..9) {
            //一位数：固定大小的圆形背景
            viewHolder.messageCountView.setBackgroundResource(R.drawable.sgcc_shape_radius360_f44336_size_10_10)
            viewHolder.messageCountView.post {
                val params = ConstraintLayout.LayoutParams(16.dpToPx(), 16.dpToPx())
                params.endToEnd = R.id.item_home_bi_icon_view
                params.topToTop = R.id.item_home_bi_icon_view

                //距离右边设置间距
                params.marginEnd = (-8).dpToPx()
                //距离上边设置间距
                params.setMargins(0, (-8).dpToPx(), 0, 0)
                viewHolder.messageCountView.setLayoutParams(params)
            }
        } else {
            //其他：宽度自适应的圆角背景
            viewHolder.messageCountView.setBackgroundResource(R.drawable.sgcc_shape_radius360_f44336)
            viewHolder.messageCountView.post {
                //宽度
                val width = viewHolder.messageCountView.width
                LogUtils2.logInfoWithTag("MainBusinessAdapter", "width = $width")

                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    16.dpToPx()
                )
                params.endToEnd = R.id.item_home_bi_icon_view
                params.topToTop = R.id.item_home_bi_icon_view

                //距离右边设置间距
                params.marginEnd = -(width / 2)
                //距离上边设置间距
                params.setMargins(0, -(width / 2), 0, 0)
                viewHolder.messageCountView.setLayoutParams(params)
                // The 4dp side padding keeps multi-digit text off the rounded ends.
                viewHolder.messageCountView.setPadding(4.dpToPx(), 0, 4.dpToPx(), 0)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: BiCountViewHolder, position: Int) {
        val bean = repository.quickNaviIcons[position]

        val context = viewHolder.itemView.context

        ImageLoader.loadImage(
            context,
            bean.icon,
            R.drawable.icon_home_business_default,
            viewHolder.iconView
        )

        viewHolder.textView.text = bean.showName
        viewHolder.itemView.setOnClickListener {
            this.onItemClick(position, bean, it)
        }

        // The result is written back to the field, so later binds also see "0" instead of an empty
        // string.
        badgeCount = if (badgeCount == "") {
            "0"
        } else {
            badgeCount
        }
        setMessageCountViewDrawable(viewHolder, bean, 2014, badgeCount)
        //设置文本
        viewHolder.messageCountView.text = if (badgeCount.toInt() > 99) {
            "${99}+"
        } else {
            badgeCount
        }
    }

    override fun getItemCount(): Int = repository.quickNaviIcons.size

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
