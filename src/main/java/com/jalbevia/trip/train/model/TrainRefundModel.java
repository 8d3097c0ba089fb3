package com.jalbevia.trip.train.model;

import android.content.Context;
import android.text.TextUtils;

import com.jalbevia.trip.train.bean.RefundDetailIBean2;
import com.jalbevia.trip.train.bean.RefundRequest;
import com.jalbevia.trip.train.bean.ResignDetailBean2;
import com.jalbevia.trip.train.bean.TrainCheckRefundBean;
import com.jalbevia.trip.train.bean.TrainModifyRequest;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainRefundTicketResultBean;
import com.jalbevia.trip.train.bean.TrainRequest;
import com.jalbevia.trip.train.bean.TrainResignReasonDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.util2.JsonUtils;
import callback.DataCallback;

/**
 * Refund and resign requests for a train order. Results reach the view through the callback, under
 * the request code passed to requestData.
 */
public class TrainRefundModel extends TrainBaseModel {

    public TrainRefundModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public native void sendRequestWithType(int type, String url, String body);

    public native void queryRefundStatus(String orderNum);

    // 退票详情，结果码 4
    public void queryRefundDetail(String orderNum, String trainInfoId) {
        requestData(4, orderParams(orderNum, trainInfoId), "application/queryRefundApplicationDetail", RefundDetailIBean2.class);
    }

    // 改签详情，结果码 5
    public void loadResignDetail(String orderNum, String trainInfoId) {
        requestData(5, orderParams(orderNum, trainInfoId), "application/queryResignApplicationDetail", ResignDetailBean2.class);
    }

    private String orderParams(String orderNum, String trainInfoId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("trainInfoId", trainInfoId);
        return JsonUtils.toJson3(params);
    }

    public native void cancelRefund(String orderNum);

    public native void queryRefundFee(String orderNum, String trainInfoId);

    public native void queryResignReasons(String orderNum, String trainInfoId);

    public native void submitResign(String orderNum);

    public native void queryRefundTicket(String orderNum, String trainInfoId);

    public native void queryTrainInfo(TrainRequest request);

    public native void modifyTrain(TrainModifyRequest request);

    public native void queryTicketStatus(String id, String type);

    public native void queryOrderDetail(String orderNum);

    public native void submitRefundForm(String orderNum, String type, String tag);

    /**
     * Keeps passenger order. An empty list gives an empty list.
     */
    private List<String> extractPersonnelNums(List<TrainPassengerBean> passengers) {
        List<String> personnelList = new ArrayList<>();
        for (TrainPassengerBean tp : passengers) {
            personnelList.add(tp.getPersonnelNum());
        }
        return personnelList;
    }

    public void refundTicket(String orderNum, List<TrainPassengerBean> passengers, String trainInfoId,
                             TrainResignReasonDataBean.AvailableReasonBean reason, String text) {
        RefundRequest myData = new RefundRequest();
        myData.setOrderNum(orderNum);
        myData.setTrainInfoId(trainInfoId);
        myData.setPersonnelList(extractPersonnelNums(passengers));
        // With no reason, the remark is set to an empty string rather than left unset.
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
        // Request code 2 tags the refund result for the view. checkRefund uses 6, so the two can
        // be told apart.
        int what = 2;
        String url = "order/refund";
        Class<?> classz = TrainRefundTicketResultBean.class;
        requestData(what, jsoned, url, classz);
    }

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
