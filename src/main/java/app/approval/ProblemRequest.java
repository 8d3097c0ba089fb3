package app.approval;

import com.daltaza.fkb.saas.android.bean.NewProblemBean;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

/**
 * Customer-service tab: the first-level FAQ groups with their question titles, reported to the
 * callback under request id 2.
 */
public class ProblemRequest extends ResponseHandler {

    public ProblemRequest(DataCallback callback) {
        super(callback);
    }

    public void request() {
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(2)
                .setClazz(NewProblemBean.class).setUrl(ServerConfig.apiBaseUrl + "example/faqLevel/listLevelOneAndQuestionTitle").setContent("{}").asBuilder()
                .request(new SimpleResponseCallback<NewProblemBean>() {

                    @Override
                    public void onSuccess(NewProblemBean object, int requestId) {
                        if (haveErrorMessage(object)) {
                            callBack.onError3(requestId);
                        } else {
                            callBack.onData(object, requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        callBack.onError3(requestId);
                    }
                });
    }
}
