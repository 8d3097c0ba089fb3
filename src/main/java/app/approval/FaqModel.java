/*
 * Asks the server for the second-level FAQ entries and question titles under one first-level
 * entry, identified by levelOneId. The parsed QuesListBean goes to the inherited DataCallback. The
 * request carries no id and uses the shared session headers.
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
import com.daltaza.fkb.saas.android.bean.QuesListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class FaqModel extends BaseModel {

    public FaqModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * 查询该一级faq下的二级faq及问题标题
     */
    public void loadFaqQuestions(int levelOneId) {
        JSONObject object = new JSONObject();
        // A JSONException is only logged and the request is sent anyway, so there is no early
        // onError3 as in most of the other models.
        try {
            object.put("levelOneId", levelOneId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "example/faqLevel/listLevelTwoAndQuestionTitle")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(QuesListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<QuesListBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        handleException(e);
                        callback.onError3(handleCode);
                    }

                    @Override
                    public void onSuccess(QuesListBean response, int handleCode) {
                        // Both failure routes, transport errors and replies rejected by
                        // checkResponse, pass the client's handleCode to onError3.
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }
                });
    }

}
