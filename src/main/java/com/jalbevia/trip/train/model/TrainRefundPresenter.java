package com.jalbevia.trip.train.model;

import android.content.Context;

import com.jalbevia.trip.train.bean.TrainModifyBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainRefundTicketResultBean;

import java.util.HashMap;
import java.util.List;

import app.callback.ResultListener;
import app.util2.JsonUtils;

/**
 * Refunds chosen passengers' tickets without the check step; the result reaches the listener
 * under code 2, as the checked refund does. A change (refundType 1) first asks whether the
 * tickets may be changed; that answer comes under code 60.
 */
public class TrainRefundPresenter extends TrainBaseModel {

    public TrainRefundPresenter(Context context, ResultListener listener) {
        super(context, forward(listener));
    }

    /**
     * The passengers' personnel numbers joined with commas: "a" and "b" give "a,b".
     */
    public String buildPersonnelIds(List<TrainPassengerBean> passengers) {
        StringBuilder ids = new StringBuilder();
        if (passengers != null) {
            for (TrainPassengerBean passenger : passengers) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(passenger.getPersonnelNum());
            }
        }
        return ids.toString();
    }

    // 退票 order/refund，结果码 2；refundType 1 为改签：先查改签资格 reserve/checkResign，结果码 60
    public void requestRefund(String orderNum, String personnelIds, int refundType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("personnelList", personnelIds);
        params.put("refundType", refundType);
        if (refundType == 1) {
            requestData(60, JsonUtils.toJson3(params), "reserve/checkResign", TrainModifyBean.class);
            return;
        }
        requestData(2, JsonUtils.toJson3(params), "order/refund", TrainRefundTicketResultBean.class);
    }
}
