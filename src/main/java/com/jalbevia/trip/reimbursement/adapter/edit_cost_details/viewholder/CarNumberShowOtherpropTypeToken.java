/*
 * A Gson type token for OtherpropBean, written as a named subclass so that the type argument is
 * kept at runtime. It holds the CarNumberShowViewHolder given to its constructor.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;

class CarNumberShowOtherpropTypeToken extends TypeToken<OtherpropBean> {
    final CarNumberShowViewHolder holder;

    CarNumberShowOtherpropTypeToken(CarNumberShowViewHolder holder) {
        this.holder =holder;
    }
}
