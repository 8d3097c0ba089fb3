/*
 * Binds one bank-account component of an apply form to its label and five value fields: supplier,
 * account holder, bank name, card number and joint bank code. It then keeps those fields in step
 * with the ApplyViewModel's LiveData for that component id. bindComponent fills the fields from
 * the passed bean first and then observes the view model, so later updates overwrite them.
 * observeComponent removes the previous bind's observer, so a recycled holder follows only its
 * current component. Tapping the supplier row hands the bound component to its logic object.
 */
package app.expense.holder

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.trip.holder.ApplyComponentViewHolder
import applyform.ApplyViewModel
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

class BankInfoViewHolder(itemView: View) : ApplyComponentViewHolder(itemView),View.OnClickListener {


    /**
     * Fetched lazily from the hosting activity, which must therefore be a BaseActivity. The lookup
     * first runs on the first bind, after the context field below has been set.
     */
    private val viewModel: ApplyViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(context as BaseActivity).get(ApplyViewModel::class.java)
    }

    /**
     * 当前被选择的item
     */
    private var selectedComponent:ApplyDetailBean.DataBean.DtComponentListBean? = null

    /**
     * Removes the observer added by the previous bind.
     */
    private var stopObserving: (() -> Unit)? = null

    private val labelView:TextView by lazy(mode = LazyThreadSafetyMode.NONE){
        itemView.findViewById(R.id.label)
    }


    private val supplierLayout: RelativeLayout by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.rl_supplier)
    }
    private val supplierView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_supplier)
    }
    private val supplierSelectView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_supplier_select)
    }

    private val bankUserNameView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_bank_user_name)
    }
    private val bankUserNameSelectView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_bank_user_name_select)
    }

    private val bankNameView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_bank_name)
    }
    private val bankNameSelectView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_bank_name_select)
    }

    private val bankAccountView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_bank_account)
    }
    private val bankAccountSelectView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_bank_account_select)
    }

    private val interBankNoView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_inter_bank_no)
    }
    private val interBankNoSelectView: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.findViewById(R.id.tv_inter_bank_no_select)
    }
    private val context:Context = itemView.context

    /**
     * Only the supplier row listens for clicks; the other rows are display only.
     */
    init {
        supplierLayout.setOnClickListener(this)
    }


    override fun bindComponent(data: ApplyDetailBean.DataBean.DtComponentListBean) {
        super.bindComponent(data)
        // Kept so that onClick reports the component from the latest bind.
        selectedComponent = data
        //设置标签
        labelView.text = data.label

        supplierSelectView.text = data.name
        bankUserNameSelectView.text = data.bankUserName
        bankNameSelectView.text = data.bankName
        bankAccountSelectView.text = data.cardNo
        interBankNoSelectView.text = data.bankJointSign


        //数据更新后刷新显示
        observeComponent(viewModel.getComponent(data.componentId), Observer{
                // A null emission is ignored, leaving whatever text the bean or an earlier
                // emission set.
                it?.let {
                    supplierSelectView.text = it.name
                    bankUserNameSelectView.text = it.bankUserName
                    bankNameSelectView.text = it.bankName
                    bankAccountSelectView.text = it.cardNo
                    interBankNoSelectView.text = it.bankJointSign
                }
            })
    }



    private fun <T> observeComponent(liveData: LiveData<T>, observer: Observer<T>) {
        // Detaching first matters because RecyclerView reuses holders. Without it, an observer
        // from an older bind would keep writing another component's values into these views. The
        // observer is tied to the activity's lifecycle, so it is also dropped when the activity is
        // destroyed.
        stopObserving?.invoke()
        liveData.observe(context as BaseActivity, observer)
        stopObserving = { liveData.removeObserver(observer) }
    }

    override fun onClick(v: View) {
        // Before the first bind selectedComponent is null and the click does nothing; a null logic
        // object also makes it a no-op.
        selectedComponent?.logic?.onComponentSelected(selectedComponent)
    }



}
