/*
 * Shows a bank-information form row: a label plus the supplier, account holder, bank name, card
 * number and joint-sign values. bind first fills the values from the component bean. It then
 * observes the ApplyFormViewModel entry for the same componentId and overwrites the values
 * whenever a non-null bean arrives. Tapping the supplier row hands the bound bean to that bean's
 * own logic object. The views and the view model are resolved lazily on first use.
 */
package app.apply.holder

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.form.ApplyFormViewModel
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import app.base.BaseViewHolder3

/**
 *  File:BankInfoViewHolder
 *  Decription:银行信息holder
 */
class BankInfoViewHolder(itemView: View) : BaseViewHolder3(itemView), View.OnClickListener {
    /**
     * The view model is scoped to the hosting activity, so this row shares it with the screen. The
     * item view's context must be a BaseActivity, or the cast throws.
     */
    private val viewModel: ApplyFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(context as BaseActivity).get(ApplyFormViewModel::class.java)
    }
    private val label:
                    TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.label)
    }
    private val supplierLayout: RelativeLayout by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<RelativeLayout>(R.id.rl_supplier)
    }
    private val supplier: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_supplier)
    }
    private val supplierSelect: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_supplier_select)
    }
    private val bankUserName: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_bank_user_name)
    }
    private val bankUserNameSelect: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_bank_user_name_select)
    }
    private val bankName: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_bank_name)
    }
    private val bankNameSelect: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_bank_name_select)
    }
    private val bankAccount: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_bank_account)
    }
    private val bankAccountSelect: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_bank_account_select)
    }
    private val interBankNo: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_inter_bank_no)
    }
    private val interBankNoSelect: TextView by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_inter_bank_no_select)
    }

    /**
     * This is null until the first bind, and onClick does nothing before then.
     */
    private var currentData: ApplyDetailBean.DataBean.DtComponentListBean? = null
    /**
     * It is declared before init and read lazily by viewModel, so it is set before any use.
     */
    private val context: Context = itemView.context


    init {
        // Registering here resolves supplierLayout at construction, and only this sub-layout
        // reacts to taps.
        supplierLayout.setOnClickListener(this)

    }

    override fun bind(data: ApplyDetailBean.DataBean.DtComponentListBean) {
        super.bind(data)
        currentData = data
        label.text = data.label
        supplierSelect.text = data.name
        bankUserNameSelect.text = data.bankUserName
        bankNameSelect.text = data.bankName
        bankAccountSelect.text = data.cardNo
        interBankNoSelect.text = data.bankJointSign

        // The activity is the lifecycle owner. A null emission keeps the values already shown,
        // while a non-null one replaces all five.
        viewModel.getComponent(data.componentId).observe(itemView.context as BaseActivity) {
            it?.apply {
                supplierSelect.text = this.name
                bankUserNameSelect.text = this.bankUserName
                bankNameSelect.text = this.bankName
                bankAccountSelect.text = this.cardNo
                interBankNoSelect.text = this.bankJointSign
            }
        }
    }

    override fun onClick(v: View) {
        // Nothing happens when no data is bound or when its logic is null.
        currentData?.logic?.onComponentSelected(currentData)
    }
}
