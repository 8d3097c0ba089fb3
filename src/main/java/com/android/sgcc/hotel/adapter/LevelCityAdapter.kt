/*
 * Renders each city as a header, as name plus hotel count, over a nested SwipeRecyclerView of its
 * hotels built with LevelHotelAdapter. A city with more than five hotels is shown at five rows'
 * height until its toggle is tapped. CityData.expand keeps that toggle state across rebinds.
 * Heights are set after layout by posting to the list, taking the first row's height times a row
 * count. Hotel taps go to HotelCollectActivity.onLevelItemClick, so the context must be a
 * HotelCollectActivity.
 */
package com.android.sgcc.hotel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sgcc.hotel.activity.HotelCollectActivity
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.CityData
import com.android.sgcc.hotel.bean.HotelObj
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.ext.gone
import app.util.LogUtils2

/**
 * 城市列表
 */
class LevelCityAdapter(
    private val context: Context,
    private val cityList: MutableList<CityData>
) : BaseQuickAdapter<CityData, BaseViewHolder>(
    R.layout.item_hotel_collect_level_city,
    cityList,
) {

    /**
     * Called after a hotel is removed, with the city row's layout position, the hotel's code, or
     * an empty string, and the city name view.
     */
    private var deleteClickListener: ((position: Int, collectCode: String, cityNameCountView: TextView) -> Unit)? =
        null

    fun setDeleteClickListener(deleteItemClickListener: (position: Int, collectCode: String, cityNameCountView: TextView) -> Unit) {
        this.deleteClickListener = deleteItemClickListener
    }

    private var positionChangeListener: ((startPos: Int, endPos: Int) -> Unit)? = null

    fun setPositionChangeListener(func: (startPos: Int, endPos: Int) -> Unit) {
        positionChangeListener = func
    }

    /** A city with its count and its hotels (five until expanded); a tapped hotel goes to the screen. */
    override fun convert(holder: BaseViewHolder, item: CityData) {
        // A null hotel list is treated as empty, so the header shows a count of 0 and the toggle
        // stays hidden.
        val hotels = item.hotelList ?: mutableListOf()
        // A city with 7 hotels shows its name followed by "(7)".
        holder.setText(R.id.tv_collect_city_name, "${item.cityName}(${hotels.size})")
        val hotelView = holder.getView<SwipeRecyclerView>(R.id.rv_collect_level_hotel)
        // A new layout manager and child adapter are created on every bind, replacing whatever the
        // recycled holder carried.
        hotelView.layoutManager = LinearLayoutManager(context)
        val hotelAdapter = LevelHotelAdapter(hotels)
        // The cast throws if the context is not a HotelCollectActivity.
        hotelAdapter.setOnItemClickListener { adapter, view, position ->
            HotelCollectActivity.onLevelItemClick(context as HotelCollectActivity, adapter, view, position)
        }
        hotelView.adapter = hotelAdapter
        val more = holder.getView<RelativeLayout>(R.id.rl_collect_show_or_hide_more)
        val moreText = holder.getView<TextView>(R.id.tv_collect_show_or_hide_more)
        more.visibility = if (hotels.size > 5) View.VISIBLE else View.GONE
        // The height is reset to WRAP_CONTENT first, because a recycled holder may still carry a
        // fixed height set for another city.
        val params = hotelView.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        hotelView.layoutParams = params
        // With 8 hotels collapsed, the list is set after layout to five row heights, and the other
        // three rows are cut off.
        if (!item.expand && hotels.size > 5) postUpdateHeight(hotelView, 5)
        if (item.expand) showCollapseState(moreText) else showExpandState(moreText)
        // The listener captures this bind's item and views, so the toggle acts on the city
        // currently shown in the row.
        more.setOnClickListener { onShowOrHideMoreClick(item, hotelView, moreText) }
    }

    /**
     * 展开或收起城市下的酒店列表，收起时只显示5条
     */
    private fun onShowOrHideMoreClick(
        data: CityData,
        collectLevelHotelView: SwipeRecyclerView,
        showOrHideMoreView: TextView
    ) {
        // The branch reads the old state: an expanded list shrinks to five rows, and a collapsed
        // one grows to every hotel, or to zero height when the list is null.
        if (data.expand) {
            postUpdateHeight(collectLevelHotelView, 5)
            showExpandState(showOrHideMoreView)
        } else {
            postUpdateHeight(collectLevelHotelView, data.hotelList?.size ?: 0)
            showCollapseState(showOrHideMoreView)
        }
        // The flag is flipped only after the height and label have been updated from the old
        // value.
        data.expand = !data.expand
    }

    /**
     * 子列表侧滑菜单点击，删除对应的酒店
     */
    private fun onHotelMenuItemClick(
        viewHolder: BaseViewHolder,
        hotelList: MutableList<HotelObj>,
        levelHotelAdapter: LevelHotelAdapter,
        data: CityData,
        collectLevelHotelView: SwipeRecyclerView,
        rlShowOrHideMore: RelativeLayout,
        cityNameCountView: TextView,
        menuBridge: SwipeMenuBridge,
        adapterPosition: Int
    ) {
        // The menu is closed first, so it shuts whichever direction was tapped; only direction -1
        // goes on to delete.
        menuBridge.closeMenu()
        if (menuBridge.direction == -1) {
            LogUtils2.logDebug(
                "点击子recyclerview条目的删除按钮了，位置是adapterPosition=" + adapterPosition +
                        ", viewHolder.bindingAdapterPosition=" + viewHolder.bindingAdapterPosition +
                        ",viewHolder.layoutPosition=" + viewHolder.layoutPosition
            )
            // A holder that is no longer bound reports -1, and nothing is removed.
            if (-1 == viewHolder.bindingAdapterPosition) {
                LogUtils2.logError("bindingAdapterPosition = -1")
                return
            }
            // A position at or past the list end is ignored, which keeps removeAt from throwing.
            if (adapterPosition >= hotelList.size) {
                LogUtils2.logError("adapterPosition = $adapterPosition")
                return
            }
            val hotel = hotelList.removeAt(adapterPosition)
            levelHotelAdapter.notifyItemRemoved(adapterPosition)
            // When 5 or fewer hotels remain, for example 6 going to 5, the toggle is no longer
            // needed. The city is marked expanded, sized to every remaining row and its toggle
            // hidden.
            if (hotelList.size <= 5) {
                data.expand = true
                postUpdateHeight(collectLevelHotelView, hotelList.size)
                rlShowOrHideMore.gone()
            } else if (data.expand) {
                postUpdateHeight(collectLevelHotelView, hotelList.size)
            }
            deleteClickListener?.invoke(viewHolder.layoutPosition, hotel.hotelCode ?: "", cityNameCountView)
        }
    }

    private fun postUpdateHeight(recyclerView: SwipeRecyclerView, itemCount: Int): Boolean {
        // post defers the resize until after layout, so the first child has a measured height; it
        // returns whether the runnable was queued.
        return recyclerView.post { updateHeight(recyclerView, itemCount) }
    }

    /**
     * 按条目数设置列表高度
     */
    private fun updateHeight(recyclerView: SwipeRecyclerView, itemCount: Int) {
        // Every row is assumed to be as tall as the first, so rows 120 px high times 5 give 600
        // px. With no child yet the height becomes 0.
        val itemHeight = recyclerView.getChildAt(0)?.height ?: 0
        val params = recyclerView.layoutParams
        params.height = itemHeight * itemCount
        recyclerView.layoutParams = params
    }

    private fun showCollapseState(textView: TextView) {
        // The collapse label is marked by the selected state being true, and the view's look
        // follows that state.
        textView.isSelected = true
    }

    private fun showExpandState(textView: TextView) {
        textView.isSelected = false
    }
}
