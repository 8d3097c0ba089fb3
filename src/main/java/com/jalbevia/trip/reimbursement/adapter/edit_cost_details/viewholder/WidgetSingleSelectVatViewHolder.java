/*
 * Reuses the select row unchanged, with the same layout, binding and click dispatch.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

public class WidgetSingleSelectVatViewHolder extends WidgetSelectVatViewHolder {
}
