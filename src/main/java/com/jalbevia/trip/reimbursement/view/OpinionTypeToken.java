/*
 * A Gson TypeToken for ApprovalOpinionBean that also holds a reference to the approval reason
 * dialog. Subclassing keeps the bean type available at runtime for parsing.
 */
package com.jalbevia.trip.reimbursement.view;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean;

class OpinionTypeToken extends TypeToken<ApprovalOpinionBean> {

    final ApprovalReasonDialog dialog;

    OpinionTypeToken(ApprovalReasonDialog dialog) {
        super();
        this.dialog = dialog;
    }

}
