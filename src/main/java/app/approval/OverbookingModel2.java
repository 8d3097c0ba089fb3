package app.approval;

import android.content.Context;

import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ExceedingStandardListBean;

import org.json.JSONObject;

public class OverbookingModel2 extends BaseModel {
    public OverbookingModel2(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadOverbookingList(int pageIndex,int requestCode, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        // usePage is sent as the string "1", while pageIndex goes as a number.
        JsonObjectExtensionsKt.putObject(jsonObject, "usePage", "1");
        JsonObjectExtensionsKt.putInt(jsonObject, "pageIndex", pageIndex);
        JsonObjectExtensionsKt.putObject(jsonObject, "orderNo", orderNo);

        // requestCode becomes the request id, so both callbacks report under the caller's code.
        ClientFactory.getInstance().createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/overbooking/list")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(ExceedingStandardListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ExceedingStandardListBean>() {
                    @Override
                    public void onSuccess(ExceedingStandardListBean entity, int flag) {
                        // With no callback supplied, a success result is dropped without any
                        // report. This check is made only on the success path.
                        if(callback == null){
                            return;
                        }
                        // A true result from checkResponse is reported as a failure, not as data.
                        if (checkResponse(entity)) {
                            callback.onFailure(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onFailure(flag);
                    }
                });
    }
}
