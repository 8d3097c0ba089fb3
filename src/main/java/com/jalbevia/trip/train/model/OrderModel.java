/*
 * Sends the standby-ticket order requests: cancel, detail, confirm, redeem deadline options and
 * changes, stop stations and order submission. Each public method fills a JsonBody; post turns it
 * into text, and send issues the request with a fixed id that comes back as the code given to a
 * per-request callback. Those callbacks check hasError and call view.onData or onError3.
 * redeemListener is the one field of its own and is read only by RedeemDeadlineCallback after
 * modifyTicket succeeds, so it must be set before that call to hear of the change.
 */
package com.jalbevia.trip.train.model;

import android.content.Context;

import adapter.ClientFactory;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.net.headers.CommonHeaders;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.jalbevia.trip.train.bean.TrainCandidateOrderDetailsBean;
import com.jalbevia.trip.train.bean.TrainStopStationBean;
import com.jalbevia.trip.train.bean.TrainTimeBreakOffBean;
import org.json.JSONObject;

import listener.BundleListener;

public class OrderModel extends TrainBaseModel {
    /**
     * May stay null; RedeemDeadlineCallback checks for null before handing it the Bundle with the
     * new deadline.
     */
    BundleListener redeemListener;

    public OrderModel(Context context, DataCallback view) {
        super(context, view);
    }

    // 取消候补订单 standbyTicketing/cancelOrder，结果码 73006
    public void cancelCandidateOrder(int cancelType, String orderNum) {
        // NoticeCallback gets the raw String; hasError parses it as JSON and treats a missing or
        // unparsable statusCode as an error.
        post(73006, "standbyTicketing/cancelOrder", body("orderNum", orderNum).putInt("cancelType", cancelType), String.class, new NoticeCallback(this));
    }

    // 候补订单详情 standbyTicketing/queryOrderDetail，结果码 73003
    public void loadCandidateDetails(String orderNum) {
        post(73003, "standbyTicketing/queryOrderDetail", body("orderNum", orderNum), TrainCandidateOrderDetailsBean.class, new CandidateOrderDetailsCallback(this));
    }

    // 候补兑现 standbyTicketing/confirmOrder，结果码 73005
    public void confirmCandidateOrder(String orderNum) {
        post(73005, "standbyTicketing/confirmOrder", body("orderNum", orderNum), String.class, new TipCallback(this));
    }

    // 截止兑现时间选项 standbyTicketing/queryRedeemDeadline，结果码 73001
    public void loadTimeBreakOff(long departTime) {
        // departTime is the only field and is a long, so the string-keyed body() helper is not
        // used.
        JsonBody params = new JsonBody();
        params.putLong("departTime", departTime);
        post(73001, "standbyTicketing/queryRedeemDeadline", params, TrainTimeBreakOffBean.class, new BreakOffTimeCallback(this));
    }

    // 经停站 reserve/queryStopStation，结果码 73007
    public void queryStopStations(String trainName, long trainDate) {
        JsonBody params = body("trainName", trainName);
        params.putLong("trainDate", trainDate);
        post(73007, "reserve/queryStopStation", params, TrainStopStationBean.class, new StopStationCallback(this));
    }

    // 提交候补订单 standbyTicketing/submitOrder，结果码 73002（body 为已拼好的 JSON）
    public void submitOrder(String orderJson) {
        // orderJson bypasses JsonBody and post and goes to send as is, so the caller must pass
        // complete JSON text.
        send(73002, "standbyTicketing/submitOrder", orderJson, String.class, new DescriptionCallback(this));
    }

    public void setRedeemListener(BundleListener listener) {
        redeemListener = listener;
    }

    // 取消候补订单（订单详情页），结果码 73004
    public void cancelOrder(String orderId) {
        // Same endpoint as cancelCandidateOrder with cancelType fixed at 0, but with id 73004 and
        // ReasonCallback, so the view can tell the two cancels apart by code.
        post(73004, "standbyTicketing/cancelOrder", body("orderNum", orderId).putInt("cancelType", 0), String.class, new ReasonCallback(this));
    }

    // 修改截止兑现时间 standbyTicketing/updateRedeemDeadline，结果码 73008；成功后把新时间交给 redeemListener
    public void modifyTicket(String orderNum, int redeemDeadLineCode, String redeemDeadLineDesc) {
        // Only the code is sent; the description travels in the callback and reaches
        // redeemListener together with the code after a successful reply.
        JsonBody params = body("orderNum", orderNum).putInt("redeemDeadLineCode", redeemDeadLineCode);
        post(73008, "standbyTicketing/updateRedeemDeadline", params, String.class,
                new RedeemDeadlineCallback(this, redeemDeadLineCode, redeemDeadLineDesc));
    }

    private JsonBody body(String key, String value) {
        JsonBody params = new JsonBody();
        params.putString(key, value);
        return params;
    }

    private void post(int id, String url, JsonBody params, Class<?> clazz, SimpleResponseCallback<?> callback) {
        send(id, url, params.toString(), clazz, callback);
    }

    /**
     * The id set here is the code each callback passes to the view; headers are fetched from
     * CommonHeaders on every request.
     */
    private void send(int id, String url, String json, Class<?> clazz, SimpleResponseCallback<?> callback) {
        ClientFactory.getInstance().createDefault()
                .setId(id)
                .setUrl(ServerConfig.buildApiUrl(url))
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setContent(json)
                .setClazz(clazz)
                .asBuilder()
                .request(callback);
    }

    /** A JSON body built by chained puts. */
    private static class JsonBody {
        private final JSONObject json = new JSONObject();

        /**
         * Each put returns this, so calls chain as in body(...).putInt(...).
         */
        JsonBody putString(String key, String value) {
            JsonObjectExtensionsKt.putObject(json, key, value);
            return this;
        }

        JsonBody putInt(String key, int value) {
            JsonObjectExtensionsKt.putInt(json, key, value);
            return this;
        }

        JsonBody putLong(String key, long value) {
            JsonObjectExtensionsKt.putLong(json, key, value);
            return this;
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}
