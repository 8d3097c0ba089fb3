/*
 * Fetches the detail of one business document identified by its xmlOrderNo and delivers the parsed
 * BusinessDetailBean to the inherited DataCallback. The body carries only that id and is posted
 * with the shared request headers. checkResponse then decides whether the reply goes out as data
 * or as an error.
 */
package app.approval;

import android.content.Context;

import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;
import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import org.json.JSONObject;

/**
 * Overview : 业务单据详情
 */
public class BusinessDetailModel extends BaseModel {

    public BusinessDetailModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * 业务申请单详情
     *
     * @param xmlOrderNo 订单id
     */
    public void loadBusinessDetail(String xmlOrderNo) {
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            // With Android's org.json, a null xmlOrderNo removes the key instead of throwing, so
            // the request still goes out, just without an id.
            object.put("xmlOrderNo", xmlOrderNo);
        } catch (Exception e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        // No request id is set for this call, and a failed body build is reported with the fixed
        // code -1.
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BusinessDetailBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "individ/reim/detail")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BusinessDetailBean>() {
                    @Override
                    public void onSuccess(BusinessDetailBean response, int handleCode) {
                        // A true result from checkResponse means the reply is rejected, and only
                        // its handle code reaches onError3.
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }

                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        // On a transport failure handleException runs, then the DataCallback
                        // is told through onError3.
                        handleException(e);
                        callback.onError3(handleCode);
                    }
                });
    }

}
