/*
 * Loads one bill by the id passed in the intent and shows its form fields in a list. It can also
 * delete the bill or open it for editing. initView wires the adapter, the report helper and the
 * edit model, and picks whether the bottom menu shows. initData then shows a loading dialog and
 * asks the edit model to load the bill with flag 5. Every answer comes back through onSuccess. That
 * method stores the first form's templates and data, registers them with TemplateManagerProxy under a form
 * id taken from this activity's hashCode, and passes the rows to the adapter. A confirmed delete
 * comes back with flag 3 and closes the screen.
 */
package com.jalbevia.trip.lnvoiceclip.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.common.ListLoader
import listener.ButtonActionListener
import listener.FragmentCloseListener
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.adapter.ViewDetailsAdapter
import com.jalbevia.trip.lnvoiceclip.bean.FromBody
import com.jalbevia.trip.lnvoiceclip.bean.OcrBillDetailsBean
import com.jalbevia.trip.lnvoiceclip.bean.Template
import com.jalbevia.trip.lnvoiceclip.dialog.HintMessageCancelDialog
import com.jalbevia.trip.lnvoiceclip.dialog.HintMessageDialog
import com.jalbevia.trip.lnvoiceclip.model.EditBillDetailsModel
import invoice.template.TemplateDataManager
import invoice.template.TemplateManagerProxy
import app.dialog.LoadingDialogHelper
import org.greenrobot.eventbus.EventBus
import app.util2.StatusBarHelper
import app.invoice2.InvoiceNavigator
import app.invoice2.TitleBarHelper

class ShowBillDetailsActivity : BaseActivity(), FragmentCloseListener {
    /**
     * Each intent extra is read on first use, without synchronization, and then cached for the
     * life of the activity.
     */
    private val billIdProvider = kotlin.lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("id") }

    private val ticketStatusProvider = kotlin.lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("ticketStatus") }

    private val invoiceChannelProvider = kotlin.lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("invoiceChannel") }

    /**
     * A missing extra reads as false, so the bottom menu is hidden on this path only when the
     * caller sets the flag.
     */
    private val reimbursementProvider = kotlin.lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra("isReim", false) }

    private val reportHelper = kotlin.lazy(LazyThreadSafetyMode.NONE) { TemplateDataManager() }

    private val dataHelper = kotlin.lazy(LazyThreadSafetyMode.NONE) { TemplateManagerProxy.getInstance() }

    private val listAdapter = kotlin.lazy(LazyThreadSafetyMode.NONE) { ViewDetailsAdapter(this) }

    private val editModel = kotlin.lazy(LazyThreadSafetyMode.NONE) { EditBillDetailsModel(this) }

    /**
     * These view lookups are deferred until initListener or initView first uses them.
     */
    private val bottomMenu = kotlin.lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.ll_bottom_menu) }

    private val deleteButton = kotlin.lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.btn_delete) }

    private val editButton = kotlin.lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.btn_edit) }

    /**
     * Both lists stay null until the first load answers, and each load replaces them.
     */
    private var templates: List<Template>? = null
    private var formData: List<FromBody>? = null

    override fun getLayoutId() = R.layout.lc_activity_show_bill_list

    override fun initListener() {
        // Tapping delete only opens a confirmation dialog; the deletion itself starts in
        // DeleteConfirmListener.
        getDeleteButton().setOnClickListener { view ->
            val confirmDialog = HintMessageCancelDialog.newInstance()
            val message = getString(R.string.invoice_delete_confirm)
            confirmDialog.setListener(DeleteConfirmListener(this))
            val bundle = Bundle()
            bundle.putString("message", message)
            confirmDialog.showFragment(this, bundle, "")
        }
        // Editing passes this bill's id and request code 4100 with an empty intent.
        getEditButton().setOnClickListener { _ ->
            InvoiceNavigator.startEditBillDetailsFromDetail(this, getBillId(), 4100, Intent())
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarHelper.setStatusBarTransparent(this)
        StatusBarHelper.setLightStatusBar(this, true)
    }

    /**
     * The loading dialog is dismissed first on every result. A result can be both a bill bean and
     * a flagged result, so the checks below run one after another.
     */
    override fun onSuccess(data: Any?, flag: Int) {
        LoadingDialogHelper.dismissWithDelay(0L)
        when (data) {
            is OcrBillDetailsBean -> {
                val dataBean = data.getData()
                val formList = dataBean.getFormList()
                val formItem = formList[0]
                templates = formItem.getFormTemplate()
                formData = formItem.getFormData()
                val templateList = templates
                // DataHelper is set up only when both lists are non-empty; if only the form data
                // is empty, the adapter still gets the templates.
                if (templateList != null && templateList.isNotEmpty()) {
                    val formList1 = formData
                    if (!(formList1 == null || formList1.isEmpty())) {
                        // This form id must be built the same way in onDestroy and onRestart,
                        // which clear it by the same key.
                        val formId = hashCode().toString()
                        val dataHelper = dataHelper.value
                        dataHelper.initData(templates, formData, formId, 1415)
                        dataHelper.applyStyle(formId, 9000041)
                        dataHelper.ModifyData(formId, 110002)
                        dataHelper.ModifyData(formId, 110038)
                        dataHelper.ModifyData(formId, 110105)
                        dataHelper.ModifyData(formId, 110118)
                        dataHelper.ModifyData(formId, 110146)
                    }
                }
                // toMutableList makes a copy, so appending the extra row leaves the templates
                // field unchanged.
                val finalList = templates?.toMutableList()
                if (finalList != null) {
                    val status = getTicketStatus()
                    // For status "2" or "4", one more row is appended at the end: the view of the
                    // reimbursements (style 9), with the bill id as its content.
                    if (status == "2" || status == "4") {
                        val item = Template()
                        item.setStyle(9)
                        item.setLabel("查看报销单")
                        val content = getBillId()
                        item.setContent(content)
                        finalList.add(item)
                    }
                    getListAdapter().setList(finalList)
                }
            }
        }
        // Flag 3 is the flag loadBillById (delete) is called with. It posts a Message with what set to 4102
        // on the default EventBus, then closes the activity.
        if (flag == 3) {
            val eventMessage = Message.obtain()
            eventMessage.what = 4102
            EventBus.getDefault().post(eventMessage)
            finish()
        }
        // For flag 6, the bean's message is shown in an error dialog whose confirm does nothing.
        // Data that is not a BaseBean is ignored.
        if (flag == 6) {
            (data as? BaseBean)?.let { bean ->
                val dialog = HintMessageDialog.newInstance()
                val msg = bean.getMsg()
                dialog.setListener(EmptyResultListener(0))
                val args = Bundle()
                args.putString("message", msg)
                dialog.showFragment(this, args, "")
            }
        }
    }

    override fun initData() {
        // This loading dialog is closed again in onSuccess or onFailure.
        LoadingDialogHelper.showInternal(this)
        getEditModel().loadOcrBillDetailsById(getBillId(), 5)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.rvRecyclerView)
        // post waits until the list has been laid out, so its measured height, not 0, goes into
        // the adapter arguments.
        recyclerView.post {
            val arguments = getListAdapter().getArguments()
            arguments.putInt("height", recyclerView.height)
            getListAdapter().setRecyclerView(recyclerView)
            getListAdapter().setArguments(arguments)
        }
        ListLoader.create().initActivityView(this, getListAdapter())
        TitleBarHelper.setTitle(this, getString(R.string.invoice_details))
        getDataHelper().setDelegate(getReportHelper())
        getEditModel().setCallback(this)
        // The order matters because the reimbursement flag wins. For example, channel "2" with
        // status "1" shows the menu, but not when isReim is true.
        when {
            isReimbursement() -> getBottomMenu().setVisibility(View.GONE)
            getInvoiceChannel() == "2" && getTicketStatus() == "1" -> getBottomMenu().setVisibility(View.VISIBLE)
            else -> getBottomMenu().setVisibility(View.GONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val formId = hashCode().toString()
        getDataHelper().clearTemplate(formId)
    }

    override fun onFailure(flag: Int, data: Any?) {
        LoadingDialogHelper.dismissWithDelay(0L)
    }

    /**
     * On return to this activity, the report helper is rebound, the stored template under this
     * form id is dropped, and the bill is loaded again.
     */
    override fun onRestart() {
        super.onRestart()
        getDataHelper().setDelegate(getReportHelper())
        val formId = hashCode().toString()
        getDataHelper().clearTemplate(formId)
        initData()
    }

    private fun getTicketStatus() = ticketStatusProvider.value

    private fun getInvoiceChannel() = invoiceChannelProvider.value

    private fun isReimbursement() = reimbursementProvider.value

    private fun getReportHelper() = reportHelper.value

    private fun getBillId() = billIdProvider.value

    private fun getBottomMenu() = bottomMenu.value

    private fun getDeleteButton() = deleteButton.value

    private fun getEditButton() = editButton.value

    private fun getListAdapter() = listAdapter.value

    private fun getDataHelper() = dataHelper.value

    private fun getEditModel() = editModel.value

    /**
     * This listener ignores its code and every callback argument.
     */
    private class EmptyResultListener(private val code: Int) : ButtonActionListener {
        override fun onButtonAction(requestCode: Int, resultCode: Int, bundle: Bundle?) {
            // No action needed.
        }
    }

    /**
     * On confirm, it shows loading and deletes the bill with flag 3; the answer reaches onSuccess.
     */
    private class DeleteConfirmListener(private val activity: ShowBillDetailsActivity) : ButtonActionListener {
        override fun onButtonAction(requestCode: Int, resultCode: Int, bundle: Bundle?) {
            LoadingDialogHelper.showInternal(activity)
            activity.getEditModel().loadBillById(activity.getBillId(), 3)
        }
    }
}
