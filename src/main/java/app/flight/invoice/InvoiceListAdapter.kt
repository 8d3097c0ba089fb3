/*
 * Binds invoice records into list rows that show the type name, buyer, seller, code, number,
 * formatted total, date, a status icon and two verification labels. The `fromReim` flag picks one
 * of two row behaviours. In selection mode a checkbox is shown, its toggles are written back to
 * the record and reported through the listener, and tapping the card opens the detail screen
 * editable. Otherwise the checkbox is hidden and the detail screen opens read-only. In selection
 * mode `setListener` must be called before any checkbox is toggled.
 */
package app.flight.invoice

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.config2.typeNames
import app.invoice2.InvoiceNavigator
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import app.util2.DecimalUtils
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipData.InvoiceLipInfo

class InvoiceListAdapter(inflater: LayoutInflater, private val fromReim: Boolean) : BaseListAdapter<InvoiceLipInfo>(inflater) {

    /**
     * Receives the row position, the new checked state and the invoice id. It is `lateinit`, so a
     * toggle before `setListener` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var listener: (Int, Boolean, id: String) -> Unit

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.lc_layout_invoice_rv_item
    }

    /**
     * Lookup is by exact string, so a code such as "01" or "5" matches nothing and falls through
     * to clearing the icon.
     */
    private val stateIcons: Map<String, Int> = mapOf(
        "1" to R.mipmap.ic_wait_connect, "2" to R.mipmap.ic_connected, "3" to R.mipmap.ic_filed, "4" to R.mipmap.ic_reimbursmented
    )

    /**
     * A null record binds nothing, and a null holder skips all view updates.
     */
    override fun bindItem(holder: ItemViewHolder?, info: InvoiceLipInfo?, position: Int) {
        info?.let {
            // A `ticketType` that fails to parse falls back to 0, so "abc" yields 0, and that
            // number is the key used with `typeNames`.
            val invoiceType = runCatching {
                info.ticketType.toInt()
            }.getOrDefault(0)

            holder?.run {
                setText2(R.id.tv_invoice_type, typeNames[invoiceType])
                setText2(R.id.tv_company_payer_name, info.buyer)
                setText2(R.id.tv_company_seller_name, info.seller)
                setText2(R.id.tv_invoice_code, info.code)
                setText2(R.id.tv_invoice_num, info.number)
                setText2(R.id.tv_invoice_money, DecimalUtils.formatMoney(info.total))
                setText2(R.id.tv_invoice_date, info.date)
                // Status codes other than "1" to "4" clear the icon.
                stateIcons[info.ticketStatus]?.let { getView<ImageView>(R.id.iv_state).setImageResource(it) }
                    ?: getView<ImageView>(R.id.iv_state).setImageDrawable(null)
                //已验真时隐藏验真状态
                if ("1" == info.isVerify) {
                    // A verified record hides both the check label and its spacer, so no empty gap
                    // is left in the row.
                    getView<View>(R.id.tv_check_state).visibility = View.GONE
                    getView<View>(R.id.v_space).visibility = View.GONE
                } else {
                    getView<View>(R.id.tv_check_state).visibility = View.VISIBLE
                    getView<View>(R.id.v_space).visibility = View.VISIBLE
                }
                //是否验真 是true
                if (info.isTrue == 1) {
                    getView<View>(R.id.tv_check_true).visibility = View.VISIBLE
                } else {
                    // Both branches set visibility so a row view bound earlier to another record
                    // never keeps that record's state.
                    getView<View>(R.id.tv_check_true).visibility = View.GONE
                }
                // The layout must hold a `CheckBox` under this id, or the cast throws.
                val cb = getView(R.id.ctSelect) as CheckBox
                if (fromReim) {
                    getView<View>(R.id.card_item).setOnClickListener {
                        openInvoiceDetail(info, true, convertView)
                    }
                    cb.visibility = View.VISIBLE
                    // The old listener is removed and the stored state restored before the new
                    // listener is attached, so restoring it reports nothing.
                    cb.setOnCheckedChangeListener(null)
                    cb.isChecked = info.isChecked
                    // `position` is captured at bind time. Writing `isChecked` back to the record
                    // keeps the tick when the row is bound again.
                    cb.setOnCheckedChangeListener { _, isChecked ->
                        info.isChecked = isChecked
                        listener(position, isChecked, info.id)
                    }
                } else {
                    cb.visibility = View.GONE
                    getView<View>(R.id.card_item).setOnClickListener {
                        openInvoiceDetail(info, false, convertView)

                    }
                }
            }
        }
    }

    /**
     * The row's context must be an `Activity`, or the cast throws. The invoice id, status and
     * channel are passed along with an empty `Intent` and the edit flag.
     */
    private fun openInvoiceDetail(info: InvoiceLipInfo, isEdit: Boolean, v: View) {
        // 4117: request code for the invoice detail screen
        InvoiceNavigator.startShowBillDetails(
            v.context as Activity, info.id, 4117, Intent(),
            info.ticketStatus, info.invoiceChannel,
            isEdit
        )
    }

    fun setListener(listener: (Int, Boolean, id: String) -> Unit) {
        this.listener = listener
    }
}
