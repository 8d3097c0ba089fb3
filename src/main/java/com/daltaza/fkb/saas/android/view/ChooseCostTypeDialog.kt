/*
 * Bottom popup for choosing cost types. Options, the maximum selection and the listener should all
 * be set before onCreate() runs, because onCreate() reads them once to build the adapter. With maxSelect above 1
 * the OK button shows and confirms a multi-selection. Otherwise a tap on an item reports the
 * selection straight away through the adapter's select callback. The close button and the empty
 * area dismiss without reporting anything.
 */
package com.daltaza.fkb.saas.android.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.ChooseCostTypeAdapter
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

class ChooseCostTypeDialog(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var recyclerView: RecyclerView? = null
    override fun onCreate() {
        super.onCreate()
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = "选择费用类型"
        val tvOk = findViewById<TextView>(R.id.tvOk)

        // setMax(3) shows the OK button, while the default of 1 hides it and leaves single taps to
        // confirm.
        if (maxSelect > 1) {
            tvOk.visibility = View.VISIBLE
        } else {
            tvOk.visibility = View.GONE
        }

        recyclerView = findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        // The adapter first exists here, so selectedOptions filled by an earlier setSelectBean
        // call are handed to it below.
        adapter = ChooseCostTypeAdapter(null).apply {
            setClickListener {
                // Hands the adapter's current selection to the listener, if one is set, and then
                // closes the popup.
                selectListener?.onSelect(adapter!!.selectedOptions)
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        recyclerView?.adapter = adapter
        adapter?.setNewData(options)

        adapter?.setMaxSelectCount(maxSelect)
        adapter?.setOptions(selectedOptions)


        findViewById<TextView>(R.id.tvClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOk).setOnClickListener(this)
        findViewById<View>(R.id.view_empty).setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Close and the empty area dismiss without calling the listener. Only OK reports the
        // selection.
        if (v?.id == R.id.tvClose || v?.id == R.id.view_empty) {
            dismiss()
        } else if (v?.id == R.id.tvOk) {
            selectListener?.onSelect(adapter!!.selectedOptions)
            dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Appended to by addOptions, with duplicates kept, and given to the adapter once in onCreate().
     */
    private val options: ArrayList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> = ArrayList()
    private val selectedOptions: ArrayList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> = ArrayList()
    private var maxSelect = 1
    private var adapter: ChooseCostTypeAdapter? = null
    /**
     * Copies the given beans into this dialog's own list, so later changes to the caller's list do
     * not carry over.
     */
    fun setSelectBean(optionsJsonObjectBeans: List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>) {
        selectedOptions.clear()
        selectedOptions.addAll(optionsJsonObjectBeans)
        adapter?.setOptions(
            selectedOptions
        )
    }

    fun addOptions(optionsJsonObjectBeans: List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>) {
        options.addAll(optionsJsonObjectBeans)
    }

    override fun getImplLayoutId(): Int = R.layout.item_choose_costtype

    interface OnSelectListener {
        fun onSelect(
            list: ArrayList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>
        )
    }

    /**
     * Only takes effect if called before onCreate(), which reads maxSelect for both the OK button and the
     * adapter limit.
     */
    fun setMax(maxSelect: Int) {
        this.maxSelect = maxSelect
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.selectListener = listener
    }

    private var selectListener: OnSelectListener? = null
}
