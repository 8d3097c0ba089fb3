/*
 * Posts a user's feedback form to the feedback endpoint with the shared request headers and
 * reports the outcome through the inherited DataCallback. It uses code 1 when building the JSON
 * fails or when checkResponse rejects the reply.
 */
package app.approval;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedbackModel extends BaseModel {

    public FeedbackModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 提交用户反馈信息
     *
     * @param userName    姓名
     * @param problemType 反馈类型
     * @param email       邮箱
     * @param feedback    反馈内容
     * @param mobile      手机号
     * @param photoUrl    图片路径
     */
    public void submitFeedback(String userName, String problemType, String email, String feedback, String mobile, String photoUrl) {
        // Cleared when a put throws. The method then reports onError3(1) and sends nothing.
        boolean isSuccuss = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("problemType", problemType);
            jsonObject.put("email", email);
            jsonObject.put("feedback", feedback);
            jsonObject.put("mobile", mobile);
            jsonObject.put("photoUrl", photoUrl);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            isSuccuss = false;
        }
        if (!isSuccuss) {
            callback.onError3(1);
            return;
        }
        // Request id 1 matches the code used by the early error return above.
        ClientFactory.getInstance().createSessionClient().setId(1)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "example/feedback/addFeedback")
                .setContent(jsonObject.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity, int flag) {
                        if (checkResponse(entity)) {
                            // A reply that fails checkResponse reports the fixed code 1 instead of
                            // the callback's flag, while network errors below pass flag through.
                            callback.onError3(1);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                    }
                });
    }

}
