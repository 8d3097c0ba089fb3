/*
 * Binds rows of an insurance picker from one fixed layout. Each row shows the item's code over its
 * name, and the background and tick icon are switched by isChecked.
 */
package com.evtevia.trip.business.reimbursement.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import app.ext.gone
import app.ext.visible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean

/**
 * The layout is fixed and the list starts empty, so data must be supplied later through the base
 * adapter.
 */
class SelectInsuranceAdapter(): BaseQuickAdapter<ApplyCommonBean.DataBean.ListBean, BaseViewHolder>(
    R.layout.pop_select_insurance_item, emptyList(),
) {

    override fun convert(helper: BaseViewHolder, item: ApplyCommonBean.DataBean.ListBean?) {
        val context: Context = helper.itemView.context

        val rlInsuranceItem = helper.getView<ConstraintLayout>(R.id.rl_insurance_item)
        val tvInsuranceDesc = helper.getView<TextView>(R.id.menu_item_tv)
        val tvInsuranceCode = helper.getView<TextView>(R.id.menu_item_tv_sub)
        val ivInsuranceCheck = helper.getView<ImageView>(R.id.iv_insurance_check)


        // A null item binds nothing, so a recycled row keeps its previous text and style.
        if(item!=null){
            // The view held in tvInsuranceDesc shows the code, and tvInsuranceCode shows the name.
            tvInsuranceDesc.text = item.code
            tvInsuranceCode.text = item.name

            // Both branches set the background and the tick, so reused rows always match the
            // current item's checked state.
            if (item.isChecked) {
                //选中
                rlInsuranceItem.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.insurance_select,
                    context.theme
                )
                ivInsuranceCheck.visible()

            } else {
                rlInsuranceItem.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ui_bg_all_corners_10_white,
                    context.theme
                )
                ivInsuranceCheck.gone()

            }


        }
    }
}
