/*
 * Loads the reimbursement template and one reimbursement's detail, saves or submits a
 * reimbursement, and recalls it from the approval flow. Each call posts JSON under
 * ServerConfig.BASE_URL with the shared headers. Request ids are 1 template, 2 detail, 3 save, 4
 * submit and 5 recall, and they come back with the DataCallback from BaseModel. Replies reach
 * onData only after checkResponse finds no error. Transport failures go through handleException
 * before onError3. Only the detail reply is turned into a bean here, through ReimbursementParser;
 * the other replies are parsed by the client into the class given to setClazz.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.navigation.ReimbursementParser;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ReimbursementResultBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReimbursementModel extends BaseModel {

    public ReimbursementModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadReimTemplate() {
        // The template request takes no parameters, so the body is the literal empty object.
        ClientFactory.getInstance()
                .createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(ApplyDetailBean.class).setId(1).setContent("{}")
                .setUrl(ServerConfig.BASE_URL + "dt/dttemplatedidi/getReimTemplate")
                .asBuilder().request(new SimpleResponseCallback<ApplyDetailBean>() {
            @Override
            public void onError(Exception e, int errorCode, String errorMessage) {
                handleException(e);
                callback.onError3(errorCode);
            }

            @Override
            public void onSuccess(ApplyDetailBean object, int code) {
                if (!checkResponse(object)) {
                    callback.onData(object, code);
                } else {
                    callback.onError3(code);
                }
            }
        });
    }

    public void loadReimbursementDetail(String billNum) {
        JSONObject jsonObject = new JSONObject();
        // ret lets a body build failure report id 2 and stop before any request.
        boolean ret = true;
        try {
            jsonObject.put("orderNo", billNum);
        } catch (JSONException e) {
            ret = false;
            LogUtils2.logStackTrace(e);
        }

        if (!ret) {
            callback.onError3(2);
            return;
        }

        ClientFactory.getInstance()
                .createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(2).setClazz(String.class).setUrl(ServerConfig.BASE_URL + "dt/didi/reim/detailNew")
                .setContent(jsonObject.toString()).asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onError(Exception e, int errorCode, String errorMessage) {
                handleException(e);
                callback.onError3(errorCode);
            }

            @Override
            public void onSuccess(String object, int code) {
                if (checkResponse(object)) {
                    callback.onError3(code);
                    return;
                }

                // The reply arrives as a raw String and is parsed here. A null from the parser
                // counts as failure, so onData only ever gets a non-null ReimbursementResultBean.
                ReimbursementResultBean bean = ReimbursementParser.parseReimbursement(object);
                if (bean == null) {
                    callback.onError3(code);
                    return;
                }

                callback.onData(bean, code);
            }
        });
    }

    /**
     * object is an already serialized JSON body and is sent as given. submitType 2 selects
     * submitNew under id 4. Any other value, for example 1, keeps saveNew under id 3.
     */
    public void submitReimbursement(String object, int submitType) {
        int code = 3;
        String url = "dt/didi/reim/saveNew";
        // 判断是否是提交
        if (submitType == 2) {
            code = 4;
            url = "dt/didi/reim/submitNew";
        }

        ClientFactory.getInstance()
                .createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(SubmitBean.class).setId(code).setContent(object)
                .setUrl(ServerConfig.BASE_URL + url)
                .asBuilder().request(new SimpleResponseCallback<SubmitBean>() {
            @Override
            public void onError(Exception e, int errorCode, String errorMessage) {
                handleException(e);
                callback.onError3(errorCode);
            }

            @Override
            public void onSuccess(SubmitBean object, int code) {
                if (!checkResponse(object)) {
                    callback.onData(object, code);
                } else {
                    callback.onError3(code);
                }
            }
        });
    }

    /**
     * Sends the order number as bussId with a fixed bussType of 7, under id 5. If the body cannot
     * be built, id 5 is reported and nothing is sent.
     */
    public void recallFlow(String oderNo) {
        int code = 5;
        JSONObject object = new JSONObject();
        boolean ret = true;
        try {
            object.put("bussId", oderNo);
            object.put("bussType", 7);
        } catch (JSONException e) {
            ret = false;
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callback.onError3(code);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(code).setClazz(BaseBean.class).setUrl(ServerConfig.BASE_URL + "flow/pub/recall")
                .setContent(object.toString()).asBuilder().request(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e, int errorCode, String errorMessage) {
                handleException(e);
                callback.onError3(errorCode);
            }

            @Override
            public void onSuccess(BaseBean object, int code) {
                // A reply with an error state goes to onError3 even though it parsed as BaseBean.
                if (checkResponse(object)) {
                    callback.onError3(code);
                } else {
                    callback.onData(object, code);
                }
            }
        });
    }

}
