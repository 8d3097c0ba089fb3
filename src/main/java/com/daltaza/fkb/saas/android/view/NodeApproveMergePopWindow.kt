/*
 * Shows a bottom popup where the user picks one approver for each flow node, then sends all the
 * picks in one request. setData must run before the content is built, because the onCreate() override
 * reads resultBean to fill the adapter. After that, the adapter holds a map from node order to the
 * chosen actor. On confirm, the popup checks that every node has an owner, turns the map into a
 * JSON "list" of per-node objects and hands it to SelectApproveModel, which reports back through
 * onSuccess2 or onFailure2.
 */
package com.daltaza.fkb.saas.android.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import com.jalbevia.trip.R
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.NodeApproveMergerAdapter
import com.daltaza.fkb.saas.android.bean.ActorListBean
import com.daltaza.fkb.saas.android.bean.ApproveResultBean
import app.dialog.LoadingDialogHelper
import app.common.EventBusHelper
import app.order.SelectApproveModel
import org.json.JSONArray
import org.json.JSONObject
import app.util.ScreenUtils
import toast.ToastUtils2

/**
 * 按节点选择审批人的 popWindow
 */
class NodeApproveMergePopWindow(context: Context) : BottomPopupView(context), View.OnClickListener, ResultListener {

    /**
     * Created on first use with this popup as its ResultListener, so the result of submit comes
     * back to onSuccess2 and onFailure2 below.
     */
    private val selectApproveModelLazy: Lazy<SelectApproveModel> = lazy {
        SelectApproveModel(context, this)
    }
    private val selectApproveModel: SelectApproveModel by selectApproveModelLazy

    private val adapterLazy: Lazy<NodeApproveMergerAdapter> = lazy {
        NodeApproveMergerAdapter()
    }
    private val adapter: NodeApproveMergerAdapter by adapterLazy

    /**
     * Stays null until setData runs; if it is never set, the popup shows an empty list.
     */
    private var resultBean: ApproveResultBean.DataBean.ResultBean? = null


    // 创建弹窗内容
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvPositive).setOnClickListener(this)
        findViewById<View>(R.id.tvClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = "选择审批人"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL, R.drawable.divider_height_8))
        recyclerView.adapter = adapter
        // A null bean or a null list falls back to an empty list, so the adapter is still set up.
        val list = resultBean?.list ?: ArrayList()
        adapter.initActorMap(list)
        adapter.setNewData(list)
    }

    fun setData(stringExtra: String) {
        // Only parses and stores the bean; Gson throws on malformed JSON. The list is read only
        // when the content is built, so calling this afterwards does not change what is shown.
        this.resultBean = Gson().fromJson(stringExtra, ApproveResultBean.DataBean.ResultBean::class.java)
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
        // The context must be an Activity, or this cast throws. Example: a real height of 2400 px
        // at density 3 gives 2400 - 264 - 72 (status bar) = 2064 px.
        return realScreenHeight - dp88 - ScreenUtils.getStatusBarHeight(context as Activity)
    }

    override fun onFailure2(tag: Int) {
        LoadingDialogHelper.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_approve_merger_item
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v?.id == R.id.tvPositive) {
            // Submission goes ahead only when the adapter reports an owner for every node;
            // otherwise a toast is shown and nothing is sent.
            val allTaskOwnersSet = adapter.allTaskOwnersSet()
            if (allTaskOwnersSet) {
                submitApprove(adapter.getActorMap())

            } else {
                ToastUtils2.show(R.string.toast_select_approve)
            }
        } else if (v?.id == R.id.tvClose) {
            dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Each map entry is matched against every task in resultBean.list by nodeOrder, giving one
     * JSON object per match. A key with no matching task adds nothing, and duplicate nodeOrder
     * values add one object each. Example: the map {1→A, 2→B} with tasks of order 1 and 2 gives
     * list [{firstNodeList:[A],…,nodeOrder:1}, {firstNodeList:[B],…,nodeOrder:2}].
     */
    private fun submitApprove(actorMap: Map<Int, ActorListBean?>) {
        LoadingDialogHelper.showInternal(context)
        val root = JSONObject()
        val arr = JSONArray()
        actorMap.forEach { entry ->
            run {
                val list = resultBean?.list ?: emptyList()
                list.forEach { task ->
                    run {
                        if (entry.key == task.nodeOrder) {
                            val nodeJson = JSONObject()
                            // The single chosen actor is wrapped in a one-element list, so
                            // firstNodeList is always a JSON array.
                            val actorList = ArrayList<ActorListBean?>()
                            actorList.add(entry.value)
                            val actorListArr = JSONArray(Gson().toJson(actorList))
                            nodeJson.put("firstNodeList", actorListArr)
                            nodeJson.put("flowTaskKey", task.flowTaskKey)
                            nodeJson.put("selectedUsersId", task.selectedUsersId)
                            nodeJson.put("nodeOrder", task.nodeOrder)
                            arr.put(nodeJson)
                        }
                    }
                }
            }
        }
        root.put("list", arr)
        // The string passed is the whole {"list":[…]} object; loading stays shown until a callback
        // dismisses it.
        selectApproveModel.submit(root.toString(), true)

    }
}
