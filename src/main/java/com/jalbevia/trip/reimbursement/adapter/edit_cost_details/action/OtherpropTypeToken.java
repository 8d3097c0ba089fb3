/*
 * Gson TypeToken that captures the OtherpropBean type by being subclassed. It also holds a
 * reference to a ChooseCarLicensePlateAction.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;

class OtherpropTypeToken extends TypeToken<OtherpropBean> {
    final ChooseCarLicensePlateAction action;

    OtherpropTypeToken(ChooseCarLicensePlateAction action) {
        this.action = action;
    }
}
