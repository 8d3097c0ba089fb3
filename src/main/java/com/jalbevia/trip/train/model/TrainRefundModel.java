/*
 * Wraps the order, refund, change and insurance endpoints of the train flow. Each method builds a
 * JSON body with JsonUtils.toJson3 and passes it, with a result code, an API path and a response
 * class, to the inherited requestData. sendRequestWithType asks for the reply as raw text
 * (String.class). Insurance refund, issue confirmation and change confirmation all share result
 * code 11, so the code alone does not tell those replies apart. orderParams builds the {orderNum,
 * trainInfoId} body that several queries share.
 */
package com.jalbevia.trip.train.model;

import android.content.Context;
import android.text.TextUtils;

import com.jalbevia.trip.train.bean.OrderPublicBean;
import com.jalbevia.trip.train.bean.QueryCheckBean;
import com.jalbevia.trip.train.bean.RefundDetailIBean2;
import com.jalbevia.trip.train.bean.RefundRequest;
import com.jalbevia.trip.train.bean.ResignDetailBean2;
import com.jalbevia.trip.train.bean.TrainChangeTicketBean;
import com.jalbevia.trip.train.bean.TrainCheckRefundBean;
import com.jalbevia.trip.train.bean.TrainModifyRequest;
import com.jalbevia.trip.train.bean.TrainOrderDetailsBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainRefundTicketResultBean;
import com.jalbevia.trip.train.bean.TrainRequest;
import com.jalbevia.trip.train.bean.TrainResignReasonBean;
import com.jalbevia.trip.train.bean.TrainResignReasonDataBean;
import com.jalbevia.trip.train.bean.TrainStopStationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.util2.JsonUtils;
import callback.DataCallback;

public class TrainRefundModel extends TrainBaseModel {

    public TrainRefundModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * Posts body to url; the reply reaches the view as text under type.
     */
    public void sendRequestWithType(int type, String url, String body) {
        // Takes url before body, but requestData takes them the other way round, so the two are
        // swapped here.
        requestData(type, body, url, String.class);
    }

    // 退保险 insure/refund，结果码 11（完成后重新加载订单）
    public void handleInsurance(String orderNum, String insuranceNo, String ticketNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("insuranceNo", insuranceNo);
        params.put("ticketNo", ticketNo);
        // Uses the same code 11 as confirmIssueTicket and confirmResign.
        sendRequestWithType(11, "insure/refund", JsonUtils.toJson3(params));
    }

    // 退票详情，结果码 4
    public void queryRefundDetail(String orderNum, String trainInfoId) {
        requestData(4, orderParams(orderNum, trainInfoId), "application/queryRefundApplicationDetail", RefundDetailIBean2.class);
    }

    // 改签详情，结果码 5
    public void loadResignDetail(String orderNum, String trainInfoId) {
        requestData(5, orderParams(orderNum, trainInfoId), "application/queryResignApplicationDetail", ResignDetailBean2.class);
    }

    /**
     * Callers that have no train info id pass null for trainInfoId.
     */
    private String orderParams(String orderNum, String trainInfoId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("trainInfoId", trainInfoId);
        return JsonUtils.toJson3(params);
    }

    // 确认出票 order/confirmIssue，结果码 11
    public void confirmIssueTicket(String orderNum) {
        // Only the order number is meaningful here, so trainInfoId is null.
        sendRequestWithType(11, "order/confirmIssue", orderParams(orderNum, null));
    }

    // 出差申请单行程交叉提醒，结果码 13（原样的 JSON 文本）
    public void checkIntersectRemind(String applicationCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("applicationCode", applicationCode);
        // Goes through sendRequestWithType, so the view receives the reply as a String under code
        // 13 rather than as a parsed bean.
        sendRequestWithType(13, "application/checkIntersectRemind", JsonUtils.toJson3(params));
    }

    // 改签原因，结果码 100
    public void queryResignReasons(String orderNum, String trainInfoId) {
        requestData(100, orderParams(orderNum, trainInfoId), "order/resign/reasons", TrainResignReasonBean.class);
    }

    // 确认改签 order/resign/confirm，结果码 11
    public void confirmResign(String orderNum, String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("reason", reason);
        sendRequestWithType(11, "order/resign/confirm", JsonUtils.toJson3(params));
    }

    // 同步出差申请单，结果码 120
    public void syncApplication(String applicationCode, String orderNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("applicationCode", applicationCode);
        params.put("orderNum", orderNum);
        requestData(120, JsonUtils.toJson3(params), "application/syncApplication", OrderPublicBean.class);
    }

    // 预订下单 order/submit，结果码 3
    public void submitOrder(TrainRequest request) {
        // The whole TrainRequest object is serialised as the body. The reply is parsed as
        // TrainChangeTicketBean, the same type submitModifyOrder uses.
        requestData(3, JsonUtils.toJson3(request), "order/submit", TrainChangeTicketBean.class);
    }

    // 改签下单 order/resign/submit，结果码 8
    public void submitModifyOrder(TrainModifyRequest request) {
        requestData(8, JsonUtils.toJson3(request), "order/resign/submit", TrainChangeTicketBean.class);
    }

    // 改签前校验 order/resign/check，结果码 7
    public void checkModifyOrder(String orderNum) {
        requestData(7, orderParams(orderNum, null), "order/resign/check", QueryCheckBean.class);
    }

    // 订单详情 order/detail，结果码 1
    public void requestOrderDetails(String orderNum) {
        requestData(1, orderParams(orderNum, null), "order/detail", TrainOrderDetailsBean.class);
    }

    // 订单操作（取消等）order/operate，结果码即操作码 type（10 取消、11 后重新加载订单）
    public void operateOrder(int type, String orderNum, String entrance) {
        // The map is typed <String, Object>, so type is serialised as a number, not as a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("orderNum", orderNum);
        params.put("entrance", entrance);
        // The same type value travels in the body and comes back as the result code, so a call
        // with type 10 is answered under 10.
        requestData(type, JsonUtils.toJson3(params), "order/operate", OrderPublicBean.class);
    }

    // 经停站 reserve/queryStopStation，结果码 9
    public void queryStopStations(String trainName, long startTime) {
        // Object values keep startTime a JSON number, taken from the long as passed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("trainName", trainName);
        params.put("startTime", startTime);
        requestData(9, JsonUtils.toJson3(params), "reserve/queryStopStation", TrainStopStationBean.class);
    }

    /**
     * Returns one entry per passenger, in list order, with null numbers kept as they are.
     */
    private List<String> extractPersonnelNums(List<TrainPassengerBean> passengers) {
        List<String> personnelList = new ArrayList<>();
        for (TrainPassengerBean tp : passengers) {
            personnelList.add(tp.getPersonnelNum());
        }
        return personnelList;
    }

    /**
     * Sends a refund with result code 2, and builds the remark from the chosen reason. With no
     * reason the remark is "". With reasonFlag "2" and text "ill" for the reason "Other", it is
     * "Other：ill", joined by a full-width colon. With flag "2" and empty text it is the reason
     * alone. For any other flag the text is ignored.
     */
    public void refundTicket(String orderNum, List<TrainPassengerBean> passengers, String trainInfoId,
                             TrainResignReasonDataBean.AvailableReasonBean reason, String text) {
        RefundRequest myData = new RefundRequest();
        myData.setOrderNum(orderNum);
        myData.setTrainInfoId(trainInfoId);
        myData.setPersonnelList(extractPersonnelNums(passengers));
        if (reason == null) {
            myData.setRemark("");
        } else if (Objects.equals(reason.getReasonFlag(), "2")) {
            if (TextUtils.isEmpty(text)) {
                myData.setRemark(reason.getReason());
            } else {
                myData.setRemark(reason.getReason() + "：" + text);
            }
        } else {
            myData.setRemark(reason.getReason());
        }
        String jsoned = JsonUtils.toJson3(myData);
        int what = 2;
        String url = "order/refund";
        Class<?> classz = TrainRefundTicketResultBean.class;
        requestData(what, jsoned, url, classz);
    }

    /**
     * Builds the same RefundRequest as refundTicket but without a remark, and asks under code 6
     * whether the refund is allowed.
     */
    public void checkRefund(String ordernum, String trainInfoId, List<TrainPassengerBean> passengers) {
        RefundRequest refundRequest = new RefundRequest();
        refundRequest.setOrderNum(ordernum);
        refundRequest.setTrainInfoId(trainInfoId);
        refundRequest.setPersonnelList(extractPersonnelNums(passengers));
        String jsoned = JsonUtils.toJson3(refundRequest);
        String url = "order/refund/check";
        requestData(6, jsoned, url, TrainCheckRefundBean.class);
    }
}
