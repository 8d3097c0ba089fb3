/*
 * Binds invoice records to list cards: buyer, seller, code, number, formatted amount, date, a
 * status icon and verification badges. The fromReim flag picks one of two modes. In selection mode
 * a checkbox reports picks through the listener set by setListener, and a card tap opens the
 * detail screen in reimbursement mode. In browse mode there is no checkbox. Both modes open detail
 * through startInvoiceDetail.
 */
package invoice.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import util.MoneyFormatter
import ui.daterange.InvoiceDetailLauncher
import invoicetype.InvoiceTypeNames

class InvoiceAdapter(
    inflater: LayoutInflater,
    private val fromReim: Boolean
) : BaseItemAdapter<InvoiceLipData.InvoiceLipInfo>(inflater) {

    /**
     * Must be set through setListener before any checkbox change in selection mode, because
     * reading an unset lateinit throws.
     */
    private lateinit var listener: (Int, Boolean, String) -> Unit

    /**
     * Keys are ticketStatus strings. A status outside "1" to "4" gets no icon, so iv_state is
     * cleared.
     */
    private val statusIconMap = mapOf(
        "1" to R.mipmap.ic_wait_connect,
        "2" to R.mipmap.ic_connected,
        "3" to R.mipmap.ic_filed,
        "4" to R.mipmap.ic_reimbursmented
    )

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lc_layout_invoice_rv_item
    }

    override fun bindItem(holder: ItemViewHolder?, data: InvoiceLipData.InvoiceLipInfo?, position: Int) {

        data ?: return

        // Any parse failure, such as a blank or non-numeric ticketType, falls back to 0. For
        // example, "2" looks up key 2 in InvoiceTypeNames, while "x" looks up key 0.
        val invoiceType = try {
            data.ticketType.toInt()
        } catch (e: Throwable) {
            0
        }


        holder?.apply {
            setText(R.id.tv_invoice_type, InvoiceTypeNames.map()[invoiceType])
            setText(R.id.tv_company_payer_name, data.buyer)
            setText(R.id.tv_company_seller_name, data.seller)
            setText(R.id.tv_invoice_code, data.code)
            setText(R.id.tv_invoice_num, data.number)
            setText(R.id.tv_invoice_money, MoneyFormatter.format(data.total))
            setText(R.id.tv_invoice_date, data.date)

            val stateIcon = statusIconMap.get(data.ticketStatus)

            stateIcon?.let {
                setImageResource(R.id.iv_state, it)
            } ?: (getView(R.id.iv_state) as ImageView).setImageDrawable(null)
            // isVerify is compared with the string "1", while isTrue is compared with the number
            // 1. The check-state label and the spacer are always shown or hidden together.
            if (data.isVerify=="1") {
                getView(R.id.tv_check_state).visibility = View.GONE
                getView(R.id.v_space).visibility = View.GONE
            } else {
                getView(R.id.tv_check_state).visibility = View.VISIBLE
                getView(R.id.v_space).visibility = View.VISIBLE
            }

            if (data.isTrue==1) {
                getView(R.id.tv_check_true).visibility = View.VISIBLE
            } else {
                getView(R.id.tv_check_true).visibility = View.GONE
            }
            val checkbox = getView(R.id.ctSelect) as CheckBox


            if (fromReim) {
                getView(R.id.card_item).setOnClickListener {
                    startInvoiceDetail(data, true, convertView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                checkbox.visibility = View.VISIBLE
                // The old listener is removed and isChecked is set before the new listener is
                // attached, so restoring the state reports nothing and touches no other item.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = data.isChecked
                checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    data.isChecked =  isChecked
                    // data.isChecked is updated before the callback, so the choice survives a
                    // later rebind; the callback gets the position, the new state and the invoice
                    // id.
                    listener(position, isChecked, data.id)
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)

                }



            } else {
                checkbox.visibility = View.GONE
                getView(R.id.card_item).setOnClickListener {openInvoiceWithoutReim(data, this, it)}
            }
        }
    }

    private fun openInvoiceWithoutReim(data: InvoiceLipData.InvoiceLipInfo, holder: ItemViewHolder, it: View) {
        startInvoiceDetail(data,  false, holder.convertView)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun startInvoiceDetail(
        data: InvoiceLipData.InvoiceLipInfo,
        isReim: Boolean,
        view: View,
    ) {
        // The item view must have been inflated with an Activity context, because view.context is
        // cast to Activity.
        InvoiceDetailLauncher.start(
            view.context as Activity,
            data.id,

            4117,
            Intent(),
            data.ticketStatus,
            data.invoiceChannel,
            isReim
        )
    }

    fun setListener(listener: (Int, Boolean, String) -> Unit) {
        this.listener = listener
    }

}
