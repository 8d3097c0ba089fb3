/*
 * Requests the business message detail for one id and passes the parsed MessageBusinessBean to the
 * DataCallback given at construction. Failures are reported only through onError3 with the request
 * tag.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.train.JsonBuilder;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.MessageBusinessBean;

public class MessageBusinessModel extends BaseModel {

    /**
     * Posts {"id": id} to message/inform/business with the shared request headers. The caller's
     * tag is set as the request id, and the tag the response callbacks receive is the one
     * forwarded to the DataCallback.
     */
    public void loadMessageBusiness(int tag, int id) {
        String json = JsonBuilder.create().putInt("id", id).toJson();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(tag)
                .setClazz(MessageBusinessBean.class)
                .setContent(json)
                .setUrl(ServerConfig.baseUrl + "message/inform/business")
                .asBuilder()
                .request(new SimpleResponseCallback<MessageBusinessBean>() {
                    @Override
                    public void onError(Exception e, int tag, String code) {
                        // On a transport or parse failure, BaseModel handles the exception first;
                        // the caller then gets only onError3 with the tag and never any data.
                        MessageBusinessModel.this.handleException(e);
                        callback.onError3(tag);
                    }

                    @Override
                    public void onSuccess(MessageBusinessBean response, int tag) {
                        // A true result from checkResponse counts as a rejected reply, so the bean
                        // reaches onData only when it returns false.
                        if (!MessageBusinessModel.this.checkResponse(response)) {
                            callback.onData(response, tag);
                        } else {
                            callback.onError3(tag);
                        }
                    }
                });
    }

    public MessageBusinessModel(Context context, DataCallback callback) {
        super(context, callback);
    }

}
