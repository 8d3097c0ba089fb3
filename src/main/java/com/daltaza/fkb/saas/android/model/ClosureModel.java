/*
 * Sends four account-closure requests (detail, list, operated list and unblock) and reports each
 * result through the callback inherited from BaseModel. Every method builds a small JSON body,
 * sends it through a session client carrying the current request headers, and parses the reply
 * into a bean class. A transport error goes to handleException and then to onError3 with its code.
 * A reply that checkResponse flags also goes to onError3, and any other reply reaches onData with
 * the parsed bean. Each request is built with its own id, from 1 to 4.
 */
package com.daltaza.fkb.saas.android.model;

import android.content.Context;

import adapter.ClientFactory;

import app.captcha.HeaderConfig;

import app.config.ServerConfig;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ClosureListBean;
import com.daltaza.fkb.saas.android.bean.ClosureOderBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ClosureModel extends BaseModel {

    public ClosureModel(Context context) {
        super(context);
    }

    public ClosureModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /***
     * 账户封禁-封禁详情
     */
    public void loadClosureDetail(long searchUserId) {
        // The body holds only searchUserId. A JSONException from put is rethrown unchecked, so it
        // reaches the caller and no request is made.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchUserId", searchUserId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Id 2 and ClosureOderBean set this request apart from the two list calls, which share
        // ClosureListBean and use ids 1 and 3.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(ClosureOderBean.class).setId(2).setContent(jsonObject.toString())
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/accountClosure/detail")
                .asBuilder().request(new SimpleResponseCallback<ClosureOderBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        // The exception goes to handleException before the callback sees the error
                        // code; the msg argument is not forwarded.
                        handleException(e);
                        callback.onError3(code);
                    }

                    @Override
                    public void onSuccess(ClosureOderBean closureOderBean, int code) {
                        // A true result from checkResponse treats the reply as a failure, so only
                        // its code is forwarded and the parsed bean is dropped.
                        if (checkResponse(closureOderBean)) {
                            callback.onError3(code);
                        } else {
                            callback.onData(closureOderBean, code);
                        }
                    }

                });
    }


    /***
     * 账户封禁-查询封禁列表
     */
    public void loadClosureList(int pageIndex, int pageSize, String searchContent) {
        // usePage is fixed at 1, and pageIndex and pageSize pass through unchanged. A null
        // searchContent removes that key, because org.json put with a null value drops the
        // mapping, so the body then has three fields instead of four.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("usePage", 1);
            jsonObject.put("searchContent", searchContent);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Id 1 marks this list request, and the reply is parsed as ClosureListBean.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(ClosureListBean.class).setId(1).setContent(jsonObject.toString())
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/accountClosure/list")
                .asBuilder().request(new SimpleResponseCallback<ClosureListBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleException(e);
                        callback.onError3(code);
                    }

                    @Override
                    public void onSuccess(ClosureListBean closureListBean, int code) {
                        if (checkResponse(closureListBean)) {
                            callback.onError3(code);
                        } else {
                            callback.onData(closureListBean, code);
                        }
                    }
                });
    }

    /***
     * 账户封禁-查已操作封禁列表
     */
    public void loadClosureOperateList(int pageIndex, int pageSize, String searchContent) {
        // Builds the same body as loadClosureList. Only the path, operate/list, and the id, 3,
        // differ, and the reply is parsed into the same ClosureListBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("usePage", 1);
            jsonObject.put("searchContent", searchContent);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(ClosureListBean.class).setId(3).setContent(jsonObject.toString())
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/accountClosure/operate/list")
                .asBuilder().request(new SimpleResponseCallback<ClosureListBean>() {
                    // Error handling matches the other three requests: handleException first, then
                    // onError3 with the code.
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleException(e);
                        callback.onError3(code);
                    }

                    @Override
                    public void onSuccess(ClosureListBean closureListBean, int code) {
                        if (checkResponse(closureListBean)) {
                            callback.onError3(code);
                        } else {
                            callback.onData(closureListBean, code);
                        }
                    }

                });
    }


    /***
     * 账户封禁-点击解封
     */
    public void enableClosure(long searchUserId) {
        // Sends the same searchUserId field as loadClosureDetail, but the reply is parsed as a
        // plain BaseBean, so onData receives no closure-specific fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchUserId", searchUserId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Id 4 is used for this request and for no other call in this class.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class).setId(4).setContent(jsonObject.toString())
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/accountClosure/enable")
                .asBuilder().request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleException(e);
                        callback.onError3(code);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean, int code) {
                        // The reply is forwarded to onData only when checkResponse does not flag
                        // it.
                        if (checkResponse(baseBean)) {
                            callback.onError3(code);
                        } else {
                            callback.onData(baseBean, code);
                        }
                    }
                });
    }

}
