/*
 * Shows a bottom popup that lists BankMenuItem entries for a single choice, with an optional keyword
 * search box above the list. The caller sets title, itemType, showAddBankButton, showSearch,
 * conent and the listeners, calls setList, and then show or showWithMaxHeight. onCreate() then applies
 * the title, hands the adapter to the RecyclerView, wires cancel and row clicks, and attaches the
 * search watcher if showSearch is set. The search always filters the unfiltered dataList that
 * setList stored. Row clicks report positions to onItemClickListener together with componentId, so
 * one listener can serve several popups.
 */
package com.evtevia.ui.window

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import choice.OnItemClickCallback
import app.ui.listener.BankMenuItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.R
import com.evtevia.ui.adapter.BottomSingleChoiceAdapter
import app.json.getScreenHeight
import app.json.runIfLoggedIn

/**
 * 底部弹出+键盘搜索+单选菜单
 */
class BottomSearchSingleChoiceView(context: Context) : BottomPopupView(context) {
    private val TAG = "BottomSingleChoiceView"

    var title: String = ""
    lateinit var dataList: List<BankMenuItem>

    // 组件标识，用于多组件区分事件来源
    var componentId: Int = 0
    private val selectedData = mutableListOf<BankMenuItem>() // 当前列表数据
    /**
     * The adapter is built on first access using the itemType and showAddBankButton values at that
     * moment, so both must be set before setList or onCreate() first touches it. Later changes to them do
     * not reach the adapter.
     */
    val adapter by lazy { BottomSingleChoiceAdapter(itemType, showAddBankButton) }
    var itemType: Int = -1
    var onItemClickListener: OnItemClickCallback? = null // 选中点击事件
    var showAddBankButton = false
    var onAddBankListener: (() -> Unit)? = null
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_single_list) }
    private val cancelView by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }

    /**
     * Stays null until setSelectedIndex is first called, and later holds the previous row so that
     * row can be redrawn.
     */
    private var selectedIndex: Int? = null // 当前选中索引
    private val editQuery by lazy { findViewById<EditText>(R.id.edit_query) }
    private val llLayout by lazy { findViewById<LinearLayout>(R.id.llLayout) }

    var showSearch = false
    var conent: String = ""
    override fun onCreate() {
        // Strips every leading '请' character, so "请选择银行" becomes "选择银行" and a title made only of
        // '请' becomes empty.
        titleView.text = title.dropWhile { it == '请' }
        recyclerView.adapter = adapter
        adapter.byCode = showSearch
        adapter.selectedCode = conent
        adapter.callback = {
            dismiss()
            onAddBankListener?.invoke()
        }
        cancelView.setOnClickListener { dismiss() }

        // Position indexes the adapter's current data, which after a search is the filtered list
        // rather than dataList.
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.data.isNullOrEmpty()) {
                return@setOnItemClickListener
            }
            // With 3 data rows, position 3 is the extra row after the data, for example the
            // add-bank row, so it is not reported as a choice.
            if (position == adapter.data.size) {
                return@setOnItemClickListener
            }
            // When the add-bank button is shown, every position past the data is ignored. Those
            // clicks go through setOnAddBankListener instead.
            if (showAddBankButton && position >= adapter.data.size) {
                return@setOnItemClickListener
            }
            dismiss()
            onItemClickListener?.onItemClick(view, position, componentId)
        }

        // 需要搜索时显示搜索框
        if (showSearch) {
            llLayout.visibility = View.VISIBLE
            getMaxHeight()
            //添加监听器
            addSearchListener()
        }
    }

    /**
     * Unlike show, this passes getMaxHeight(), which is 80% of the screen height, into the builder
     * chain.
     */
    fun showWithMaxHeight(activity: Context) {
        XPopup.Builder(activity)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .popupHeight(getMaxHeight())
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(this).show()
    }


    fun show(activity: Context) {
        XPopup.Builder(activity)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(this).show()
    }

    /**
     * 初始化列表数据
     * 设置静态数据
     * @param list
     */
    fun setList(list: List<BankMenuItem>) {
        // An empty list returns early and leaves earlier data in place. The error log only runs
        // inside runIfLoggedIn.
        if (list.isEmpty()) {
            runIfLoggedIn {
                Log.e(TAG, "设置的数据为空")
            }
            return
        }
        // Keeps the full list as the source that the search filter always starts from, so clearing
        // the query restores every item.
        dataList = list
        selectedData.clear()
        selectedData.addAll(list)
        adapter.setNewData(list)
    }

    /**
     * 设置选中项
     * @param index
     */
    fun setSelectedIndex(index: Int) {
        // 通知组件内嵌视图更改选中项
        adapter.selectedPosition = index
        // Redraws the new row and then the previously selected one. Moving from 2 to 5 refreshes
        // rows 5 and 2 before 5 is remembered.
        adapter.notifyItemChanged(index)
        selectedIndex?.let { adapter.notifyItemChanged(it) }
        selectedIndex = index
    }

    /**
     * 添加搜索监听
     */
    private fun addSearchListener() {
        editQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A non-empty query keeps items whose content contains it as a case-sensitive
            // substring, so "工商" keeps "中国工商银行". An empty query restores dataList.
            override fun afterTextChanged(editable: Editable?) {
                if (!::dataList.isInitialized) return
                val searchKeyWord = editable.toString()
                if (searchKeyWord.isNotEmpty()) {
                    adapter.setNewData(dataList.filter { it.content.contains(searchKeyWord) })
                } else {
                    adapter.setNewData(dataList)
                }
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_search_single_choice
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of the screen height, so a 2000 px screen gives 1600 px.
        return (context.getScreenHeight() * 0.8).toInt()
    }
}
