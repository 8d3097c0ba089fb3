/*
 * A Gson TypeToken subclass that fixes the type List<PicUpBean> for JSON parsing, and also keeps a
 * PicUpDetailViewHolder reference.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.List;

class PicUpListTypeToken extends TypeToken<List<PicUpBean>> {
    final PicUpDetailViewHolder holder;
    PicUpListTypeToken(PicUpDetailViewHolder holder){
        this.holder = holder;
    }
}
