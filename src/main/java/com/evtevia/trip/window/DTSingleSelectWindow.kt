/*
 * Shows a bottom popup with a title and a vertical list of options, where the user picks one.
 * Callers set the title, the target label and value, the options, the disabled values and the
 * listeners before the popup is created, because onCreate reads them once to build the adapter.
 * Tapping an option that is not disabled closes the popup and then calls both the ItemBinder
 * listener and the lambda callback. The cancel view closes it without calling either one.
 */
package com.evtevia.trip.window

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import app.ext.getScreenHeight

class DTSingleSelectWindow(context: Context) : BottomPopupView(context) {
    /**
     * Passed as the second argument of bindItem when an option is tapped, so the receiver can tell
     * which component the choice belongs to.
     */
    var componentId = 0
    private val cancelView: TextView by lazy {
        findViewById<TextView>(R.id.window_dt_single_select_cancel_view)
    }

    private val titleView: TextView by lazy {
        findViewById(R.id.window_dt_single_select_title_view)
    }

    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.window_dt_single_select_recycler_view)
    }

    /**
     * Only read in onCreate, so changing it after the popup is created does not update the title
     * view.
     */
    var title = ""
    /**
     * Given to the adapter's constructor in onCreate together with targetValue.
     */
    var targetLabel: String? = ""
    var targetValue: String? = ""
    private val optionList = arrayListOf<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>()
    private val disabledValues = arrayListOf<String>() // 禁用掉的选项
    /**
     * Both this binder and optionsClickCallback fire on the same tap, so a caller may set either
     * one or both.
     */
    private var optionClickListener: ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>? = null

    private var optionsClickCallback: ((View, Int, ApplyDetailBean
    .DataBean.DtComponentListBean.OptionsJsonObjectBean) -> Unit)? = null

    override fun onCreate() {
        titleView.text = title
        val itemAdapter = DTSingleSelectAdapter(
            optionList,
            targetLabel,
            targetValue,
            disabledValues
        ).apply binder@{
            setOnItemClickListener { adapter, view, position ->
                val optionJsonObject = optionList[position]
                // Disabled options are matched by contentValue, so a tap on one leaves the popup
                // open and fires no callbacks.
                if (disabledValues.contains(optionJsonObject.contentValue)) {
                    return@setOnItemClickListener
                }
                // The popup starts closing before the listeners run, so a listener that opens
                // another popup does not stack it on this one.
                dismiss()
                optionClickListener?.bindItem(view, componentId, optionJsonObject)
                optionsClickCallback?.invoke(view, position, optionJsonObject)
            }
        }
        recyclerView.adapter = itemAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, 1, R.drawable.sgcc_shape_radius0d5_efefef).apply {
            setShowFirstDivider(false)
            setShowLastDivider(false)
            setLeftPadding(resources.getDimensionPixelOffset(R.dimen.distance_20))
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        cancelView.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_dt_single_select_layout
    }

    /**
     * Replaces the old set instead of adding to it; it is read at tap time, so changes take effect
     * even after onCreate.
     */
    fun setDisabledValues(newList: List<String>) {
        disabledValues.clear()
        this.disabledValues.addAll(newList)
    }

    /**
     * A null or empty list still clears any earlier options and leaves the list empty.
     */
    fun setOptions(list: List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>?) {
        optionList.clear()
        if (list.isNullOrEmpty()) {
            return
        }
        optionList.addAll(list)
    }

    /**
     * Limits the popup to 80% of the screen height, so a 2000 px screen gives at most 1600 px and
     * longer lists scroll.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.8).toInt()
    }

    fun getOnItemClickListener2(): ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>? {
        return optionClickListener
    }

    fun setOnItemClickListener2(optionClickListener: ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>?) {
        this.optionClickListener = optionClickListener
    }

    fun getOnItemClickListenerWithOptions(): ((View, Int, ApplyDetailBean
    .DataBean.DtComponentListBean.OptionsJsonObjectBean) -> Unit)? {
        return optionsClickCallback
    }

    fun setOnItemClickListenerWithOptions(optionsClickListener: ((View, Int, ApplyDetailBean
    .DataBean.DtComponentListBean.OptionsJsonObjectBean) -> Unit)?) {
        this.optionsClickCallback = optionsClickListener
    }
}
