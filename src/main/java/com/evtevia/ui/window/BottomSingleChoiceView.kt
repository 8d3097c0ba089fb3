/*
 * Bottom sheet popup that shows a single-choice list of BankMenuItem data, with an optional
 * add-bank button and prompt area. Callers set the public fields, call setList, then showPopup.
 * onCreate() later binds the title, adapter flags and click handlers, and posts a height check that caps
 * the list so the sheet fits within 80% of the screen. Item taps, the add-bank button and cancel
 * each call dismiss() before any callback, and item taps report the position together with componentId.
 * The adapter is shared state that setList, setSelectedIndex and clearSelection all act on
 * directly.
 */
package com.evtevia.ui.window

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.json.LoginGuard
import app.json.getScreenHeight
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.R
import com.evtevia.ui.adapter.BottomSingleChoiceAdapter
import choice.OnItemClickCallback
import app.ui.listener.BankMenuItem

class BottomSingleChoiceView(context: Context) : BottomPopupView(context) {
    /**
     * Assigned only by setList with a non-empty list; reading it before that throws, since it is
     * lateinit.
     */
    lateinit var dataList: List<out BankMenuItem>
    /**
     * Passed back unchanged as the third argument of onItemClick, so a caller can tell which
     * component the choice belongs to.
     */
    var componentId = 0
    var title = ""
    /**
     * Last index passed to setSelectedIndex, kept so the previously chosen row can be refreshed;
     * clearSelection does not reset it.
     */
    private var selectedIndex: Int? = null
    var itemType = -1

    //是否显示添加银行按钮
    var showAddBankButton = false

    private var filterText = ""
    private val itemList = ArrayList<BankMenuItem>()

    /**
     * Built on first access with the itemType and showAddBankButton values of that moment, so both
     * must be set before setList, setSelectedIndex or showing; later changes never reach the
     * adapter.
     */
    val adapter by lazy {
        BottomSingleChoiceAdapter(itemType, showAddBankButton)
    }

    var onItemClickListener: OnItemClickCallback? = null

    //是否可编辑
    private var selectable = false

    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.rv_single_list)
    }
    private val reLayout: RelativeLayout by lazy {
        findViewById(R.id.re_layout)
    }
    private val cancelView: TextView by lazy {
        findViewById(R.id.tv_cancel)
    }

    private val addBank: TextView by lazy {
        findViewById(R.id.add_bank)
    }

    private val llPrompt: ConstraintLayout by lazy {
        findViewById(R.id.ll_prompt)
    }
    private val tvPrompt: TextView by lazy {
        findViewById(R.id.tv_prompt)
    }
    private val titleView: TextView by lazy {
        findViewById(R.id.tv_title)
    }

    //显示提示内容
    var showPrompt = false
    private var promptText: String? = null

    //设置添加银行卡点击事件回调
    var onAddBankListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_single_choice
    }

    override fun onCreate() {
        //标题保留主内容，只裁掉开头的「请」
        val full = title
        // Counts every leading '请', so a title that starts with two of them loses both, while one
        // later in the text stays.
        val prefix = full
            .takeWhile { it == '请' }
            .length
        val contentOnly = full.drop(prefix)
        titleView.text = contentOnly.toString()
        recyclerView.adapter = adapter
        adapter.byCode = selectable
        adapter.selectedCode = filterText
        addBank.visibility = if (showAddBankButton) View.VISIBLE else View.GONE
        llPrompt.visibility = if (showPrompt) View.VISIBLE else View.GONE
        if (showPrompt) {
            tvPrompt.text = promptText
        }



        addBank.setOnClickListener {
            dismiss()
            onAddBankListener?.invoke()
        }

        recyclerView.height
        adapter.callback = {
            dismiss()
            onAddBankListener?.invoke()
        }
        cancelView.setOnClickListener {
            dismiss()
        }


        adapter.setOnItemClickListener { _, v, position ->
            if (adapter.data.size == 0) {
                return@setOnItemClickListener
            }
            // 判断是否点击了List加载更多
            if (position == adapter.data.size) {
                return@setOnItemClickListener
            }

            // Positions past that are also dropped, but only when the add-bank button is on.
            if (showAddBankButton && position >= adapter.data.size) {
                return@setOnItemClickListener
            }
            dismiss()
            onItemClickListener?.onItemClick(v, position, componentId)
        }

        // 初始时执行一次，确保布局已经渲染完成
        postAdjustHeight()


    }


    /**
     * 确保在布局稳定后调整高度
     */
    private fun postAdjustHeight() {
        // The cap is 80% of the screen height, truncated, so a 2000 px screen gives 1600.
        val popupHeight = context.getScreenHeight().times(0.8).toInt()

        reLayout.post {
            // 只调整一次高度，不持续监听
            adjustRecyclerHeight(popupHeight)
        }
    }

    /**
     * 调整 RecyclerView 高度
     */
    private fun adjustRecyclerHeight(maxHeight: Int) {
        val reLayoutHeight = reLayout.height

        val layoutParams = recyclerView.layoutParams

        // The list is only ever shrunk. If reLayout fits within the cap, the list keeps its layout
        // height. Example: cap 1600, reLayout 1800, title 100 and add-bank 120 give 1380, and a
        // shown 80 px prompt brings it to 1300.
        if (reLayoutHeight > maxHeight) {
            // 当布局高度超过最大高度时，调整 RecyclerView 高度
            if (showAddBankButton) {
                layoutParams.height =
                    maxHeight - titleView.height - addBank.height
            } else {
                layoutParams.height =
                    maxHeight - titleView.height
            }

            if (showPrompt) {
                layoutParams.height = layoutParams.height - llPrompt.height
            }

            recyclerView.layoutParams = layoutParams // 应用新的布局参数
        }
    }

    /**
     * Passes false to three builder options and hands this view to asCustom() before show(); all fields
     * should be set before this call.
     */
    fun showPopup(activity: Context) {
        XPopup.Builder(activity)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .asCustom(this).show()
    }

    fun setList(list: List<BankMenuItem>) {
        // An empty list is logged and ignored, so dataList, itemList and the adapter keep their
        // previous contents.
        if (list.isEmpty()) {
            LoginGuard.runIfLoggedIn{ Log.e(logTag, "设置的数据为空") }
            return
        }
        dataList = list
        // itemList is a separate ArrayList, so later changes to the caller's list do not alter it.
        itemList.clear()
        itemList.addAll(list)
        adapter.setNewData(list)
    }

    /**
     * 需要单选选中的，传递角标index
     * @param selectedIndex Int
     */
    fun setSelectedIndex(selectedIndex: Int) {

        adapter.selectedPosition = selectedIndex
        // Both the new row and the previous one are refreshed so the old mark goes away; the first
        // call has no previous index, and the same index passed twice is refreshed twice.
        adapter.notifyItemChanged(selectedIndex)  // 单选项
        this.selectedIndex?.let { adapter.notifyItemChanged(it) }  // 原先选中的项
        this.selectedIndex = selectedIndex

    }

    fun setTvPrompt(text: String?) {
        // Only stored: it reaches tvPrompt in onCreate(), and only when showPrompt is true, so it must be
        // set before the popup is built.
        promptText = text
    }

    private val logTag: String = "BottomSingleChoiceView"

    fun clearSelection() {
        // Clears the adapter's choice but not selectedIndex, so a later setSelectedIndex still
        // refreshes the old row.
        adapter.selectedPosition = null
        selectedIndex?.let { adapter.notifyItemChanged(it) }
    }

}
