package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.PositionBean;

import org.json.JSONObject;

/**
 * Fetches the rank list.
 */
public class OrganRankModel extends BaseModel {

    public OrganRankModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 查询职级列表
     */
    public void queryOrganRank() {
        JSONObject json = new JSONObject();
        // The body is an empty JSON object.
        ClientFactory.getInstance().createSessionClient()//
                .headers(HeaderConfig.getInstance().getRequestHeaders())//
                .responseType(PositionBean.class)//
                .url(ServerConfig.apiBaseUrl + "user/organRank/ranklist")//
                .content(json.toString())//
                .build().execute(new SimpleResponseCallback<PositionBean>() {
            @Override
            public void onSuccess(PositionBean responseBean, int requestCode) {
                // checkResponse returning true means the server reported an error, so it is routed
                // to onError3 instead of onData.
                if (checkResponse(responseBean)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(responseBean, requestCode);
                }
            }

            @Override
            public void onError(Exception e, int requestCode, String responseString) {
                handleException(e);
                callback.onError3(requestCode);
            }
        });
    }
}
