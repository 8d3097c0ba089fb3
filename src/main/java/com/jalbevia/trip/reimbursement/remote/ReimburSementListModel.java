/*
 * Deletes draft reimbursements and pages through reimbursement lists. Both report to the
 * ActivityInitializer through their callbacks, so use the two-argument constructor. A delete
 * always comes back under code 4, while list answers come back under the caller's loadMode.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.reimbursement.navigation.RequestJsonBuilder;
import callback.ActivityInitializer;
import com.jalbevia.trip.reimbursement.bean.ReimbursementListBean;
import rts.RtsHeadHelper;

public class ReimburSementListModel extends BaseRemote{

    public ReimburSementListModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    public ReimburSementListModel(Context c) {
        super(c);
    }

    /**
     * Deletes a draft reimbursement; the answer comes under code 4.
     */
    public void deleteReimbursement(String id, String reimbNo) {
        // The draft is named by both its id and its reimbNo.
        String o = RequestJsonBuilder.create().putObject("id", id).putObject("reimbNo", reimbNo).build();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(BaseBean.class)
                .setId(4)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.reimbDelete)
                .setContent(o)
                .asBuilder()
                .request(new BaseBeanCallback(this));
    }

    /**
     * One page of the reimbursements with the given status; the answer comes under loadMode.
     */
    public void requestReimbursementList(int statusType, int pageNo, int pageSize, int loadMode) {
        // statusType goes out as reimbStatus and pageNo as pageIndex.
        String o = RequestJsonBuilder.create().putInt("reimbStatus", statusType).putInt("pageIndex", pageNo)
                .putInt("pageSize", pageSize).build();
        // loadMode is the request id. A loadMode of 4 would come back under the same code as a
        // delete.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(ReimbursementListBean.class)
                .setId(loadMode)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.reimbList)
                .setContent(o)
                .asBuilder()
                .request(new ReimbursementListCallback(this));
    }
}
