/*
 * Lets the user view, add and delete the common approval opinions for either pass or reject, shown
 * as items in a FlowLayout. The starting list comes as JSON in the select_data extra. Adds go
 * through the input dialog and saveOpinions, and deletes go through the adapter callback and
 * deleteOpinion. Both replies arrive in onSuccess, where code 8 removes the remembered index and
 * code 7 replaces the whole list from the save reply. When the screen finishes, the adapter's
 * current list is posted through MessageSender.
 */
package com.jalbevia.trip.reimbursement.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import callback.ActivityInitializer
import com.google.gson.reflect.TypeToken
import picker.DateSelectCallback
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.adapter.RtsCommonApprovalOpinionsAdapter
import com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean
import com.jalbevia.trip.reimbursement.bean.SaveApprovalOpinionBean
import com.jalbevia.trip.reimbursement.remote.ReimbursementFlowRemote
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog
import com.jalbevia.trip.reimbursement.view.FlowLayout
import app.loading.LoadingDialogHelper
import app.reimbursement.navigation.MessageSender
import toast.ToastUtils2
import app.util2.JsonUtils
import app.util2.StatusBarHelper

/**
 * 编辑常用的驳回意见和通过意见
 */
class EditCommonApprovalOpinionsActivity : BaseActivity(), ActivityInitializer,
    DialogInterface.OnClickListener {
    private val backView: RelativeLayout by lazy { findViewById(R.id.back)!! }
    private val titleView: TextView by lazy { findViewById(R.id.title_bar)!! }
    private val saveButton: Button by lazy { findViewById(R.id.save)!! }
    private val commonFlowLayout: FlowLayout by lazy { findViewById(R.id.common_flowlayout)!! }

    //远程
    private val remote: ReimbursementFlowRemote by lazy { ReimbursementFlowRemote(this, this) }

    //录入弹窗
    private val inputDialog: ApprovalReasonDialog by lazy { ApprovalReasonDialog(this, 2) }

    //adapter
    private val opinionAdapter: RtsCommonApprovalOpinionsAdapter by lazy {
        RtsCommonApprovalOpinionsAdapter(
            this
        )
    }

    //选中的item
    private var selectedIndex = -1

    //1 通过，2驳回
    private var approvalType = 0

    override fun getLayoutId(): Int {
        return R.layout.rts_activity_edit_common_approval_opinions
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBar(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A true "title" extra gives type 1 and the pass title; false or a missing extra gives
        // type 2 and the reject title.
        val isPass = intent.getBooleanExtra("title", false)
        approvalType = if (isPass) 1 else 2
        titleView.text = if (isPass) {
            "通过的常用审批意见"
        } else {
            "驳回的常用审批意见"
        }
    }

    override fun initListener() {
        backView.setOnClickListener { v: View -> onBackClick(v) }
        //保存
        inputDialog.setOnConfirmListener(this)
        //删除
        opinionAdapter.setListener(object : DateSelectCallback {
            override fun onSelected(position: Any?, item: Any?) {
                // Stored before the request because the reply carries no position; starting
                // another delete before the first reply overwrites it.
                selectedIndex = position as Int
                LoadingDialogHelper.showInternal(this@EditCommonApprovalOpinionsActivity)
                remote.deleteOpinion(opinionAdapter.getItem(selectedIndex).id)
            }
        })
        //新增：最多5条
        saveButton.setOnClickListener(View.OnClickListener { view: View? ->
            if (opinionAdapter.getOpinions().size == 5) {
                ToastUtils2.showToast("常用审批意见最多配置5条")
                return@OnClickListener
            }
            // Prepares the dialog with mode 0 and empty text before each new entry.
            inputDialog.setupReasonMode(0, "")
            inputDialog.show()
        })
    }

    override fun initData() {
        // The dialog shows its title here, and the adapter shows delete controls because this
        // screen edits the list.
        inputDialog.setHideTitle(false)
        opinionAdapter.setDeleteMode(true)

        //取intent数据
        val type = OpinionListTypeToken().type
        var opinions: ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>? = null
        var selectData = intent.getStringExtra("select_data")
        // A missing extra or a null parse leaves opinions null, and the fallback below then gives
        // the adapter an empty list rather than null.
        if(selectData != null){
            val fromJsonType: ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>? = JsonUtils.fromJsonType(selectData, type)
            if(fromJsonType != null){
                opinions = fromJsonType
            }
        }
        var opinionList = opinions?: ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>()
        opinionAdapter.setOpinions(opinionList)
        commonFlowLayout.setAdapter(opinionAdapter)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * The typed opinion is read on every click, but only the positive button shows the loader and
     * sends the save.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val reason = inputDialog.opinion
        if (which == DialogInterface.BUTTON_POSITIVE) {
            LoadingDialogHelper.showInternal(this)
            remote.saveOpinions(reason, approvalType)
        }
    }

    /**
     * Posting here sends the current list, with all edits, whenever the screen closes, whether
     * from the back view or the system back key.
     */
    override fun finish() {
        super.finish()
        MessageSender.postOpinions(opinionAdapter.getOpinions())
    }

    /**
     * Failures only hide the loader; the list is unchanged and selectedIndex keeps its last value.
     */
    override fun onFailure(code: Int, state: Int) {
        LoadingDialogHelper.dismissAfter()
    }

    override fun onSuccess(data: Any?, code: Int) {
        LoadingDialogHelper.dismissAfter()
        // A null result hides the loader and changes nothing else.
        if (data == null) {
            return
        }

        when (code) {
            //删除
            8 -> {
                opinionAdapter.removeOpinion(selectedIndex)
                //刷新布局
                commonFlowLayout.refresh()
            }

            //保存
            7 -> {
                // The save reply is parsed again from data.toString(), so that string must be the
                // JSON of a SaveApprovalOpinionBean; a null parse result takes the empty-list
                // branch below.
                val saveApprovalOpinionBean: SaveApprovalOpinionBean? =
                    JsonUtils.fromJsonType(data.toString(), SaveResultTypeToken().type)

                //刷新adapter
                if (saveApprovalOpinionBean?.data != null && saveApprovalOpinionBean.data.opinions != null) {
                    // Replaces the adapter contents with the returned list rather than appending
                    // the new entry, so the screen shows what the reply holds.
                    opinionAdapter.setOpinions(saveApprovalOpinionBean.data.opinions as ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>)
                } else {
                    opinionAdapter.setOpinions(ArrayList())
                }
                //刷新布局
                commonFlowLayout.refresh()
            }
        }
    }

    /**
     * Gson type tokens keep the generic types that JsonUtils needs to parse into the bean and into
     * the list.
     */
    internal class SaveResultTypeToken : TypeToken<SaveApprovalOpinionBean?>()
    internal class OpinionListTypeToken : TypeToken<ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>?>()
}
