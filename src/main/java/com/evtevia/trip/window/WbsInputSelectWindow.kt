/*
 * Lets the user either pick a WBS entry from a list or type a code and save it once ApplyCodeModel
 * has checked it. A text watcher mirrors the typed text into inputCode. Save shows a loading
 * dialog and sends inputCode with the user id and the order fields set through the setters, and
 * tipsCallback receives the reply. A reply with code 0 first shows a WBSTipsView with its
 * message and emits only after that view is confirmed; any other reply closes the window and emits
 * at once. Picking a list row skips the check and hands that row's bean to onItemClickListener2.
 */
package com.evtevia.trip.window

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import com.daltaza.fkb.saas.android.bean.CodeBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import com.daltaza.fkb.saas.android.window.WBSTipsView
import app.dialog.LoadingDialogHelper
import app.ui.widget.ItemBinder
import app.approval.ReimWbsModel
import toast.ToastUtils2
import app.config2.UserManager
import app.json.getScreenHeight
import app.json.SimpleTextWatcher

class WbsInputSelectWindow(context: Context) : BottomPopupView(context) {

    private val cancelView: TextView by lazy { findViewById(R.id.window_wi_cancel_view) }
    private val saveView: TextView by lazy { findViewById(R.id.window_wi_save_view) }
    private val inputView: EditText by lazy { findViewById(R.id.window_wi_input_view) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.window_wi_recycler_view) }
    private val adapter: WbsInputSelectAdapter by lazy { WbsInputSelectAdapter() }
    private val items: MutableList<ApplyCommonBean.DataBean.ListBean> = mutableListOf()
    /**
     * Lazy so that it is created on the first save, after tipsCallback (declared below) has been
     * initialized; an eager initializer here would receive null.
     */
    private val applyCodeModel: ReimWbsModel by lazy { ReimWbsModel(tipsCallback) }
    private var orderType: Int = 0
    private var orderNo: String? = null
    private var tripOrderNo: String? = null
    var pageType = -1
    /**
     * Receives a new bean that carries only the typed code, not an entry from the list.
     */
    var onSaveCallback: ((ApplyCommonBean.DataBean.ListBean) -> Unit)? = null
    var onItemClickListener2: ItemBinder<ApplyCommonBean.DataBean.ListBean>? = null

    private val tipsCallback: DataCallback = object : DataCallback {
        override fun onData(result: Any?, mRequestCode: Int) {
            // Hides the loading dialog opened in onSaveClick on every reply, including null
            // results and other request codes.
            LoadingDialogHelper.dismissWithDelay()
            if (result == null) return
            // Replies with any other request code are ignored, which leaves the window open.
            if (1004 == mRequestCode) {
                val codeBean = result as CodeBean
                // code 0: show the message first and save once the tips view is confirmed
                if (0 == codeBean.code) {
                    val tipsView = WBSTipsView(context)
                    // Confirming the tips closes both the tips view and this window before
                    // emitting the typed code.
                    tipsView.setSelectFinishListener {
                            tipsView.dismiss()
                            dismiss()
                            emitCodeSelection()

                    }
                    tipsView.setMessage(codeBean.msg)
                    XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(tipsView).show()
                } else {
                    dismiss()
                    emitCodeSelection()
                }
            }
        }

        // On failure the window stays open with its input unchanged, so the user can save again.
        override fun onError3(requestCode: Int) {
            LoadingDialogHelper.dismissWithDelay()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_wbs_input_layout
    }

    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.8).toInt()
    }

    @SensorsDataInstrumented
    private fun onSaveClick(view: View) {
        // Only a zero-length entry is rejected, and click tracking still runs on this early
        // return.
        if (inputCode.isEmpty()) {
            ToastUtils2.show(R.string.toast_please_input_wbs)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        LoadingDialogHelper.showLoading(context)
        val mUserId = UserManager.getInstance(context).userId2
        // orderType, orderNo and tripOrderNo are read here, so their setters must run before the
        // user saves; pageType stays -1 if it is never set.
        applyCodeModel.checkReimWbsData(inputCode, mUserId, orderType, orderNo, pageType, tripOrderNo)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        dismiss()
        onItemClickListener2?.bindItem(view,index, adapter.data[index])
    }

    private fun emitCodeSelection() {
        val bean = ApplyCommonBean.DataBean.ListBean().apply {
            // Uses whatever inputCode holds when the asynchronous reply arrives, so edits made
            // while loading are what gets emitted.
            code = inputCode
        }
        onSaveCallback?.invoke(bean)
    }

    /**
     * Starts empty and changes only through the watcher added in onCreate.
     */
    private var inputCode = ""

    override fun onCreate() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration =
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider_10)
        recyclerView.addItemDecoration(dividerItemDecoration)
        cancelView.setOnClickListener { view -> onCancelClick(view) }
        saveView.setOnClickListener { view -> onSaveClick(view) }
        inputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                val mCode = editable?.toString() ?: ""
                inputCode = mCode
            }
        })
        adapter.setOnItemClickListener { baseQuickAdapter, view, index ->
            onItemClick(baseQuickAdapter, view, index)
        }
    }

    /**
     * With an empty code, the existing isChecked flags on the beans are left unchanged; otherwise
     * only the beans whose code matches are checked.
     */
    fun updateItems(newList: List<ApplyCommonBean.DataBean.ListBean>, code: String) {
        items.clear()
        if (newList.isNotEmpty()) items.addAll(newList)
        if (code.isNotEmpty()) {
            items.forEach { bean ->
                bean.isChecked = bean.code == code
            }
        }
        adapter.setNewData(items)
    }

    fun setOrderNo(orderNo: String?) {
        this.orderNo = orderNo
    }

    fun setOrderType(orderType: Int) {
        this.orderType = orderType
    }

    fun setTripOrderNo(tripOrderNo: String?) {
        this.tripOrderNo = tripOrderNo
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
