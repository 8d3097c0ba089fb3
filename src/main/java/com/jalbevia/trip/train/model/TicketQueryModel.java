/*
 * Queries train detail, remaining tickets for booking and for rebooking, and silent coach seats.
 * Three methods build a Gson body and issue the request themselves with inline callbacks, while
 * querySilentCoach goes through the inherited sendRequest. The ids 1 for detail, 2 for surplus, 4
 * for rebooking surplus and 5 for silent coach come back as the code the view receives. The
 * surplus queries treat a failed status as an error, whereas queryTrainDetail still delivers the
 * bean, flagged with code 3.
 */
package com.jalbevia.trip.train.model;

import android.content.Context;

import adapter.ClientFactory;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.google.gson.Gson;
import com.jalbevia.trip.train.bean.CommitOrderBean;
import com.jalbevia.trip.train.bean.SurplusTicketBean;
import com.jalbevia.trip.train.bean.SilentCoachBean;
import com.jalbevia.trip.train.bean.TrainDetailBean;
import app.net.headers.CommonHeaders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketQueryModel extends TrainBaseModel {
    public TicketQueryModel(Context context, DataCallback view) {
        super(context, view);
    }

    // 剩余票源 reserve/querySurplusTicket
    public void querySurplusTicket(String trainCode, String queryTrainKey, String seatCode, String personnelNumber, List<CommitOrderBean> personnelList){
        // Gson serialises personnelList as a JSON array of CommitOrderBean objects;
        // personnelNumber goes out as a string under personnelCount.
        Map<String, Object> inParams = new HashMap<>();
        inParams.put("trainCode", trainCode);
        inParams.put("queryTrainKey", queryTrainKey);
        inParams.put("seatCode", seatCode);
        inParams.put("personnelCount", personnelNumber);
        inParams.put("personnelList", personnelList);
        // A new Gson with default settings builds the body on each call.
        String params = new Gson().toJson(inParams);

        // id 2 is the code handed back to the view with the result.
        ClientFactory.getInstance().createDefault()
                .setId(2)
                .setUrl(ServerConfig.buildApiUrl("reserve/querySurplusTicket"))
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setContent(params)
                .setClazz(SurplusTicketBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SurplusTicketBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        // Logs msg and the stack trace, then shows the bad-network toast for any
                        // exception other than a Gson parse error.
                        handleError(e, msg);
                        view.onError3(code);
                    }

                    @Override
                    public void onSuccess(SurplusTicketBean response, int code) {
                        // A true hasError result gives onError3 with the server code instead of onData.
                        boolean error = hasError(response, true);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }
                });
    }

    // 改签剩余票源 reserve/queryResignSurplusTicket
    public void queryResignSurplusTicket(String orderNum, String trainCode, String queryTrainKey, String seatCode, String personnelNumber, List<CommitOrderBean> personnelList){
        // orderNum identifies the order being rebooked; the reply is parsed into the same
        // SurplusTicketBean as the booking query.
        Map<String, Object> inParams = new HashMap<>();
        inParams.put("orderNum", orderNum);
        inParams.put("trainCode", trainCode);
        inParams.put("queryTrainKey", queryTrainKey);
        inParams.put("seatCode", seatCode);
        inParams.put("personnelList", personnelNumber);
        inParams.put("personnels", personnelList);
        String params = new Gson().toJson(inParams);

        // id 4 separates this reply from the id 2 used by querySurplusTicket.
        ClientFactory.getInstance().createDefault()
                .setId(4)
                .setUrl(ServerConfig.buildApiUrl("reserve/queryResignSurplusTicket"))
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setContent(params)
                .setClazz(SurplusTicketBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SurplusTicketBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleError(e, msg);
                        view.onError3(code);
                    }

                    @Override
                    public void onSuccess(SurplusTicketBean response, int code) {
                        // Same handling as the booking query: a true hasError result is an error and
                        // skips onData.
                        boolean error = hasError(response, true);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }
                });
    }

    // 车次详情 reserve/queryTrainDetail：结果码 1，服务端拒绝时以结果码 3 交回同一个 bean
    public void queryTrainDetail(String trainCode, String queryTrainKey, String personnelNums) {
        Map<String, Object> inParams = new HashMap<>();
        inParams.put("trainCode", trainCode);
        inParams.put("queryTrainKey", queryTrainKey);
        inParams.put("personnelList", personnelNums);
        ClientFactory.getInstance().createDefault()
                .setId(1)
                .setUrl(ServerConfig.buildApiUrl("reserve/queryTrainDetail"))
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setContent(new Gson().toJson(inParams))
                .setClazz(TrainDetailBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<TrainDetailBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleError(e, msg);
                        view.onError3(code);
                    }

                    @Override
                    public void onSuccess(TrainDetailBean response, int code) {
                        // hasError gets false, so no server message is shown; any failed status,
                        // including a null response, still reaches onData with code 3 instead of
                        // the received code. For example, statusCode 500 gives onData(bean, 3),
                        // while 200 or 201 passes the received code through.
                        view.onData(response, hasError(response, false) ? 3 : code);
                    }
                });
    }

    // 静音车厢 reserve/querySilentCoach，结果码 5
    public void querySilentCoach(String seatCount) {
        Map<String, Object> inParams = new HashMap<>();
        inParams.put("seatCount", seatCount);
        // Goes through the inherited sendRequest, which prepends ServerConfig.BASE_URL instead of
        // calling buildApiUrl; with isMsgBack true, a failed status shows the server message and
        // ends in onError3 rather than onData.
        sendRequest(5, new Gson().toJson(inParams), "reserve/querySilentCoach", SilentCoachBean.class, true);
    }

}
