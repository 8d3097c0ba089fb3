/*
 * Requests the complete classified FAQ list from the server with an empty JSON object as the body,
 * and reports the parsed AllClassifyBean or a failure to the DataCallback held by ResponseHandler.
 */
package app.approval;

import com.daltaza.fkb.saas.android.bean.AllClassifyBean;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import response.ResponseHandler;

public class ClassifyModel extends ResponseHandler {

    public ClassifyModel(DataCallback callback) {
        super(callback);
    }

    //常见问题分类所有问题
    public void loadAllClassify() {
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(AllClassifyBean.class).setUrl(ServerConfig.apiBaseUrl + "example/faqResult/toView").setContent("{}").asBuilder()
                .request(new SimpleResponseCallback<AllClassifyBean>() {

                    @Override
                    public void onSuccess(AllClassifyBean object, int requestFlag) {
                        // A reply that haveErrorMessage flags is treated like a failed request, so
                        // the callback gets only onError3 and never the bean.
                        if (haveErrorMessage(object)) {
                            callBack.onError3(requestFlag);
                        } else {
                            callBack.onData(object, requestFlag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        // The exception is not passed on; the callback gets only the flag.
                        callBack.onError3(flag);
                    }
                });
    }
}
