/*
 * Submits a user appraisal, made of a star rating, text and a photo URL, as a JSON body to the
 * appraise endpoint and reports the outcome through the DataCallback supplied at construction.
 * Transport failures and responses rejected by checkResponse both end in onError3 with the request
 * code, while accepted responses go to onData.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.CallBackBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AppraisalModel extends BaseModel {

    public AppraisalModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * Builds the body from the three arguments. A JSON error is only logged, so the request is
     * still sent with whatever keys were added before the failure.
     */
    public void addAppraise(int star, String userContent, String photoUrl){
        JSONObject object=new JSONObject();
        try{
            object.put("star",star);
            object.put("userContent",userContent);
            object.put("photoUrl",photoUrl);
        }catch (JSONException e){
            LogUtils2.logStackTrace(e);
        }
        // Sent as request id 1 with the shared session headers, and the reply is parsed into
        // CallBackBean.
        ClientFactory.getInstance().createSessionClient()
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl+"example/appraise/addAppraise")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(CallBackBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<CallBackBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(CallBackBean response, int requestCode) {
                        // A true result from checkResponse counts as a rejection here and is
                        // reported exactly like a transport error.
                        if(checkResponse(response)){
                            callback.onError3(requestCode);
                        }else {
                            callback.onData(response,requestCode);
                        }
                    }
                });
    }
}
