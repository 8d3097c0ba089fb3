/*
 * Shows a bottom sheet of option beans, checks the ones whose label matches a given label, and
 * closes itself before handing the tapped option to a caller-supplied ItemBinder. Callers set
 * title before the popup is created and call updateItems to fill the shared items list, which the
 * adapter wired in onCreate renders. The cancel button only closes the sheet.
 */
package com.evtevia.trip.window

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.reimburse.SelectMenuDataAdapter
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import app.ui.widget.ItemBinder
import app.json.getScreenHeight

class SelfPaymentBottomPop(context: Context) : BottomPopupView(context) {

    private val cancelView: TextView by lazy { findViewById(R.id.window_sfd_cancel_view) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.window_sfd_recycler_view) }
    private val titleView: TextView by lazy { findViewById(R.id.window_sfd_title_view) }
    private var itemLayoutId: Int = 0
    /**
     * Built on first access from whatever itemLayoutId holds at that moment, so the layout id
     * assigned in updateItems applies only if updateItems runs before anything else touches
     * adapter.
     */
    private val adapter: SelectMenuDataAdapter by lazy { SelectMenuDataAdapter(itemLayoutId) }

    private val items: MutableList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> = mutableListOf()
    var onItemClickListener: ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>? = null
    var dataType = -1
    /**
     * Read once in onCreate, so changing it after the popup is first created does not update
     * titleView.
     */
    var title = ""

    override fun getImplLayoutId(): Int {
        return R.layout.window_select_form_self_payment
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 80% of screen height; for example, a 2000 px screen gives 1600.
        return (context.getScreenHeight() * 0.8).toInt()
    }

    override fun onCreate() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        titleView.text = title
        recyclerView.adapter = adapter
        bindListeners()
    }

    fun updateItems(
        newList: List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>,
        selectedLabel: String?,
    ) {

        itemLayoutId = R.layout.item_window_select_rate

        items.clear()

        items.addAll(newList)

        // Every option whose label equals selectedLabel is checked, so duplicate labels are all
        // marked. A null or empty label clears every check.
        if (!TextUtils.isEmpty(selectedLabel)) {
            items.forEach { bean ->
                bean.isChecked = (bean.label == selectedLabel)
            }
        } else {
            items.forEach { it.isChecked = false }
        }

        adapter.setNewData(ArrayList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean?>(items))
    }

    private fun bindListeners() {
        cancelView.setOnClickListener { view ->
            onCancelClick(view)
        }

        adapter.setOnItemClickListener { baseQuickAdapter, view, index ->
            onItemClick(baseQuickAdapter, view, index)
        }

    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Closes the sheet before notifying, then passes the bean at the tapped position in
     * adapter.data.
     */
    private fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        dismiss()
        onItemClickListener?.bindItem(
            view,
            index,
            adapter.data[index] ?: return
        )
    }
}
