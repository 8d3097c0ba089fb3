/*
 * Handles the message-inbox requests and one trip-status lookup: listing messages page by page,
 * deleting one, marking one read, and querying the trip status of an order. Each method builds a
 * JSON body and posts it through a session client with the shared request headers. The parsed
 * reply goes to the DataCallback given at construction. Transport failures are handed to
 * handleException first and then reported with onError3. Request ids are fixed per method (3 for
 * delete, 4 for read, 6 for trip status), while the list request uses an id chosen by the caller.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.MessageCenterBean;
import com.daltaza.fkb.saas.android.bean.MessageListBean;
import com.daltaza.fkb.saas.android.bean.TripOrderStatusBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.train.JsonBuilder;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class MessageInboxModel extends BaseModel {
    public MessageInboxModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 新消息中心的列表数据
     */
    public void loadMessageList(int requestId,long id, int pageIndex, int pageSize, String informEvent) {
        // The long id is written with putDouble, so it reaches the JSON as a floating-point
        // number, and informEvent is added with putObject as given. requestId is not part of the
        // body; it is only the id passed to setId.
        String s = JsonBuilder.create()
                .putInt("pageSize", pageSize)
                .putInt("pageIndex", pageIndex)
                .putDouble("id", id)
                .putObject("informEvent", informEvent)
                .toJson();
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(MessageListBean.class)
                .setContent(s)
                .setId(requestId)
                .setUrl(ServerConfig.apiBaseUrl + "message/inform/informList")
                .asBuilder()
                .request(new SimpleResponseCallback<MessageListBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                    }

                    @Override
                    public void onSuccess(MessageListBean header, int headerCode) {
                        // A flagged reply is reported through onError3 with its response code
                        // instead of reaching onData.
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }


    /**
     * 出差申请单的行程状态
     */
    public void loadTripStatus(String orderNo){
        JSONObject jsonObject = new JSONObject();
        // step works as a success flag. It moves to 2 only after orderNo is stored, so if put
        // throws, the method reports code 6 through onError3 and returns before any request is
        // sent.
        int step = 1;
        try {

            jsonObject.put("orderNo", orderNo);

            step = 2;
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        switch (step) {
            case 1:
                callback.onError3(6);
                return;
            case 2:
                break;
        }
        // Uses the fixed id 6 and ignores the response code: both the success path and the error
        // path report 6 to the callback.
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(TripOrderStatusBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztripinfo/tripStatus")
                .setContent(jsonObject.toString())
                .setId(6)
                .asBuilder()
                .request(new SimpleResponseCallback<TripOrderStatusBean>() {
                    @Override
                    public void onSuccess(TripOrderStatusBean header, int headerCode) {
                        // Unlike the other methods here, a reply flagged by checkResponseWithToast
                        // calls neither onData nor onError3, so the callback hears nothing for it.
                        if (!checkResponseWithToast(header, true)) {
                            callback.onData(header, 6);
                        }
                    }

                    @Override
                    public void onError(Exception e, int i, String s) {
                        // Request failures go to handleException and are then reported to the
                        // callback.
                        handleException(e);
                        callback.onError3(6);
                    }
                });
    }

    /**
     * 新消息中心 删除消息
     */
    public void deleteMessage(long id){
        // The body holds only the id, again as a double. The reply is kept as a raw String because
        // no bean class is used, and checkResponse is still applied to it.
        String s = JsonBuilder.create().putDouble("id", id).toJson();
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(String.class)
                .setContent(s)
                .setId(3)
                .setUrl(ServerConfig.apiBaseUrl + "message/inform/del")
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                    }

                    @Override
                    public void onSuccess(String header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }

    /**
     * 消息中心-标为已读功能
     */
    public void markMessageAsRead(long id) {
        // Posts to the same read endpoint as MessageModel.markMessageRead, but sends a long id as
        // a double and uses request id 4.
        String s = JsonBuilder.create().putDouble("id", id).toJson();

        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(MessageCenterBean.class)
                .setContent(s)
                .setUrl(ServerConfig.apiBaseUrl + "message/inform/read")
                .setId(4)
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
