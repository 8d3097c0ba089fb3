/*
 * Loads the message-center summary and marks a single message as read, delivering both replies,
 * parsed as MessageCenterBean, to the DataCallback. loadMessageCenter uses request id 1 and
 * markMessageRead uses id 2. The two methods differ in how they report problems, as noted in their
 * handlers.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.MessageCenterBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.train.JsonBuilder;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class MessageModel extends BaseModel {
    public MessageModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadMessageCenter() {
        // An empty JSONObject serializes to an empty JSON object, so the summary request carries
        // no parameters.
        JSONObject jsonObject = new JSONObject();
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(MessageCenterBean.class)
                .setContent(jsonObject.toString())
                .setUrl(ServerConfig.apiBaseUrl + "message/inform/informCenter")
                .setId(1)
                .asBuilder()
                .request(new SimpleResponseCallback<MessageCenterBean>() {
                    @Override
                    public void onSuccess(MessageCenterBean header, int headerCode) {
                        // Even when checkResponse flags the reply, the bean is still passed to
                        // onData, with code 3 in place of the response code. Callers must test for
                        // 3 to spot a rejected summary.
                        if (checkResponse(header)) {
                            callback.onData(header, 3);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }

                    // Transport failures here skip handleException and go straight to onError3
                    // with the error code.
                    @Override
                    public void onError(Exception e, int i, String s) {
                        callback.onError3(i);
                    }
                });

    }

    /**
     * 新消息中心
     * 标记消息已读
     */
    public void markMessageRead(int id){
        // The id is written with putInt as an integer, unlike the long id sent as a double by
        // MessageInboxModel.markMessageAsRead.
        String s = JsonBuilder.create().putInt("id", id).toJson();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(MessageCenterBean.class)
                .setContent(s)
                .setUrl(ServerConfig.apiBaseUrl + "message/inform/read")
                .setId(2)
                .asBuilder()
                .request(new SimpleResponseCallback<MessageCenterBean>() {

                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                    }

                    @Override
                    public void onSuccess(MessageCenterBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }
}
