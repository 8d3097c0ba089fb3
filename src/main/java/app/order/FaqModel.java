/*
 * Fetches the FAQ classification data with one POST of an empty JSON object and passes the parsed
 * AllClassifyBean to the callback held by BasePresenter. A reply that fails hasError, or a
 * transport error, becomes onFailure2 with the callback id.
 */
package app.order;

import app.config.ServerConfig;
import app.callback.ResultListener;
import app.callback.SimpleCallback;
import flight.order.BasePresenter;

import com.daltaza.fkb.saas.android.bean.AllClassifyBean;

import client.ClientFactory;

import app.captcha.HeaderConfig;

/**
 * Faq页面
 */
public class FaqModel extends BasePresenter {

    /**
     * Takes no Context, unlike the BaseModel subclasses; only the listener goes to BasePresenter.
     */
    public FaqModel(ResultListener listener) {
        super(listener);
    }

    public void loadFaqView() {
        // No time(n) tag is set here, the body "{}" has no filters, and errors are not passed to
        // handleError.
        ClientFactory.getInstance().createPlainClient()
                .setHeaders(HeaderConfig.getInstance().getRequestHeaders())
                .setResponseClass(AllClassifyBean.class)
                .setUrl(ServerConfig.BASE_URL + "example/faqResult/toView")
                .setContent("{}")
                .build()
                .execute(new SimpleCallback<AllClassifyBean>() {
                    @Override
                    public void onSuccess(AllClassifyBean response, int id) {
                        if (hasError(response, true)) {
                            getCallBack().onFailure2(id);
                            return;
                        }
                        getCallBack().onSuccess2(response, id);
                    }

                    @Override
                    public void onError(Exception e, int id, String msg) {
                        getCallBack().onFailure2(id);
                    }
                });
    }
}
