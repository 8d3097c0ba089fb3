/*
 * Queries purchase orders and their lines by posting JSONObject bodies through the session client.
 * The two requests use fixed ids, 1 for the list and 2 for the detail. Each has its own callback
 * that reports to the ActivityInitializer, so the model needs the two-argument constructor for
 * either call.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.jalbevia.trip.reimbursement.bean.PurchaseDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.ActivityInitializer;
import rts.RtsHeadHelper;

/**
 * 采购单请求
 */
public class PurchaseModel extends BaseRemote {
    public PurchaseModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    public PurchaseModel(Context c) {
        super(c);
    }

    /**
     * One page of purchase orders matching the keyword, answered under code 1 with an
     * OrderDetailsData.
     */
    public void queryOrderList(String orgId, String userId, String keyword, int pageIndex, int pageSize) {
        JSONObject body = new JSONObject();
        // The keys are literals and the values are strings or ints, so the catch only logs. With
        // org.json a null value removes its key, so a null keyword is left out of the body.
        try {
            body.put("orgId", orgId);
            body.put("userId", userId);
            body.put("keyword", keyword);
            // Paging values are sent unchecked; a pageIndex of 0 or 1 means whatever the server
            // takes it to mean.
            body.put("pageIndex", pageIndex);
            body.put("pageSize", pageSize);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // A fresh session client is created per call and reads the current headers when the
        // request is sent.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(OrderDetailsData.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.purchaseDataFind)
                .setContent(body.toString())
                .asBuilder()
                .request(new PurchaseCallback(this));
    }

    /**
     * The lines of one purchase order, answered under code 2 with a PurchaseDetailBean.
     */
    public void queryOrderDetail(String id, String extendInfo, String costCenter) {
        // A null extendInfo or costCenter drops that key instead of sending null.
        JSONObject body = new JSONObject();
        try {
            body.put("id", id);
            body.put("extendInfo", extendInfo);
            body.put("costCenter", costCenter);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(PurchaseDetailBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.purchaseOrderDetailGet)
                .setContent(body.toString())
                .asBuilder()
                .request(new PurchaseDetailCallback(this));
    }
}
