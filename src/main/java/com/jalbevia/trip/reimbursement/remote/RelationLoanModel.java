/*
 * Fetches one loan bill or the list of linkable loan bills, each with its own callback, which
 * reports to the ActivityInitializer. The detail comes back under code 1 and the list under code
 * 2, so one screen can issue both and tell the answers apart. Build with the two-argument
 * constructor.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.LoanDetailBean;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.reimbursement.navigation.RequestJsonBuilder;
import callback.ActivityInitializer;
import rts.RtsHeadHelper;

public class RelationLoanModel extends BaseRemote {
    public RelationLoanModel(Context context) {
        super(context);
    }

    public RelationLoanModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    /**
     * One loan bill, answered under code 1 with a LoanDetailBean.
     */
    public void requestLoanDetail(String orderNo) {
        // orderNo is the only field in the body.
        String body = RequestJsonBuilder.create().putObject("orderNo", orderNo).build();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(LoanDetailBean.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.loanBillDetail)
                .setContent(body)
                .asBuilder()
                .request(new LoanDetailCallback(this));
    }

    /**
     * The user's loan bills that can be tied to a reimbursement, answered under code 2 with a
     * LoanBillBean.
     */
    public void request() {
        // The list call has no parameters; the empty JSON object is the whole body.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(LoanBillBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.loanBillList)
                .setContent("{}")
                .asBuilder()
                .request(new LoanBillCallback(this));
    }
}
