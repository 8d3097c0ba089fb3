/*
 * Shows a bottom popup that lists BankMenuItem entries for a single choice, without a search box.
 * The caller sets title, itemType, showAddBankButton and the listeners, then calls setList. R()
 * applies the title, attaches the adapter, wires cancel and add-bank actions, and filters row
 * clicks before reporting them with componentId. setSelectedIndex redraws both the old and the new
 * selected rows.
 */
package com.evtevia.ui.window

import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import choice.OnItemClickCallback
import app.ui.listener.BankMenuItem
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.R
import com.evtevia.ui.adapter.BottomSingleChoiceAdapter
import app.json.getScreenHeight
import app.json.runIfLoggedIn

/**
 * 底部弹出单选菜单
 */
class BottomSingleChoiceSureView(context: Context) : BottomPopupView(context) {
    private val TAG = "BottomSingleChoiceView"

    var title: String = ""
    lateinit var dataList: List<BankMenuItem>

    // 组件标识，用于多组件区分事件来源
    var componentId: Int = 0
    private val selectedData = mutableListOf<BankMenuItem>() // 当前列表数据
    /**
     * Created lazily from itemType and showAddBankButton, so both must be set before setList or
     * R() first reads adapter.
     */
    val adapter by lazy { BottomSingleChoiceAdapter(itemType, showAddBankButton) }
    var itemType: Int = -1
    var onItemClickListener: OnItemClickCallback? = null // 选中点击事件
    var showAddBankButton = false
    var onAddBankListener: (() -> Unit)? = null
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_single_list) }
    private val cancelView by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }

    private var selectedIndex: Int? = null // 当前选中索引

    var showSearch = false
    var conent: String = ""
    override fun onCreate() {
        // Leading '请' characters are dropped from the title, turning "请选择" into "选择".
        titleView.text = title.dropWhile { it == '请' }
        recyclerView.adapter = adapter
        adapter.setShowSearch(showSearch)
        // showSearch and conent are only forwarded to the adapter; this popup has no search field
        // of its own.
        adapter.setContent(conent)
        adapter.setOnAddBankListener {
            dismiss()
            onAddBankListener?.invoke()
        }
        cancelView.setOnClickListener { dismiss() }

        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.data.isNullOrEmpty()) {
                return@setOnItemClickListener
            }
            // The position just past the data is the trailing row, so it never counts as a
            // selection.
            if (position == adapter.data.size) {
                return@setOnItemClickListener
            }
            // With the add-bank button on, any position beyond the data is skipped, since that row
            // has its own listener.
            if (showAddBankButton && position >= adapter.data.size) {
                return@setOnItemClickListener
            }
            dismiss()
            onItemClickListener?.onItemClick(view, position, componentId)
        }
    }

    fun setList(list: List<BankMenuItem>) {
        // An empty list leaves dataList and the adapter unchanged, and it is logged only inside
        // runIfLoggedIn.
        if (list.isEmpty()) {
            runIfLoggedIn {
                Log.e(TAG, "设置的数据为空")
            }
            return
        }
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
        adapter.setSelectedIndex(index)
        // Refreshes the new row, then the old one, then records the new index for the next change.
        adapter.notifyItemChanged(index)
        selectedIndex?.let { adapter.notifyItemChanged(it) }
        selectedIndex = index
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_single_choice
    }

    override fun getMaxHeight(): Int {
        // Limits the popup to 80% of the screen height, for example 1600 px on a 2000 px screen.
        return (context.getScreenHeight() * 0.8).toInt()
    }
}
