/*
 * Binds loan bills into list rows, each with a check box that toggles the bill in selectList,
 * keyed by xmlOrderNo. A tap adds the bill unless maxSelectCount is reached, or removes every
 * entry with that order number. It then refreshes the box and tells changeListener whether
 * confirming is allowed. setChangeListener must run before any box is tapped, and
 * setMaxSelectCount before anything can be added.
 */
package app.reimbursement

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.CheckedTextView
import listener.ChangeListener
import app.reimbursement.navigation.MoneyMath
import app.reimbursement.navigation.ReimbursementNavigator
import app.util.LogUtils2
import app.util2.NumberUtils
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.LoanBillBean
import toast.ToastUtils2

class LoanBillAdapter(inflater: LayoutInflater) : BaseListAdapter<LoanBillBean.DataDTO.ListDTO>(inflater) {
    private var selectList = ArrayList<LoanBillBean.DataDTO.ListDTO>()
    private lateinit var changeListener: ChangeListener
    /**
     * Stays 0 until set, so every add attempt shows the limit toast.
     */
    private var maxSelectCount = 0
    override fun bindItem(
        holder: ItemViewHolder, item: LoanBillBean.DataDTO.ListDTO?,
        position: Int
    ) {
        if (null == item) {
            return
        }
        holder.setText2(R.id.tvOrder, item.xmlOrderNo)
        holder.setText2(R.id.tvOrderName, item.xmlOrderName)
        holder.setText2(R.id.tvLoanAmount, NumberUtils.toFixedString(item.loanAmount.toDouble()))
        holder.setText2(
            R.id.tvSurplusAmount,
            MoneyMath.formatAmount(NumberUtils.toFixedString(item.balance.toDouble()))
        )
        val ctSelect: CheckedTextView = holder.getView(R.id.ctSelect)
        ctSelect.setOnClickListener { view ->
            if (isSelected(item.xmlOrderNo)) {
                // All matching entries are removed, so duplicates brought in by addAllSelected are
                // cleared together.
                val iterator = selectList.listIterator()
                while (iterator.hasNext()) {
                    val temp_item: LoanBillBean.DataDTO.ListDTO = iterator.next()
                    if (temp_item.xmlOrderNo.equals(item.xmlOrderNo)) {
                        iterator.remove()
                    }
                }
            } else {
                // Example: with maxSelectCount 3 and three bills chosen, tapping a fourth shows
                // the toast and leaves its box unchecked.
                if (selectList.size >= maxSelectCount) {
                    ToastUtils2.showToast("最多关联" + maxSelectCount + "个借款单")
                    return@setOnClickListener
                }
                selectList.add(item)
            }
            ctSelect.isChecked = isSelected(item.xmlOrderNo)
            LogUtils2.logDebug("isSelect(item.xmlOrderNo)==" + isSelected(item.xmlOrderNo))
            changeListener.setConfirmEnabled(selectList.size > 0)
        }

        // Sets the box from selectList on each bind so it matches the current selection.
        ctSelect.isChecked = isSelected(item.xmlOrderNo)
        holder.itemView.setOnClickListener { ReimbursementNavigator.startLoanAndApplyDetail(holder.itemView.context,item.xmlOrderNo) }
    }

    /**
     * Returns the live list, so callers' changes alter the adapter's selection.
     */
    fun getSelectList(): ArrayList<LoanBillBean.DataDTO.ListDTO> {
        return selectList
    }

    /**
     * Adds without checking duplicates or maxSelectCount.
     */
    fun addAllSelected(list: List<LoanBillBean.DataDTO.ListDTO>) {
        this.selectList.addAll(list)
    }

    private fun isSelected(id: String): Boolean {
        // An empty order number never counts as selected.
        if (!TextUtils.isEmpty(id)) {
            for (item in selectList) {
                if (id == item.xmlOrderNo) {
                    return true
                }
            }
        }
        return false
    }

    fun setChangeListener(listener: ChangeListener) {
        this.changeListener = listener
    }

    fun setMaxSelectCount(maxSelectCount: Int) {
        this.maxSelectCount = maxSelectCount
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.loan_bill_layout
    }
}
