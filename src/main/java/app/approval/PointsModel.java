/*
 * Loads point details for one month and type and reports the result through the callback inherited
 * from BaseModel. The query is posted through a session client with the shared request headers. A
 * JSON build failure, a network error and a flagged response all reach onError3 with id 1, while a
 * usable IntegralForMonthBean reaches onData with the request's id.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.IntegralForMonthBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * 点数
 */

public class PointsModel extends BaseModel {

    /**
     * 加载点数明细
     */
    public void loadPointDetails(String month, int type) {
        boolean parameterNormal = true;
        JSONObject jParam = new JSONObject();
        try {
            // 查询月份
            jParam.put("queryMonth",month);
            // 查询类型
            jParam.put("type",type);

        } catch (JSONException e) {
            parameterNormal = false;
            LogUtils2.logStackTrace(e);
        }
        // A failed build is reported under id 1, the same fixed id the request is sent with below.
        if(!parameterNormal){
            callback.onError3(1);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(1)
                .setClazz(IntegralForMonthBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "points/personal/myPointDetail")
                .setContent(jParam.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<IntegralForMonthBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        // Reports the constant 1 rather than the received requestId; since the
                        // request is sent with id 1, the two agree.
                        callback.onError3(1);
                    }

                    @Override
                    public void onSuccess(IntegralForMonthBean bean, int requestId) {
                        // A true checkResponse marks the bean as an error response, so only an
                        // unflagged bean reaches onData.
                        if (checkResponse(bean)) {
                            callback.onError3(1);
                        } else {
                            callback.onData(bean, requestId);
                        }
                    }
                });
    }

    public PointsModel(Context context, DataCallback callback) {
        super(context, callback);
    }
}
