/*
 * Dialog callback that writes a submitted amount into one entity and then refreshes that entity's
 * row.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;

import java.math.BigDecimal;

import app.reimbursement.ItemViewHolder;

class AmountSelectCallback implements RTSAmountCNYDialog.OnAmountSubmitListener {
  final EditCostCarNumAdapter this$0;
  
  final MainEntity val$entity;
  
  final int val$position;
  
  final ItemViewHolder val$holder;
  
  AmountSelectCallback(EditCostCarNumAdapter this$0, MainEntity entity, int position, ItemViewHolder holder) {
    this.this$0 = this$0;
    val$entity = entity;
    this.val$position = position;
    this.val$holder = holder;
  }
  
  @Override
  public void onAmountSubmit(double playgroundExpense) {
    // Whole amounts are stored without a decimal part, so 12.0 becomes "12" while 12.5 stays
    // "12.5". Rounding mode 4 is half-up, which changes nothing here because the fraction is
    // already zero. Beyond the int range, intValue keeps only the low 32 bits.
    if (playgroundExpense % 1.0D == 0.0D) {
      BigDecimal playgroud = (new BigDecimal(playgroundExpense)).setScale(0, 4);
      val$entity.setItemRealVal(String.valueOf(playgroud.intValue()));
    } else {
      val$entity.setItemRealVal(String.valueOf(playgroundExpense));
    } 
    // The rebind makes bindItem show the new value, which it reads from itemRealVal for selectable
    // entities.
    this.this$0.notifyItemChanged(this.val$position);
  }
}
