/*
 * A Gson type token for OtherpropBean. CarNumberViewHolder.bindData builds one with itself and
 * passes its getType() to JsonUtils.fromJsonType to parse the template's otherprop JSON.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;

class CarNumberOtherpropTypeToken extends TypeToken<OtherpropBean> {
    final CarNumberViewHolder holder;

    CarNumberOtherpropTypeToken(CarNumberViewHolder holder) {
        this.holder =holder;
    }
}
