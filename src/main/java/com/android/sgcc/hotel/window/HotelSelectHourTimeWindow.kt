/*
 * Shows a bottom popup with a title and a list of hour-time items, and passes item clicks and the
 * left title button to listeners the caller supplies. title, list and both listeners are read only
 * in onCreate, so they must be set before the popup is first created; later changes are not
 * applied.
 */
package com.android.sgcc.hotel.window

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.adapter.window.HotelSelectHourTimeAdapter
import com.android.sgcc.hotel.bean.HotelHourTimeItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView

class HotelSelectHourTimeWindow @JvmOverloads constructor(context: Context) :
    BottomPopupView(context) {

    private val titleView by lazy { findViewById<TextView>(R.id.title_view) }
    private val cancelView by lazy { findViewById<TextView>(R.id.title_left_view) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    private val adapter by lazy { HotelSelectHourTimeAdapter() }

    var title = ""
    val list = mutableListOf<HotelHourTimeItemBean>()
    var onItemClickListener: BaseQuickAdapter.OnItemClickListener? = null
    var leftOnClickListener: View.OnClickListener? = null

    override fun onCreate() {
        super.onCreate()
        titleView.text = title
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows come from list and clicks go straight to onItemClickListener; this class keeps no
        // selection of its own.
        recyclerView.adapter = adapter.apply { setNewData(list); setOnItemClickListener(onItemClickListener) }
        cancelView.setOnClickListener(leftOnClickListener)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_select_hour_time_layout
    }
}
