/*
 * Edits the list of common approval opinions for either the approve type (1) or the reject type
 * (2), chosen by the "isThird" extra. The starting list arrives as JSON in the "select_code"
 * extra. New entries come from ApprovalReasonDialog and are sent with saveOpinion, and deletions go
 * from the adapter callback to deleteOpinion. onSuccess2 replaces the whole list with the server's
 * list on result 7 and removes the tapped item locally on result 8. Every finish posts the current
 * list through EventBusHelper so the caller receives the edited opinions.
 */
package com.daltaza.fkb.saas.android.activity.approval

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.callback.ResultListener
import app.common.EventBusHelper
import app.dialog.LoadingDialogHelper
import presenter.ApprovalOpinionPresenter
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean
import com.jalbevia.trip.reimbursement.bean.SaveApprovalOpinionBean
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog
import com.evtevia.ui.view.FlowLayout
import com.daltaza.fkb.saas.android.adapter.CommonApprovalOpinionsAdapter
import app.util2.JsonUtils
import toast.ToastUtils2
import app.util2.StatusBarHelper
import java.lang.reflect.Type

class EditCommonApprovalOpinionsActivity : BaseActivity(), ResultListener,
    DialogInterface.OnClickListener {
    private val titleView by lazy {
        findViewById<TextView>(R.id.title_bar)
    }

    private val backView by lazy {
        findViewById<RelativeLayout>(R.id.back)
    }

    private val commonFlowLayout by lazy {
        findViewById<FlowLayout>(R.id.common_flowlayout)
    }
    private val saveButton by lazy {
        findViewById<Button>(R.id.save)
    }

    private val dialog by lazy {
        ApprovalReasonDialog(this, 2)
    }
    private var approvalType: Int = 0// 1，通过常用审批意见；2，驳回常用审批意见
    private val viewModel by lazy {
        ApprovalOpinionPresenter(this, this)
    }

    private val adapter by lazy {
        CommonApprovalOpinionsAdapter(this)
    }

    /**
     * Holds the adapter position tapped for deletion until the delete response arrives; it stays
     * -1 before any tap.
     */
    private var selectedPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_sgcc_edit_common_approval_opinions
    }

    override fun initStatusBar() {
        StatusBarHelper.setup(this)
    }

    override fun initListener() {
        backView.setOnClickListener { this.onBackClick(it) }
        dialog.setOnConfirmListener(this)
        // The listener passes the position untyped, so it is cast to Int and saved for the local
        // removal on result 8.
        adapter.setListener { position, _ ->
            selectedPosition = position as Int
            LoadingDialogHelper.showInternal(this)
            viewModel.deleteOpinion(adapter.getItem(selectedPosition).id)
        }

        saveButton.setOnClickListener {
            // Exactly five opinions blocks adding with a toast, and the input dialog does not
            // open.
            if (adapter.getOpinions().size == 5) {
                ToastUtils2.show("常用审批意见最多配置5条")
                return@setOnClickListener
            }
            // Clears any text left from the previous entry so the dialog opens empty.
            dialog.setOpinion("")
            dialog.show()
        }
    }

    override fun initData() {
        dialog.setHideTitle(false)
        adapter.enableDeleteMode()
        val type: Type = object : TypeToken<ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>>() {}.type
        // A missing extra yields an empty list, not a null one.
        val opinionList: ArrayList<ApprovalOpinionBean.DataBean.OpinionBean> = intent.getStringExtra("select_code")?.let {
            JsonUtils.fromJsonType<ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>>(it, type)
        } ?: ArrayList()
        adapter.setOpinions(opinionList)
        commonFlowLayout.setAdapter(adapter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val third = intent.getBooleanExtra("isThird", false)
        // True gives type 1 and the "approve" title; false gives type 2 and the "reject" title.
        approvalType = if (third) {
            1
        } else {
            2
        }
        titleView.text = if (third) {
            "通过的常用审批意见"
        } else {
            "驳回的常用审批意见"
        }
    }

    /**
     * The content is read for every button, but only the positive button saves it; other buttons
     * do nothing here.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val content = this.dialog.opinion
        if (which == DialogInterface.BUTTON_POSITIVE) {
            LoadingDialogHelper.showInternal(this)
            viewModel.saveOpinion(content, approvalType)
        }
    }

    override fun onSuccess2(data: Any?, what: Int) {
        LoadingDialogHelper.dismissWithDelay()
        // Null data returns right after the loading dialog closes, so the list stays unchanged.
        data ?: return
        when (what) {
            7 -> {
                // The response is parsed again from its toString(), so that text must be the JSON
                // of a SaveApprovalOpinionBean.
                val item = JsonUtils.fromJsonType<SaveApprovalOpinionBean>(
                    data.toString(),
                    object : TypeToken<SaveApprovalOpinionBean>() {}.type
                )
                // A missing data object or a missing opinions list empties the list on screen.
                if (item.data != null && item.data.opinions != null) {
                    adapter.setOpinions(item.data.opinions as ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>)
                } else {
                    adapter.setOpinions(ArrayList())
                }
                commonFlowLayout.refresh()
            }
            8 -> {
                // 本地移除选中的审批意见
                adapter.removeOpinion(selectedPosition)
                // The FlowLayout redraws only when notified, so each change to the list is
                // followed by notifyDataChanged.
                commonFlowLayout.refresh()
            }
        }
    }

    override fun onFailure2(what: Int) {
        LoadingDialogHelper.dismissWithDelay()
    }

    /**
     * 功能描述: 返回键监听
     */
    private fun onBackClick(view: View) {
        finish()
    }

    override fun finish() {
        super.finish()
        // Posting here, after super.finish, sends the list for the back button and for any other
        // path that finishes the screen.
        EventBusHelper.postOpinions(adapter.getOpinions())
    }

}
