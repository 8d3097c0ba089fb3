/*
 * Posts a body fixed to dicType "12" as a session request under the caller's request code and
 * parses the reply as ListDicInfoBean. A transport error goes through handleException and then
 * onFailure2. A parsed reply is checked with checkResponse: true becomes onFailure2, otherwise the
 * bean reaches onSuccess2. Both outcomes carry the caller's code.
 */
package order;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ListDicInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import app.callback.ResultListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.SimpleResponseCallback;

/**
 * Loads the expert-information dictionary (project classes and the like) and hands the
 * ListDicInfoBean to the ResultListener under the caller's request code.
 */
public class DictLoader extends BaseModel {

    private final ResultListener listener;

    public DictLoader(Context context, ResultListener listener) {
        super(context);
        this.listener = listener;
    }

    public void requestDictInfo(int requestCode) {
        JSONObject body = new JSONObject();
        try {
            // The dictionary type goes out as the string "12", not a number. The request code is
            // the only input the caller controls.
            body.put("dicType", "12");
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            // Nothing is sent here; the failure reaches the listener synchronously under the
            // caller's code.
            listener.onFailure2(requestCode);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/expert/info/listDicInfo")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ListDicInfoBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ListDicInfoBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String url) {
                        handleException(e);
                        listener.onFailure2(requestId);
                    }

                    @Override
                    public void onSuccess(ListDicInfoBean data, int requestId) {
                        // A true result from checkResponse is treated as a rejected reply, not as
                        // data.
                        if (checkResponse(data)) {
                            listener.onFailure2(requestId);
                        } else {
                            listener.onSuccess2(data, requestId);
                        }
                    }
                });
    }
}
