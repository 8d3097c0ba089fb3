/*
 * Shows invoice-header choices, each carried as a Bundle, and keeps a select-all flag in step with
 * AgreementViewModel's selectAllState. Each emitted value stores the flag and redraws every row.
 */
package com.android.sgcc.flightlib.adapter

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.android.sgcc.flightlib.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import flight.query.vm.AgreementViewModel

/**
 * 发票抬头选择适配器
 */
class PublicFlightSelectInvoiceHeaderAdapter(
    private val context: Context,
    private val list: List<Bundle>
) : BaseQuickAdapter<Bundle, BaseViewHolder>(R.layout.item_pbf_select_invoice_header, list) {

    private var selectAllEnabled = false

    /**
     * Resolved once at construction, before init runs, since it is declared above it. It is null
     * when the context is not an AppCompatActivity, and init then skips observing.
     */
    private val viewModel: AgreementViewModel? =
        (context as? AppCompatActivity)?.let { ViewModelProvider(it).get(AgreementViewModel::class.java) }

    override fun convert(
        helper: BaseViewHolder,
        item: Bundle
    ) {
    }

    init {
        val activity = context as? AppCompatActivity
        if (activity != null && viewModel != null) {
            val onSelectChange: (Boolean) -> Unit = { selected ->
                selectAllEnabled = selected
                notifyDataSetChanged()
            }
            // The observer is bound to the activity's lifecycle. If selectAllState returns null,
            // no observer is attached and the flag stays false.
            viewModel.selectAllState()
                ?.observe(activity,
                    {
                        onSelectChange(it)
                    })
        }
    }
}
