/*
 * Shows a bottom popup for choosing one or more approvers of a single flow task. setData only
 * stores the raw JSON. When the content is built, the JSON is parsed, its flowTaskKey is kept and
 * its actor list goes to SelectApproveAdapter. Item taps toggle selection. Confirm needs at least
 * one selected actor and sends them with the flowTaskKey through SelectApproveModel, whose
 * callbacks dismiss the loading dialog and, on success, post the approve and refresh events.
 */
package com.daltaza.fkb.saas.android.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import app.dialog.LoadingDialogHelper
import app.order.SelectApproveModel
import app.common.EventBusHelper
import app.json.JsonObjects
import app.util.ScreenUtils
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.SelectApproveAdapter
import com.daltaza.fkb.saas.android.bean.ActorListBean
import com.daltaza.fkb.saas.android.bean.ApproveResultBean
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import listener.OnItemClickListener
import toast.ToastUtils2
import org.json.JSONArray
import org.json.JSONObject

/**
 * 选择审批人的popWindow
 */
class NodeApprovePopWindow(context: Context) : BottomPopupView(context), View.OnClickListener,
    ResultListener, OnItemClickListener {
    private val adapterLazy: Lazy<SelectApproveAdapter> = lazy {
        SelectApproveAdapter(context)
    }
    private val adapter: SelectApproveAdapter by adapterLazy
    private val selectApproveModelLazy: Lazy<SelectApproveModel> = lazy {
        SelectApproveModel(context, this)
    }
    private val selectApproveModel: SelectApproveModel by selectApproveModelLazy

    /**
     * Raw JSON from setData, parsed only when the content is built.
     */
    private var dataJson = ""
    /**
     * Taken from the parsed bean; it keeps its initial value when dataJson is empty or fails to
     * parse, and that value is still submitted.
     */
    private var flowTaskKey = ""


    // 创建弹窗内容
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvPositive).setOnClickListener(this)
        findViewById<View>(R.id.tvClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = "选择审批人"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // The popup is its own item listener, so taps reach onItemClick, which toggles the row.
        adapter.setListener { view, position -> onItemClick(view, position) }
        adapter.setSelectionLimit(1)
        // This parsing runs once, during the content build, so setData must be called before the
        // popup is first shown.
        if (JsonUtils.isJsonValid(dataJson)) {
            val dataBean =
                JsonUtils.fromJson3(dataJson, ApproveResultBean.DataBean.ResultBean::class.java)
            // A null parse result leaves the adapter without actors.
            if (dataBean != null) {
                flowTaskKey = dataBean.flowTaskKey
                adapter.addItems(dataBean.actorList)
            }
        }
    }

    fun setData(stringExtra: String) {
        this.dataJson = stringExtra
    }

    override fun onSuccess2(result: Any?, tag: Int) {
        LoadingDialogHelper.dismissWithDelay(0)
        EventBusHelper.notifyApproveSuccess()
        EventBusHelper.notifyListRefresh()
        dismiss()
    }

    override fun getMaxHeight(): Int {
        val realScreenHeight = ScreenUtils.getRealScreenHeight(context)
        val dp88 = ScreenUtils.dpToPx(context, 88f)
        // Same height rule as the node popup: real screen height minus 88 dp and the status bar.
        // The cast still throws for a context that is not an Activity.
        return realScreenHeight - dp88 - StatusBarHelper.getStatusBarHeight(context as Activity?)
    }

    override fun onFailure2(tag: Int) {
        LoadingDialogHelper.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_approve_item
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPositive     -> {
                val selectedItems = adapter.selectedItems
                // An empty selection only shows a toast; no loading dialog appears and nothing is
                // sent.
                if (selectedItems.size == 0) {
                    ToastUtils2.show(R.string.toast_select_approve)
                } else {
                    submitSelected(selectedItems)
                }
            }
            R.id.tvClose -> {
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Example: two selected actors give {"firstNodeList":[a,b],"flowTaskKey":key}. The false flag
     * passed to submit differs from the merged popup, which passes true.
     */
    private fun submitSelected(selectedItems: List<ActorListBean>) {
        LoadingDialogHelper.showInternal(context)
        val json = JsonUtils.toJson3(selectedItems)
        val root = JSONObject()
        JsonObjects.putObject(root, "firstNodeList", JSONArray(json))
        JsonObjects.putObject(root, "flowTaskKey", flowTaskKey)
        selectApproveModel.submit(root.toString(), false)
    }

    override fun onItemClick(view: View?, position: Int) {
        adapter.selectItem(position)
    }
}
