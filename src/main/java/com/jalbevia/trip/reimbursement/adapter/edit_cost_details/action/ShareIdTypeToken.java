/*
 * Gson TypeToken that captures the ShareIdBean type by being subclassed. It also holds a reference
 * to an ApportionrViewAction.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.reimbursement.bean.ShareIdBean;

class ShareIdTypeToken extends TypeToken<ShareIdBean> {
    final ApportionrViewAction action;

    ShareIdTypeToken(ApportionrViewAction action) {
        this.action = action;
    }
}
