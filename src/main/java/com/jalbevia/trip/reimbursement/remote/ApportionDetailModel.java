package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.ApportionAutoComputerBean;
import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;
import com.jalbevia.trip.reimbursement.bean.ApportionRegularBean;
import com.jalbevia.trip.reimbursement.bean.ApportionSavaBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import callback.SimpleResponseCallback;
import listener.ResultListener;
import rts.RtsHeadHelper;

/**
 * Has only the context constructor, which leaves the inherited callback null; answers go to the
 * ResultListener given to setCallback, under the request code of each call.
 */
public class ApportionDetailModel extends BaseRemote {
    private ResultListener resultListener;

    /**
     * Posts the body to path. A BaseBean answer that checkError flags goes to onFailure.
     */
    private void send(int code, String path, String body, Class<?> clazz) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .asBuilder()
                .request(new SimpleResponseCallback<Object>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleError(e, msg);
                        if (resultListener != null) {
                            resultListener.onFailure(requestCode, msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object result, int requestCode) {
                        if (resultListener == null) {
                            return;
                        }
                        if (result == null || (result instanceof BaseBean && checkError(result, true))) {
                            resultListener.onFailure(requestCode, result);
                        } else {
                            resultListener.onSuccess(result, requestCode);
                        }
                    }
                });
    }

    public ApportionDetailModel(Context c) {
        super(c);
    }

    /**
     * Works out the share amounts of the given share list (JSON), answered under code 5.
     */
    public void calcShareAmount(String shareList) {
        JSONObject body = new JSONObject();
        try {
            body.put("shareList", shareList == null ? null : new JSONTokener(shareList).nextValue());
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(5, ApiPaths.costShareCalc, body.toString(), ApportionAutoComputerBean.class);
    }

    /**
     * The apportionment with this id, answered under the given code.
     */
    public void loadDetail(String apportionId, int code) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", apportionId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(code, ApiPaths.costShareInfo, body.toString(), ApportionDetailBean.class);
    }

    /**
     * Shares worked out by the server from the company, cost type and department, answered under
     * code 3.
     */
    public void requestAutoShare(String companyId, String costTypeCode, String deptCode, String amount) {
        JSONObject body = new JSONObject();
        try {
            body.put("companyId", companyId);
            body.put("costTypeCode", costTypeCode);
            body.put("deptCode", deptCode);
            body.put("amount", amount);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(3, ApiPaths.costShareAutoCalc, body.toString(), ApportionAutoComputerBean.class);
    }

    /**
     * The share rules of the company, answered under the given code.
     */
    public void loadRegular(String companyId, String userId, String description, int code) {
        JSONObject body = new JSONObject();
        try {
            body.put("companyId", companyId);
            body.put("userId", userId);
            body.put("description", description);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        send(code, ApiPaths.shareConfig, body.toString(), ApportionRegularBean.class);
    }

    /**
     * Saves the apportionment, answered under code 4 with its id.
     */
    public void saveApportion(ApportionDetailBean.DataBean b) {
        send(4, ApiPaths.costShareSave, JsonUtils.toJson3(b), ApportionSavaBean.class);
    }

    public void setCallback(ResultListener l) {
        this.resultListener = l;
    }
}
