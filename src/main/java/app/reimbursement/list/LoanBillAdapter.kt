/*
 * Shows loan bills as rows with order number, name, loan amount and remaining balance, and lets
 * the user tick up to maxCount of them. Ticks live in selectList, not in the views. Each click
 * adds or removes the row's bill, refreshes the checkbox from selectList and tells the
 * DataLoadListener whether anything is now selected. Tapping the row itself opens the order detail
 * for its xmlOrderNo.
 */
package app.reimbursement.list

import android.text.TextUtils
import android.view.LayoutInflater
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import app.reimbursement.navigation.MoneyMath
import android.widget.CheckedTextView
import app.util.Logger
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.LoanBillBean.DataDTO.ListDTO
import app.common.MoneyFormatter
import listener.DataLoadListener
import toast.ToastUtils2
import reimbursement.search.OrderNavigator

class LoanBillAdapter(inflater: LayoutInflater?) : BaseListAdapter<ListDTO>(
    inflater
) {
    private val selectList = ArrayList<ListDTO>()
    /**
     * Stays 0 until setMaxCount is called. With 0, every tick is refused with a toast, because
     * size >= 0 always holds.
     */
    private var maxCount = 0
    /**
     * Must be set through setChangeListener before the first checkbox click, or the lateinit
     * access throws.
     */
    private lateinit var changeListener: DataLoadListener

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.loan_bill_layout
    }

    override fun bindItem(holder: ItemViewHolder, dto: ListDTO?, position: Int) {
        if (dto == null) {
            return
        }
        holder.setText2(R.id.tvOrder, dto.xmlOrderNo)
        holder.setText2(R.id.tvOrderName, dto.xmlOrderName)
        holder.setText2(R.id.tvLoanAmount, MoneyFormatter.format(dto.loanAmount.toDouble()))
        holder.setText2(R.id.tvSurplusAmount, MoneyMath.formatAmount(MoneyFormatter.format(dto.balance.toDouble())))
        var ctSelect = holder.getView<CheckedTextView>(R.id.ctSelect)
        ctSelect.setOnClickListener { v ->
            if (isSelected(dto.xmlOrderNo)) {
                // Removal matches on xmlOrderNo, so every selected bill that shares this row's
                // order number is dropped.
                val iterator = selectList.listIterator()
                while (iterator.hasNext()) {
                    val selectedItem = iterator.next()
                    if (selectedItem.xmlOrderNo.equals(dto.xmlOrderNo)) {
                        iterator.remove()
                    }
                }
            } else {
                if (selectList.size >= maxCount) {
                    ToastUtils2.show("最多关联" + maxCount + "个借款单")
                    return@setOnClickListener
                }
                selectList.add(dto)
            }
            ctSelect.isChecked = isSelected(dto.xmlOrderNo)
            Logger.debug("isSelect(item.xmlOrderNo)==" + isSelected(dto.xmlOrderNo))
            changeListener.onSelectionChanged(if ((selectList.size > 0)) true else false)
        }
       // Set on every bind, so a rebound row shows selectList's state: bill A ticked earlier stays
       // checked.
       ctSelect.isChecked = isSelected(dto.xmlOrderNo)
        holder.itemView.setOnClickListener { v ->
            OrderNavigator.openOrderDetail(
                holder.itemView.context,
                dto.xmlOrderNo
            )
        }
    }

    /**
     * Returns the adapter's own list, so changes the caller makes alter the selection directly.
     */
    val selectedList: ArrayList<ListDTO>
        get() = selectList

    private fun isSelected(xmlOrderNo: String?): Boolean {
        if (!TextUtils.isEmpty(xmlOrderNo)) {
            for (selected in selectList) {
                if (xmlOrderNo.equals(selected.xmlOrderNo)) {
                    return true
                }
            }
        }
        return false
    }

    fun setChangeListener(listener: DataLoadListener) {
        changeListener = listener
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /**
     * Adds to the selection, not to the displayed rows, with no duplicate or maxCount check.
     */
    override fun addItems(list: List<ListDTO>) {
        selectList.addAll(list)
    }
}
