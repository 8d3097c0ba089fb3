/*
 * Sends the vehicle application's DiDi info requests through session clients from ClientFactory,
 * each with the shared request headers and a URL under ServerConfig.apiBaseUrl, and reports
 * results to the DataCallback held by BaseModel. A reply goes to onData when checkResponse is
 * false and to onError3 when it is true. The detail request is received as a raw string and
 * rebuilt by parseDiDiTemplate into the same DiDiTemplateBean shape that the apply-template
 * request returns, so callers can handle both alike.
 */
package com.daltaza.fkb.saas.android.model;

import android.content.Context;

import app.captcha.HeaderConfig;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean;
import com.daltaza.fkb.saas.android.bean.DtCommitResultBean;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import app.config.ServerConfig;

import app.util.LogUtils2;

import adapter.ClientFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonUtils;

import java.util.List;

public class VehicleApplicationModel extends BaseModel {

    public VehicleApplicationModel(Context mContext) {
        super(mContext);
    }

    public VehicleApplicationModel(Context mContext, DataCallback callback) {
        super(mContext, callback);
    }

    /**
     * 保存或更新滴滴信息
     */
    public void commitDidiInfo(String params, final int cmd, int transType) {
        // transType 1 selects the modify endpoint; every other value, including 0 or negatives,
        // selects save.
        String url;
        if (transType == 1) {//更新
            url = "dt/bizdidiinfo/modify";
        } else {
            url = "dt/bizdidiinfo/save";//保存
        }
        // params is sent as the body unchanged, and cmd is set as the request id so it comes back
        // in the callback and tells the caller which commit answered.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(DtCommitResultBean.class)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setContent(params)
                .setId(cmd)
                .asBuilder()
                .request(new SimpleResponseCallback<DtCommitResultBean>() {
                    @Override
                    public void onSuccess(DtCommitResultBean result, int cmd) {
                        // When checkResponse returns true the reply counts as failed and only the
                        // id is reported, not the result.
                        if (checkResponse(result)) {
                            callback.onError3(cmd);
                        } else {
                            callback.onData(result, cmd);
                        }
                    }

                    @Override
                    public void onError(Exception e, int cmd, String msg) {
                        // Request failures here go only to handleException; no callback method is
                        // called with the cmd.
                        handleException(e);
                    }
                });
    }

    /**
     * 加载滴滴详情
     */
    public void loadDidiDetail(String orderNo) {
        // The body is a single-field JSON object, for example {"orderNo":"A1"}.
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
        } catch (JSONException ex) {
            LogUtils2.logStackTrace(ex);
            // Id 5 is used both for this early failure and as the request id below, so the caller
            // sees the same id either way.
            callback.onError3(5);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(String.class)
                .setId(5)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizdidiinfo/detail")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int cmd, String msg) {
                        handleException(e);
                        callback.onError3(cmd);
                    }

                    @Override
                    public void onSuccess(String response, int cmd) {
                        if (checkResponse(response)) {
                            callback.onError3(cmd);
                            return;
                        }
                        // The parsed bean is delivered even if parsing failed partway, since
                        // parseDiDiTemplate never returns null.
                        callback.onData(parseDiDiTemplate(response), cmd);
                    }
                });
    }

    /**
     * 加载申请页滴滴模板
     */
    public void loadApplyTemplate() {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(DiDiTemplateBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/dttemplatedidi/getApplyTemplate")
                .setContent("{}")
                .asBuilder()
                .request(new SimpleResponseCallback<DiDiTemplateBean>() {
                    @Override
                    public void onError(Exception e, int cmd, String msg) {
                        handleException(e);
                        // No id is set on this request, so both outcomes report the fixed id 4
                        // instead of cmd.
                        callback.onError3(4);
                    }

                    @Override
                    public void onSuccess(DiDiTemplateBean result, int cmd) {
                        if (checkResponse(result)) {
                            callback.onError3(4);
                        } else {
                            callback.onData(result, 4);
                        }
                    }
                });
    }

    /**
     * 解析滴滴数据
     */
    private DiDiTemplateBean parseDiDiTemplate(String responseStr) {
        // Expects {data:{orderNo, dtContentDetail:{templateId, dtContent}}}, where dtContent is a
        // string holding a JSON list of components.
        DiDiTemplateBean.DataBean data = new DiDiTemplateBean.DataBean();
        try {
            JSONObject responseObj = new JSONObject(responseStr);
            JSONObject dataObj = responseObj.getJSONObject("data");
            String orderNo = dataObj.getString("orderNo");
            JSONObject dtObj = dataObj.getJSONObject("dtContentDetail");
            long templateId = dtObj.getLong("templateId");
            String list = dtObj.getString("dtContent");
            // Every read above happens before any setter, so a missing key leaves data with
            // neither orderNo nor body.
            data.setOrderNo(orderNo);
            DiDiTemplateBean.DataBean.BodyBean bean = new DiDiTemplateBean.DataBean.BodyBean();
            bean.setTemplateId(templateId);
            List<ApplyDetailBean.DataBean.DtComponentListBean> mList = JsonUtils.fromJsonList(list, ApplyDetailBean.DataBean.DtComponentListBean.class);
            bean.setDtComponentList(mList);
            data.setBody(bean);
        } catch (JSONException e) {
            // A parse failure is only logged; the method still returns a bean wrapping whatever
            // data holds.
            LogUtils2.logStackTrace(e);
        }
        DiDiTemplateBean mBean = new DiDiTemplateBean();
        mBean.setData(data);
        return mBean;
    }

}
