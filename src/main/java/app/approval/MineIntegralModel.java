/*
 * Requests MineIntegralBean data from user/other/thirdparty with an empty JSON body and client id
 * 1, and passes the result to the callback inherited from BaseModel.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.MineIntegralBean;

public class MineIntegralModel extends BaseModel {

    public MineIntegralModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    public void loadIntegral() {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(1)
                .setClazz(MineIntegralBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/other/thirdparty")
                .setContent("{}")
                .asBuilder()
                .request(new SimpleResponseCallback<MineIntegralBean>() {
                    @Override
                    public void onSuccess(MineIntegralBean response, int loadMethod) {
                        // checkResponseWithToast is called with false. A true result counts as
                        // failure and reports loadMethod.
                        if (checkResponseWithToast(response, false)) {
                            callback.onError3(loadMethod);
                            return;
                        }
                        // A reply that passes the check but has no data is also reported as an
                        // error.
                        if (response.getData() != null) {
                            callback.onData(response, loadMethod);
                        } else {
                            callback.onError3(loadMethod);
                        }
                    }

                    @Override
                    public void onError(Exception e, int loadMethod, String errorMsg) {
                        // Transport errors report the fixed code 1 instead of loadMethod, and they
                        // skip handleException.
                        callback.onError3(1);
                    }
                });
    }
}
