/*
 * Sends the user's approval opinions to the server to save or delete them and forwards the raw
 * JSON reply to the screen's ResultListener. saveOpinion and deleteOpinion each build a small
 * JSONObject and pass it to request with a fixed code. request posts the body through a session
 * client and turns the reply into onData or onError3 under that code. The constructor's
 * DataCallback maps those two calls to onSuccess2 and onFailure2.
 */
package presenter;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.callback.ResultListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * Saves and deletes the user's common approval opinions. The raw JSON reply reaches the
 * ResultListener under code 7 (save, the reply holds the whole new list) and 8 (delete);
 * failures come back through onFailure2 with the same codes.
 */
public class ApprovalOpinionPresenter extends BaseModel {

    /**
     * The anonymous DataCallback is handed to BaseModel, and request reaches it as callback, so
     * the listener sees exactly the codes that request passes.
     */
    public ApprovalOpinionPresenter(Context context, ResultListener listener) {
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

    /** type 1 is an approve opinion, 2 a reject opinion. */
    public void saveOpinion(String content, int type) {
        JSONObject object = new JSONObject();
        // Android's JSONObject.put throws only for a null key or a non-finite number, so the catch
        // merely logs. A null content removes the opinion key instead of failing, and the request
        // is sent either way.
        try {
            object.put("opinion", content);
            object.put("type", type);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        request(7, ApiPaths.apprOpinionSave, object);
    }

    public void deleteOpinion(int id) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        request(8, ApiPaths.apprOpinionDelete, object);
    }

    /**
     * code is both the client id and the value reported back, so save (7) and delete (8) answers
     * stay apart even when both are in flight.
     */
    private void request(int code, String path, JSONObject body) {
        ClientFactory.getInstance().createSessionClient()
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int flag) {
                        // A null body counts as a failure under the same code. The flag argument
                        // is ignored in favour of the captured code.
                        if (response == null) {
                            callback.onError3(code);
                        } else {
                            callback.onData(response, code);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        // The exception is handed to BaseModel's handleException before the
                        // failure is reported, and the message is not used.
                        handleException(e);
                        callback.onError3(code);
                    }
                });
    }
}
