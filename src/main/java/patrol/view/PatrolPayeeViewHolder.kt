/*
 * Shows one payee row with the payee's name, a bold amount formatted through MoneyFormatter, and
 * the chosen bank card. Tapping the card text opens a bottom single-choice popup of the payee's
 * cards. bindPayee stores the PayeeBean and fills the popup through showBankList. A tap then shows
 * a toast, opens the popup, or posts a bus message when the payee's network result was not
 * successful. Picking a card writes that bank entry into the activity-scoped ReimBankViewModel and
 * puts its bankAndCard text on the payment view, and showBankList later matches that text to mark
 * the selected entry.
 */
package patrol.view

import android.content.Context
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import choice.OnItemClickCallback
import com.jalbevia.trip.R
import com.evtevia.ui.window.BottomSingleChoiceView
import com.daltaza.fkb.saas.android.bean.PayeeBean
import navigation.ActivityJump
import app.config2.UserManager
import app.common.MoneyFormatter
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2
import app.util.Logger
import viewmodel.ReimBankViewModel

class PatrolPayeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
    }

    private val context = itemView.context
    private val userNameView = itemView.findViewById<TextView>(R.id.item_patrol_pi_user_name_view)
    private val paymentView = itemView.findViewById<TextView>(R.id.item_patrol_pi_payment_view) //收款方式
    private val amountView = itemView.findViewById<TextView>(R.id.item_patrol_pi_amount_of_money_view)
    private var payee: PayeeBean? = null
    /**
     * Created on first use and then reused for every opening, so the title, listeners and list set
     * by showBankList stay on it between taps.
     */
    private val bottomView: BottomSingleChoiceView by lazy {
        BottomSingleChoiceView(itemView.context)
    }
    private val manager: UserManager

    /**
     * Stays null when the context is not an AppCompatActivity; selections then only change the
     * shown text.
     */
    private var viewModel: ReimBankViewModel? = null

    init {
        userNameView.paint.isFakeBoldText = true
        amountView.paint.isFakeBoldText = true
        paymentView.setOnClickListener { v ->  onPaymentClicked() }
        manager = UserManager.getInstance(context)
        if (context is AppCompatActivity) {
            // Scoped to the activity, so every holder in that activity gets the same
            // ReimBankViewModel instance.
            viewModel = ViewModelProvider(context).get(ReimBankViewModel::class.java)
        }
    }

    private fun onPaymentClicked() {
        // A null payee also compares unequal to true and goes to the bus-message branch.
        if (payee?.isNetSuccess() == true) {
            val list = payee?.bankList
            if (list == null || list.isEmpty()) {
                // With no cards, payment types "2" and "5" each show a toast naming the payee and
                // return without a popup. Any other value falls through to showPopup with the list
                // last set by showBankList.
                if ("2" == manager.paymentType2) {
                    ToastUtils2.show("请维护${payee?.userName}供应商信息")
                    return
                }
                if ("5" == manager.paymentType2) {
                    ToastUtils2.show("请维护${payee?.userName}中台银行卡信息")
                    return
                }
            } else {
                showBankList()
            }
            bottomView.showPopup(itemView.context)
        } else {
            Logger.logDebug("PatrolPayeeItemViewHolder", "无收款信息")
            // The message is taken from the pool and carries only its what id, with no payload.
            val message = Message.obtain()
            // message id telling listeners that there is no payee info
            message.what = 1048582
            EventBus.getDefault().post(message)
        }
    }

    private fun showBankList() {
        if (this.payee == null) return
        val payee = this.payee
        // The add-bank button appears only when the payee's userId equals the current user's id as
        // a string and the user has the special payment type.
        val isReimbursement =
            UserManager.getInstance(context).userId2.toString() == payee?.userId
        bottomView.itemType = 30002
        bottomView.title = "选择银行卡"
        bottomView.onItemClickListener = OnItemClickCallback { view, position, _ -> onBankSelected(view, position) }
        bottomView.onAddBankListener = { showAddReimburseBank(context) }
        bottomView.showAddBankButton = isReimbursement && UserManager.getInstance(context).isSpecialPaymentType
        // Clears every flag, then marks entries whose bankAndCard equals the text now on the
        // payment view. The popup therefore opens with the current choice checked, or with nothing
        // checked if nothing matches.
        payee?.bankList?.forEach {
            it.setSelected(false)
            if (it.bankAndCard == paymentView.text) {
                it.setSelected(true)
            }
        }
        val list = payee?.bankList ?: listOf()
        bottomView.setList(list)
    }

    private fun showAddReimburseBank(context: Context?) {
        ActivityJump.openAddBankCard(context, 2)
    }

    /**
     * The position indexes payee.bankList, the same list handed to setList, so popup rows and list
     * entries line up.
     */
    private fun onBankSelected(view: View?, position: Int) {
        if (this.payee == null) return
        val list = payee?.bankList
        if (list != null && list.size > 0) {
            val bankList = list[position]
            payee?.selectBank = bankList
            viewModel?.setReimBankList(bankList)
            paymentView.text = bankList.bankAndCard
        }
    }


    fun bindPayee(payee: PayeeBean?) {
        this.payee = payee
        if (payee != null) {
            userNameView.text = payee.userName
            val amount = payee.amount.toString()
            amountView.text = MoneyFormatter.format(amount)
            showBankList()
        }
        // bindPayee calls showBankList before it updates the payment text, so the selected flags
        // match the previous text until the next tap runs showBankList again.
        if (manager.isPaymentTypeFour) {
            paymentView.visibility = View.GONE
        } else {
            paymentView.visibility = View.VISIBLE
            if (payee == null) {
                paymentView.text = null
                paymentView.hint = context.resources.getString(R.string.please_select_payment_method)
            } else {
                if (payee.selectBank == null) {
                    paymentView.text = null
                    paymentView.hint = context.resources.getString(R.string.please_select_payment_method)
                } else {
                    paymentView.text = payee.selectBank?.bankAndCard
                }
            }
        }

    }
}
