/*
 * Issues the passenger requests: list, edit, nationality list and detail. Each method builds a
 * JSON body with Gson from a map, or sends an empty object, and issues it through the shared
 * client with a fixed id that comes back as the callback code before the result is routed to
 * view.onData or onError3. The ids are 1 for the list, 2 for detail, 3 for update and 4 for
 * nations, so one view can tell the replies apart. passengerListener is the only field of its own,
 * and PassengerListCallback reads it on failure.
 */
package com.jalbevia.trip.train.model;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.google.gson.Gson;
import com.jalbevia.trip.train.bean.NationListBean;
import com.jalbevia.trip.train.bean.PassengerDetailBean;
import com.jalbevia.trip.train.bean.PassengerListBean;
import com.jalbevia.trip.train.bean.SimpleBean;
import app.net.headers.CommonHeaders;

import java.util.HashMap;
import java.util.Map;

public class PassengerModel extends TrainBaseModel {
    /**
     * Optional; only PassengerListCallback reads it, after checking for null, when the list
     * request fails.
     */
    StateListener passengerListener;
    public PassengerModel(Context context, DataCallback view) {
        super(context, view);
    }

    public void setPassengerListener(StateListener listener) {
        passengerListener = listener;
    }

    // 乘客列表；type 1 为候补订单，-1 为普通订单
    public void loadPassengers(String personId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("personId", personId);
        // type is boxed to Integer, so Gson writes it as a JSON number.
        params.put("type", type);
        ClientFactory.getInstance().createDefault()
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setId(1)
                .setClazz(PassengerListBean.class)
                .setUrl(ServerConfig.buildApiUrl("person/personList"))
                .setContent(new Gson().toJson(params))
                .asBuilder()
                .request(new PassengerListCallback(this));
    }

    // 编辑乘客
    public void updatePerson(Map<String, Object> inParams){
        // Body is built with a fresh Gson, so every map value must be Gson-serialisable; the path
        // goes through ServerConfig.buildApiUrl rather than BASE_URL concatenation.
        String params = new Gson().toJson(inParams);
        ClientFactory.getInstance().createDefault()
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setId(3)
                .setClazz(SimpleBean.class)
                .setUrl(ServerConfig.buildApiUrl("person/personUpdate"))
                .setContent(params)
                .asBuilder()
                .request(new SimpleResponseCallback<SimpleBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        // handleError logs the failure and shows the bad-network toast unless
                        // there is no exception or it is a Gson parse error.
                        handleError(e, msg);
                        view.onError3(code);
                    }

                    @Override
                    public void onSuccess(SimpleBean response, int code) {
                        // A true result from hasError sends onError3 instead of onData, with the same
                        // code.
                        boolean error = hasError(response, true);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }
                });
    }

    // 国籍列表
    public void loadNations() {
        // The nation list takes no parameters, so the body is an empty JSON object; id 4 matches
        // the code NationListCallback puts in place of the server code for an error status.
        ClientFactory.getInstance().createDefault()
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setId(4)
                .setClazz(NationListBean.class)
                .setUrl(ServerConfig.buildApiUrl("person/nationList"))
                .setContent("{}")
                .asBuilder()
                .request(new NationListCallback(this));
    }

    // 乘客详情
    public void loadPassengerDetail(String personnelNum, String supUserNo, String cardCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("personnelNum", personnelNum);
        params.put("supUserNo", supUserNo);
        params.put("cardCode", cardCode);
        // PassengerDetailCallback calls hasError with true, so a failed status shows the server
        // message before onError3.
        ClientFactory.getInstance().createDefault()
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setId(2)
                .setClazz(PassengerDetailBean.class)
                .setUrl(ServerConfig.buildApiUrl("person/personDetail"))
                .setContent(new Gson().toJson(params))
                .asBuilder()
                .request(new PassengerDetailCallback(this));
    }
}
