/*
 * Binds one payee row that shows the name, a formatted amount and the chosen bank card, and lets
 * the user change that card through a bottom single-choice picker. bind stores the PayeeBean in
 * payee, fills the texts and prepares the picker. Tapping the payment view calls showBankPicker,
 * which opens the picker or reports why it can't. A picked card is written to the payment text and
 * passed to an activity-scoped ReimBankViewModel.
 */
package app.dialog

import android.content.Context
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.evtevia.ui.window.BottomSingleChoiceView
import com.daltaza.fkb.saas.android.bean.PayeeBean
import com.daltaza.fkb.saas.android.bean.ReimBankListBean
import navigation.ActivityJump
import app.user.UserManager
import app.util.LogUtils2
import app.util2.DecimalUtils
import app.viewmodel2.ReimBankViewModel
import toast.ToastUtils2
import choice.OnItemClickCallback
import org.greenrobot.eventbus.EventBus

class PatrolPayeeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val userNameView = itemView.findViewById< TextView>(R.id.item_patrol_pi_user_name_view)
    private val paymentView = itemView.findViewById< TextView>(R.id.item_patrol_pi_payment_view)
    private val amountView = itemView.findViewById< TextView>(R.id.item_patrol_pi_amount_of_money_view)
    private val context: Context = itemView.context
    private val manager = UserManager.getInstance(context)
    /**
     * Taken from the hosting activity's ViewModelStore, so all holders in one activity share an
     * instance; it stays null when the context is not an AppCompatActivity, and then a pick only
     * changes the text.
     */
    private var viewModel: ReimBankViewModel? = null
    /**
     * Created on first access, which is the first bind with non-null data or the first tap.
     */
    private val bankPicker by lazy { BottomSingleChoiceView(itemView.context) }
    private var payee: PayeeBean? = null

    init {
        userNameView.paint.isFakeBoldText = true
        amountView.paint.isFakeBoldText = true
        paymentView.setOnClickListener {
            showBankPicker()
        }
        if(context is AppCompatActivity){
            val provider = ViewModelProvider(context as ViewModelStoreOwner)
            viewModel = provider[ReimBankViewModel::class.java]
        }
    }

    private fun showBankPicker(){
        val payee = payee
        // Needs a bound payee whose isNetSuccess is true; otherwise a debug log is written and a
        // Message with what 1048582 is posted on the default EventBus.
        if(payee != null && payee.isNetSuccess){
            if(null == payee.bankList||payee.bankList.size==0){
                // With no cards, payment types "2" and "5" show a toast naming the payee and stop;
                // any other type falls through and opens the picker as it was last set up.
                if ("2" == manager.getPaymentType2()) {
                        ToastUtils2.show("请维护${payee.userName}供应商信息")
                        return
                } else if ("5" == manager.getPaymentType2()) {
                    ToastUtils2.show("请维护${payee.userName}中台银行卡信息")
                    return
                }
            } else {
               setupBankPicker()
            }
            bankPicker.showPopup(itemView.context)
        }else{
            LogUtils2.logDebugWithTag(
                PatrolPayeeItemViewHolder::class.java.simpleName,
                "无收款信息"
            )
            val msg = Message.obtain()
            msg.what = 1048582
            EventBus.getDefault().post(msg)
        }
    }

    private fun setupBankPicker(){
        val payee = payee?:return
        val myUserId2: Int = manager.userId2
        var hasAddBankCardPermission: Boolean = false
        // The add-card button is shown only when the payment type is allowed and the payee is the
        // signed-in user, compared as strings: userId2 42 matches payee.userId "42".
        if (manager.isPaymentTypeAllowed){
            hasAddBankCardPermission = (myUserId2.toString() == payee.userId)
        }
        bankPicker.itemType = 30002
        bankPicker.title = "选择银行卡"
        bankPicker.onItemClickListener = OnItemClickCallback { view, i, i2 ->
            onBankItemSelected(view, i, i2)
        }
        bankPicker.onAddBankListener = {
            ActivityJump.openAddBankCard(
                itemView.context,
                2
            )
        }
        bankPicker.showAddBankButton = hasAddBankCardPermission
        // Clears every card's selection, then marks those whose bankAndCard equals the text now
        // shown, so reopening the picker highlights the current choice.
        payee?.let {
            if(it.bankList!=null){
                for (bean:ReimBankListBean in it.bankList) {
                    bean.setSelected(false)
                    if (bean.bankAndCard == paymentView.text) {
                        bean.setSelected(true)
                    }
                }
            }
        }
        bankPicker.setList(payee.bankList)
    }

    private fun onBankItemSelected(view: View, pos1: Int, pos2: Int){
        payee?.let {
            it.bankList?.run {
                if(isNotEmpty()){
                    // pos1 is the index into bankList; the view and pos2 are not read.
                    val bean = this[pos1]
                    viewModel?.updateBankList(bean)
                    paymentView.text = bean.bankAndCard
                }
            }
        }
    }

    /**
     * With null data the earlier payee, name and amount stay as they were; only the payment view
     * is reset to its hint.
     */
    fun bind(data: PayeeBean?){
        data?.run {
            this@PatrolPayeeItemViewHolder.payee = this
            userNameView.text = this.userName
            amountView.text = DecimalUtils.formatMoney(amount.toString())
            setupBankPicker()
        }
        // Payment type four hides the payment view, so no card text or hint is set.
        if (manager.isPaymentTypeFour()) {
            paymentView.visibility = View.GONE
        } else {
            paymentView.visibility = View.VISIBLE
            if (data == null) {
                paymentView.text = null
                paymentView.hint = context.resources.getString(R.string.please_select_payment_method)
            } else {
                if (data.selectBank == null) {
                    paymentView.text = null
                    paymentView.hint = context.resources.getString(R.string.please_select_payment_method)
                } else {
                    paymentView.text = data.selectBank!!.bankAndCard
                }
            }
        }
    }

    companion object

}
