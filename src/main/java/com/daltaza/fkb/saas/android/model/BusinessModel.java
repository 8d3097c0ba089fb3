/*
 * Sends the business-document requests to the server: save or submit, detail, template, template
 * list and recall. Each builds a JSON body and posts it through a new session client with the
 * shared request headers, and the response is parsed into a bean. Each then reports to the
 * inherited callback with onData carrying the bean, or with onError3. Both carry the request id,
 * so one listener can tell the calls apart. loadBillList, loadTemplate, loadDetail and recall use
 * the fixed ids 3, 4, 5 and 6; saveOrSubmit uses the caller's.
 */
package com.daltaza.fkb.saas.android.model;

import android.content.Context;
import android.text.TextUtils;

import adapter.ClientFactory;

import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.BusinessNewDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessTemplateBean;
import com.daltaza.fkb.saas.android.bean.BusinessTemplateListBean;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import app.callback.ResultListener;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessModel extends BaseModel {

    public BusinessModel(Context context) {
        super(context);
    }

    /**
     * For the screens that take results as a ResultListener: data arrives as onSuccess2, every
     * failure as onFailure2, under the same ids.
     */
    public BusinessModel(Context context, ResultListener listener) {
        // The anonymous DataCallback only renames the two calls, so the listener receives exactly
        // the id each request was given.
        super(context, new DataCallback() {
            @Override
            public void onData(Object data, int id) {
                listener.onSuccess2(data, id);
            }

            @Override
            public void onError3(int id) {
                listener.onFailure2(id);
            }
        });
    }


    /**
     * 提交业务单
     *
     * @param json          提交json
     * @param requestSource 请求来源
     */
    public void saveOrSubmit(String json, int requestSource) {
        // requestSource becomes the request id and comes back unchanged in every callback, so the
        // caller chooses the id it will receive.
        ClientFactory.getInstance().createSessionClient()
                .setId(requestSource)
                .setUrl(ServerConfig.apiBaseUrl + "individ/individinfo/saveOrSubmit")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(SubmitBean.class)
                .setContent(json)
                .asBuilder()
                .request(new SimpleResponseCallback<SubmitBean>() {
                    @Override
                    public void onSuccess(SubmitBean result, int requestSource) {
                        // When checkResponse returns true, the bean reaches onData only if it
                        // carries data with a non-empty xmlOrderNo, and otherwise onError3 fires.
                        // For example, data whose xmlOrderNo is "" gives onError3.
                        if (checkResponse(result)) {
                            if (result.getData() == null || TextUtils.isEmpty(result.getData().getXmlOrderNo())) {
                                callback.onError3(requestSource);
                            } else {
                                callback.onData(result, requestSource);
                            }
                        } else {
                            // When checkResponse returns false, the bean goes to onData as it is,
                            // without looking at its data.
                            callback.onData(result, requestSource);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestSource, String tag) {
                        // A failure reported by the client goes to handleException first, then to
                        // onError3 with the same id, so this request always ends in exactly one
                        // callback.
                        handleException(e);
                        callback.onError3(requestSource);
                    }
                });
    }

    /**
     * 获取业务单详情
     *
     * @param xmlOrderNo   业务单号
     * @param lineItemNum  业务单行项目
     */
    public void loadDetail(String xmlOrderNo, String lineItemNum) {
        // lineItemNum is put only when it is non-empty, so a null or empty value leaves the key
        // out instead of sending an empty string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xmlOrderNo", xmlOrderNo);
            if(!TextUtils.isEmpty(lineItemNum)){
                jsonObject.put("lineItemNum", lineItemNum);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; the request is still sent with whatever keys were
            // already put.
            LogUtils2.logStackTrace(e);
        }
        String url = ServerConfig.apiBaseUrl + "individ/individinfo/detail";
        ClientFactory.getInstance().createSessionClient()
                .setId(5)
                .setUrl(url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(BusinessNewDetailBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<BusinessNewDetailBean>() {
                    @Override
                    public void onSuccess(BusinessNewDetailBean result, int requestSource) {
                        // Here, as in loadTemplate, loadBillList and recall, a false checkResponse
                        // delivers the bean through onData, and a true one reports onError3 with
                        // no bean.
                        if (!checkResponse(result)) {
                            callback.onData(result, requestSource);
                        } else {
                            callback.onError3(requestSource);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestSource, String tag) {
                        handleException(e);
                        callback.onError3(requestSource);
                    }
                });

    }

    /**
     * 获取模板信息
     *  @param id  模板bill id
     */
    public void loadTemplate(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any exception here is dropped without logging, and the request is sent regardless.
            jsonObject.put("id", id);
        } catch (JSONException ignored) {
        }

        ClientFactory.getInstance().createSessionClient()
                .setId(4)
                .setContent(jsonObject.toString())
                .setUrl(ServerConfig.apiBaseUrl + "individ/individtemplate/getAPPTemplateNew")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BusinessTemplateBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<BusinessTemplateBean>() {
                    @Override
                    public void onSuccess(BusinessTemplateBean result, int requestSource) {
                        if (!checkResponse(result)) {
                            callback.onData(result, requestSource);
                        } else {
                            callback.onError3(requestSource);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestSource, String tag) {
                        handleException(e);
                        callback.onError3(requestSource);
                    }
                });
    }

    /**
     * 获取模板列表
     */
    public void loadBillList() {
        // The body is always the empty object "{}".
        String url = ServerConfig.apiBaseUrl + "user/organ/getBusinBillListByOrgId";
        ClientFactory.getInstance().createSessionClient()
                .setId(3)
                .setUrl(url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(BusinessTemplateListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<BusinessTemplateListBean>() {
                    @Override
                    public void onSuccess(BusinessTemplateListBean result, int requestSource) {
                        if (!checkResponse(result)) {
                            callback.onData(result, requestSource);
                        } else {
                            callback.onError3(requestSource);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestSource, String tag) {
                        handleException(e);
                        callback.onError3(requestSource);
                    }
                });

    }

    /**
     * 提交撤回信息
     *
     * @param bussId   业务单号
     * @param bussType 业务类型
     */
    public void recall(String bussId, int bussType) {
        // jsonResultStatus turns true only after both puts succeed, so a JSON failure skips the
        // network call entirely. bussType goes in as a number, not text.
        boolean jsonResultStatus = false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bussId", bussId);
            jsonObject.put("bussType", bussType);
            jsonResultStatus = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (jsonResultStatus) {
            String url = ServerConfig.apiBaseUrl + "flow/pub/recall";
            ClientFactory.getInstance().createSessionClient()
                    .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                    .setId(6)
                    .setClazz(CallBackBean.class)
                    .setUrl(url)
                    .setContent(jsonObject.toString())
                    .asBuilder()
                    .request(new SimpleResponseCallback<CallBackBean>() {
                        @Override
                        public void onSuccess(CallBackBean result, int requestSource) {
                            if (!checkResponse(result)) {
                                callback.onData(result, requestSource);
                            } else {
                                callback.onError3(requestSource);
                            }
                        }

                        @Override
                        public void onError(Exception e, int requestSource, String tag) {
                            handleException(e);
                            callback.onError3(requestSource);
                        }
                    });
        } else {
            // The failure is reported right away with id 6, the same id a sent recall would carry,
            // so callers handle both failure paths alike.
            callback.onError3(6);
        }
    }

    /**
     * Takes the DataCallback directly instead of adapting a ResultListener.
     */
    public BusinessModel(Context context, DataCallback callback) {
        super(context, callback);
    }
}
