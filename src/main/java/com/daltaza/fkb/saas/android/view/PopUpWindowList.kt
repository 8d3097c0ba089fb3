/*
 * Shows a dropdown list of strings attached under a header view, with one item selected. Callers
 * run configure (or showUpList) and setItems or setItemsArray, then showPopup. The onCreate() override
 * builds SelectListAdapter from the stored layout and style ids and the items kept so far; later
 * setItems calls also reach the adapter once it exists. Showing swaps the anchor TextView's end
 * drawable to arrowIconShown and reveals attLineView, and onDismiss() reverses both. A chosen item is
 * reported as its text and position to onItemClickListener.
 */
package com.daltaza.fkb.saas.android.view

import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUtils
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import trip.reimbursement.ui.SelectListAdapter
import app.callback3.DismissCallback
import listener.OnListItemSelectedListener

class PopUpWindowList(context: Context) : AttachPopupView(context), OnListItemSelectedListener {
    /**
     * Own copy of the items, so that items set before the adapter exists are still shown when it
     * is built.
     */
    private val items = ArrayList<String>()
    private var selectedPosition = 0
    /**
     * Read only when the adapter is created, so configure must run before the content is built.
     */
    private var itemLayoutId: Int = 0
    /**
     * Drawable ids are used only when the anchor is a TextView; they must be real resources then,
     * because ContextCompat.getDrawable throws for an unknown id.
     */
    private var arrowIconShown: Int = 0
    private var arrowIconHidden: Int = 0
    private var itemStyleRes: Int = 0
    private var anchorTextView: View? = null
    private var adapter: SelectListAdapter? = null
    var onItemClickListener: ItemClickListener? = null
    var onDismissListener: DismissCallback? = null
    /**
     * Optional line that is VISIBLE while the popup shows and GONE after onDismiss().
     */
    var attLineView: View? = null

    // 创建弹窗内容
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        // Any ACTION_DOWN on the list calls dismiss(); the listener returns false, so the RecyclerView
        // still handles the touch.
        recyclerView.setOnTouchListener { view, motionEvent -> onTouchDismiss(view, motionEvent) }
        findViewById<View>(R.id.empty)!!.setOnClickListener { v -> onEmptyClick(v) }
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val decoration = DividerItemDecoration(
            context,
            RecyclerView.VERTICAL,
            R.drawable.divider_height_efefef_d5
        )
        decoration.setShowLastDivider(false)
        // The item_list_secondment layout gets no divider; every other layout gets dividers
        // without one after the last row.
        if (itemLayoutId != R.layout.item_list_secondment) {
            recyclerView.addItemDecoration(decoration)
        }
        // The adapter exists only from here on; before this, setItems and setSelectedPosition
        // change only local state.
        adapter = SelectListAdapter(context, itemLayoutId, itemStyleRes)
        adapter!!.setOnListItemSelectedListener(this)
        recyclerView.adapter = adapter
        adapter?.setItems(items, selectedPosition)
    }

    // 弹窗消失时：隐藏分割线并恢复收起箭头
    override fun onDismiss() {
        onDismissListener?.onDismiss()
        attLineView?.visibility = GONE
        (anchorTextView as? TextView)?.let {
            val drawable = ContextCompat.getDrawable(context, arrowIconHidden)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            it.setCompoundDrawables(null, null, drawable, null)
        }
        // The listener and the view changes run before the superclass call.
        super.onDismiss()
    }

    // 显示弹窗：显示分割线并切换为展开箭头
    override fun show(): BasePopupView {
        attLineView?.visibility = VISIBLE
        (anchorTextView as? TextView)?.let {
            val drawable = ContextCompat.getDrawable(context, arrowIconShown)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            it.setCompoundDrawables(null, null, drawable, null)
        }
        return super.show()
    }

    fun showPopup(headView: View) {
        XPopup.Builder(context).dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .atView(headView)
            .popupPosition(PopupPosition.Bottom)
            .moveUpToKeyboard(false)
            .hasShadowBg(false)
            .isRequestFocus(true)
            .offsetY(XPopupUtils.dp2px(context, 10f))
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(this)
            .show()
    }

    /**
     * 配置
     *
     * @param itemLayoutId   列表布局 Id
     * @param arrowIconShown 展开时箭头图标 Id
     * @param arrowIconHidden 收起时箭头图标 Id
     * @param itemStyleRes   列表项样式
     * @param anchorTextView 锚点文本视图
     */
    fun configure(
        itemLayoutId: Int,
        arrowIconShown: Int,
        arrowIconHidden: Int,
        itemStyleRes: Int,
        anchorTextView: View?
    ) {
        this.itemLayoutId = itemLayoutId
        this.arrowIconShown = arrowIconShown
        this.arrowIconHidden = arrowIconHidden
        this.itemStyleRes = itemStyleRes
        this.anchorTextView = anchorTextView
    }

    /**
     * A null list is ignored and the earlier items stay. selectedPosition is not range-checked
     * here.
     */
    fun setItems(selectedPosition: Int, items: ArrayList<String>?) {
        if (items == null) {
            return
        }
        this.items.clear()
        this.items.addAll(items)
        this.selectedPosition = selectedPosition
        adapter?.setItems(items, selectedPosition)
    }

    fun setItemsArray(selectedPosition: Int, items: Array<String>?) {
        if (items == null) {
            return
        }
        this.items.clear()
        // The array is spread into a new list for local storage and into another list for the
        // adapter.
        this.items.addAll(listOf(*items))
        this.selectedPosition = selectedPosition
        adapter?.setItems(listOf(*items), selectedPosition)
    }

    @SensorsDataInstrumented
    private fun onEmptyClick(v: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    private fun onTouchDismiss(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> dismiss()
        }

        return false
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_list_dialog
    }

    override fun getPopupHeight(): Int {
        val screenHeight = XPopupUtils.getAppHeight(context)
        // Example: 2400 px from XPopupUtils.getAppHeight at density 3 gives 2400 - 180 = 2220 px.
        return screenHeight - ScreenUtils.dpToPx(context, 60f)
    }

    override fun getPopupWidth(): Int {
        // Width is always the full real screen width, whatever the anchor's width.
        return ScreenUtils.getRealScreenWidth(context)
    }

    interface ItemClickListener {
        /**
         * PopupWindow项点击后的回调
         *
         * @param item 当前点击项内容
         * @param position     当前点击项位置
         */
        fun onItemClick(item: String?, position: Int)
    }

    /**
     * Returns early if the adapter is not built or is empty. dismiss() runs before the selection moves
     * and the listener is told; group is not used.
     */
    override fun onItemSelected(group: Int, position: Int) {
        val itemCount = adapter?.itemCount ?: return
        if (itemCount <= 0) {
            return
        }
        dismiss()
        adapter?.setSelectedPosition(position)
        onItemClickListener?.onItemClick(adapter?.getItem(position), position)
    }

    fun setSelectedPosition(position: Int) {
        // Stored so that a later adapter build uses it, and pushed into the adapter if it already
        // exists.
        selectedPosition = position
        adapter?.setSelectedPosition(position)
    }

    /**
     * Only configures: arrow2 when shown, arrow1 when hidden and style 0. showPopup must still be
     * called to display the list.
     */
    fun showUpList(view: View?) {
        this.configure(
            R.layout.item_up_list,
            R.drawable.sgcc_icon_slider_searchbar_shaixuan_arrow2,
            R.drawable.sgcc_icon_slider_searchbar_shaixuan_arrow1,
            0, view
        )
    }
}
