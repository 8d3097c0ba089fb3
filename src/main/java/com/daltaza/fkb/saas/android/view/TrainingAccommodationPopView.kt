/*
 * A bottom popup that shows a private copy of training attendees with an accommodation flag. Users
 * can filter it by name, can set every entry to yes or no at once, and confirm returns the list
 * through a DateSelectCallback. Call setData, setRadioVisible and setOnCheckListener before
 * onCreate. The radio group's visibility and the adapter's read-only mode are decided there, and
 * the adapter is first filled from dataList at its end. Searching builds a temporary filtered list
 * and leaves dataList intact. The radio group writes into the beans of dataList, which is what
 * confirm hands back.
 */
package com.daltaza.fkb.saas.android.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.view.StatusView
import app.util.ScreenUtils
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.daltaza.fkb.saas.android.adapter.training_center.TrainingAccommodationAdapter
import com.daltaza.fkb.saas.android.bean.TrainingAccommodationBean
import picker.DateSelectCallback

/**
 *  @Description: 是否住宿选择
 */
class TrainingAccommodationPopView(context: Context) : BottomPopupView(context), View.OnClickListener, DateSelectCallback, TextWatcher {
    /**
     * The lazy views resolve on first use in onCreate, after the layout is inflated.
     */
    private val adapter: TrainingAccommodationAdapter by lazy { TrainingAccommodationAdapter() }
    private val searchLayer: Layer by lazy { findViewById<Layer>(R.id.window_ps_search_input_layer) }
    private val searchView: EditText by lazy { findViewById<EditText>(R.id.window_ps_search_input_view) }
    private val statusView: StatusView by lazy { findViewById<StatusView>(R.id.status_view) }
    private val cancel: TextView by lazy { findViewById<TextView>(R.id.window_ps_cancel_view) }
    private val confirm: TextView by lazy { findViewById<TextView>(R.id.window_ps_confirm_view) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.window_ps_recycler_view) }
    private val radioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group) }

    private var checkListener: DateSelectCallback? = null
    /**
     * Holds a copy made in setData by a JSON round trip, so edits here do not reach the caller's
     * beans.
     */
    private var dataList = ArrayList<TrainingAccommodationBean>()
    /**
     * Read in onCreate and onTextChanged. At its false default, the group stays hidden and the
     * adapter is read-only.
     */
    private var radioVisible = false// 全选按钮是否可见

    override fun getImplLayoutId(): Int {
        return R.layout.pop_training_accommodation
    }

    override fun onCreate() {
        super.onCreate()
        //搜索
        searchLayer.visibility = View.VISIBLE
        // 设置RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, 1, R.drawable.divider_height_efefef_d5)
        recyclerView.addItemDecoration(divider)
        recyclerView.adapter = adapter

        searchView.addTextChangedListener(this)
        adapter.setListener(this)

        // 全选按钮设置
        if (!radioVisible) {
            // With no bulk yes/no control, the adapter is also made read-only.
            adapter.makeReadOnly()
            radioGroup.visibility = View.GONE
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            run {
                // 仅处理用户点击引起的选中变化
                val button = group?.findViewById<RadioButton>(checkedId)
                // Ignores changes made by code, such as clearCheck in onSelected, where checkedId
                // is -1 and no button is found. Without this, those changes would reset every
                // bean.
                if (button == null || !button.isPressed) {
                    return@run
                }
                //传入实体
                for (data in dataList) {
                    // Applies to every bean in dataList, not only filtered ones: rb_yes sets "1"
                    // and any other id sets "0".
                    if (checkedId == R.id.rb_yes) {
                        //是
                        data.accommodation = "1"
                    } else {
                        //否
                        data.accommodation = "0"
                    }
                }
                // The group is hidden while a query is active, so the full list is what should be
                // on screen here.
                adapter.setNewData(dataList)
            }
        }
        cancel.setOnClickListener { dismiss() }
        confirm.setOnClickListener { //回调
            if (checkListener != null) {
                // Hands back the whole dataList whatever the current filter, with null as the
                // second argument.
                checkListener!!.onSelected(dataList, null)
            }
            dismiss()
        }
        adapter.setNewData(dataList)
    }

    override fun getMaxHeight() =
        ScreenUtils.getRealScreenHeight(context) - ScreenUtils.dpToPx(context, 88f) - StatusBarHelper.getStatusBarHeight(context as Activity?)

    override fun onClick(v: View?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An empty query restores the full list and clears the highlight. The radio group comes
        // back only if radioVisible is set.
        if (TextUtils.isEmpty(s.toString())) {
            adapter.setHighlightKeyword(null) //重置关键字为null，去除高亮
            adapter.setNewData(dataList)
            statusView.showContent()
            //全选按钮可见
            if(radioVisible){
                radioGroup.visibility = View.VISIBLE
            }
        } else {
            radioGroup.visibility = View.GONE //隐藏单选按钮
            val listTemp = ArrayList<TrainingAccommodationBean>()
            for (bean in dataList) {
                val userName = bean.userName
                // Case-sensitive substring match on userName, and null names never match. For
                // example, "Li" matches "Li Wei" but not "li wei".
                if (userName != null && userName.contains(s.toString())) {
                    listTemp.add(bean)
                }
            }
            // With no matches, the list is cleared and the status view shows its empty state.
            if (listTemp.size == 0) {
                adapter.setHighlightKeyword(null) //重置关键字为null，去除高亮
                adapter.setNewData(null)
                // 设置无数据
                statusView.showEmpty()
            } else {
                adapter.setHighlightKeyword(s.toString()) //设置关键字，然后在Adapter中高亮显示搜索内容
                adapter.setNewData(listTemp)
                statusView.showContent()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * The adapter reports a per-item choice here, so the bulk yes/no check no longer applies and
     * is cleared.
     */
    override fun onSelected(obj1: Any?, obj2: Any?) {
        radioGroup.clearCheck()
    }

    /**
     * 设置数据
     */
    fun setData(allData: List<TrainingAccommodationBean>?) {
        // A null argument leaves the previous data in place.
        allData?.let {
            val strJson: String = JsonUtils.toJson3(it)
            dataList.clear()
            // dataList now points to a new list parsed from JSON, so later edits change only the
            // copy.
            dataList = JsonUtils.fromJsonType(strJson, object : TypeToken<List<TrainingAccommodationBean>>() {}.type)
        }
    }

    /**
     * 设置显示 是否 RadioButton
     */
    fun setRadioVisible(isVisible: Boolean) {
        this.radioVisible = isVisible
    }

    /**
     * 设置监听
     */
    fun setOnCheckListener(y: DateSelectCallback?) {
        checkListener = y
    }
}
