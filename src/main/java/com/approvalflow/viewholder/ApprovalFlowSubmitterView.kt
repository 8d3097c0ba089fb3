/*
 * Shows a centered popup with the submitter's details. setUserInfo stores the name, department,
 * organization name and user type. The body of the overridden onCreate() later reads those fields to set
 * the title and to fill or hide the name, company and department rows. setUserInfo has to run
 * before onCreate(), because reading a lateinit string that was never assigned throws. A userType of 2
 * gets the handler title and hides the company row; any other value gets the personal title and
 * shows the company.
 */
package com.approvalflow.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.evtevia.ui.R

/**
 * @desc 提交人的弹窗
 */
class ApprovalFlowSubmitterView(context: Context) : CenterPopupView(context) {

    /**
     * Stays at 1 unless setUserInfo passes another value, so a popup shown with the default gets
     * the personal title and the company row.
     */
    private var userType = 1//1个人 2经办人

    private lateinit var userName:String

    private lateinit var submitOperateDeptName:String

    private lateinit var submitOperateOrgName:String//所属公司

    private val tvUserName by lazy {
        findViewById<TextView>(R.id.tv_name)
    }

    private val tvCompany by lazy {
        findViewById<TextView>(R.id.tv_company)
    }

    private val tvDept by lazy {
        findViewById<TextView>(R.id.tv_dept)
    }


    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(this.context) - ScreenUtils.dpToPx(this.context,100f)
    }


    /**
     * 返回自定义弹窗的布局
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_approve_flow_submitter_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // Only the value 2 is treated as the handler case; 0, 3 or any other number falls into the
        // personal branch.
        if(userType==2){
            findViewById<TextView>(R.id.tv_title).text="经办人信息"
            tvCompany.visibility=View.GONE
        }else{
            findViewById<TextView>(R.id.tv_title).text="个人信息"
            tvCompany.visibility=View.VISIBLE
            // This row is shown even when the organization name is empty, unlike the name and
            // department rows below.
            tvCompany.text="公司：$submitOperateOrgName"
        }

        // An empty name hides the whole row instead of showing the bare "姓名：" label; the
        // department row follows the same rule.
        if(TextUtils.isEmpty(userName)){
            tvUserName.visibility=View.GONE
        }else{
            tvUserName.visibility=View.VISIBLE
            tvUserName.text="姓名：$userName"
        }

        if(TextUtils.isEmpty(submitOperateDeptName)){
            tvDept.visibility=View.GONE
        }else{
            tvDept.visibility=View.VISIBLE
            tvDept.text="部门：$submitOperateDeptName"
        }

    }

    fun setUserInfo(userName:String,submitOperateDeptName:String,submitOperateOrgName:String,userType:Int){

        this.userName=userName
        this.userType=userType
        this.submitOperateDeptName=submitOperateDeptName
        this.submitOperateOrgName=submitOperateOrgName

    }

}
