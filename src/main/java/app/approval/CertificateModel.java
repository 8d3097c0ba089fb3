/*
 * Lists, saves and deletes identity documents on the server through a session client with the
 * shared request headers, and routes each result to the BaseModel callback. Each method first
 * builds a JSON body; a transport error or a reply flagged by checkResponse ends in onError3, and
 * any other reply reaches onData as the parsed bean or, for a save, as the raw String. The
 * optional StateListener set through setListener is used only on the list request's error path,
 * where it also receives the offline state from isOffline().
 */
package app.approval;

import android.content.Context;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.DeleteCertificatesBean;
import com.daltaza.fkb.saas.android.bean.MyCertificatesBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import adapter.StateListener;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * 证件管理
 */
public class CertificateModel extends BaseModel {
    /**
     * 证件列表查询
     */
    public void loadCertificateList(boolean isMine) {
        // ret becomes true only after the body is built; if put throws, no request is sent and
        // onError3 gets 1, the same id the list request itself uses.
        boolean ret = false;
        JSONObject object = new JSONObject();
        try {
            // isMine picks the ownership code: true sends "R" and false sends "M", the same
            // mapping saveCertificate uses.
            object.put("possessively", isMine ? "R" : "M");
            ret = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callback.onError3(1);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "user/certificate/list")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(MyCertificatesBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<MyCertificatesBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                        // The listener is optional and is notified after onError3, with
                        // isOffline() and the request id.
                        if (listener != null){
                            listener.onStateChanged2(isOffline(), requestId);
                        }
                    }

                    @Override
                    public void onSuccess(MyCertificatesBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });
    }

    /**
     * 保存
     */
    public void saveCertificate(String mobile, int certificateId, String cardNo, String firstName, String lastName, int cardType,
                         String date, int permanent, boolean isMine, String birthDay, int gender, String tel, int userId) {
        // If any put below throws, nothing is sent and onError3 receives -1.
        boolean ret = false;
        JSONObject object = new JSONObject();
        try {
            // Only a positive certificateId is sent as id, so 0 or a negative value leaves the key
            // out of the body.
            if (certificateId > 0) {
                object.put("id", certificateId);
            }
            object.put("userName", mobile);
            object.put("sex", gender);
            // For cardType 2 the name parts are swapped: firstName "A" and lastName "B" go out as
            // firstName "B" and lastName "A"; every other type sends them as given.
            if (cardType == 2) {
                object.put("firstName", lastName);
                object.put("lastName", firstName);
            } else {
                object.put("firstName", firstName);
                object.put("lastName", lastName);
            }
            object.put("cardType", cardType);
            object.put("cardNo", cardNo);
            // A null or empty date is sent as an empty string; otherwise each slash becomes a
            // hyphen, so "12/34" goes out as "12-34".
            if (TextUtils.isEmpty(date)) {
                object.put("expireDate", "");
            } else {
                object.put("expireDate", date.replace("/", "-"));
            }
            object.put("permanent", permanent);
            object.put("possessively", isMine ? "R" : "M");

            // whetherUser is added only when isMine is true, and it carries userId.
            if (isMine) {
                object.put("whetherUser", userId);
            }
            object.put("birthday", birthDay);
            object.put("mobile", tel);
            ret = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callback.onError3(-1);
            return;
        }
        // Unlike the list and delete requests, no setId call is made here, and the reply is kept
        // as a raw String rather than a bean.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(String.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/certificate/save")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(String data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });
    }

    /**
     * 删除证件
     */
    public void deleteCertificate(int id, String ownership) {
        // ownership is passed straight through as the possessively value instead of being derived
        // from a boolean; if the body fails to build, onError3 gets 2, the id the delete request
        // itself uses.
        boolean ret = false;
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("possessively", ownership);
            ret = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callback.onError3(2);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setId(2)
                .setUrl(ServerConfig.apiBaseUrl + "user/certificate/delete")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(DeleteCertificatesBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<DeleteCertificatesBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(DeleteCertificatesBean data, int requestId) {
                        if (checkResponse(data)) {
                            callback.onError3(requestId);
                        } else {
                            callback.onData(data, requestId);
                        }
                    }
                });
    }


    public CertificateModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * Optional receiver of offline-state changes; it stays null until setListener is called, and
     * loadCertificateList checks for null before using it.
     */
    private StateListener listener;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
