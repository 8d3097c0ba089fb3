/*
 * Sends the training-invitation requests: generating trip costs, loading a training's detail,
 * joining a training, and two kinds of check-in. Each method fills a JSONObject that sets newFlag
 * to true and sends it through a session client with the shared headers and a fixed request id.
 * Replies go to BaseModel's callback: onData when checkResponse returns false, or onError3 with
 * the id otherwise. On a transport error, onError3 is called after handleException. JSON errors
 * while building a body are only logged, so the request still goes out with whatever keys were
 * added before the failure.
 */
package app.approval;

import android.content.Context;
import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.TrainingAccommodationBean;
import com.daltaza.fkb.saas.android.bean.TrainingCheckInBean;
import com.daltaza.fkb.saas.android.bean.TrainingParticipantsBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;
import app.util2.JsonUtils;

/**
 * Describe :  培训请求类
 */

public class TrainingModel extends BaseModel {
    public TrainingModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 生成行程费用
     *
     * @param orderNo            培训邀请函编号
     * @param accommodationStr   是否安排住宿
     * @param hotelParticipantId 培训邀请函住宿人Id
     * @param hotelParticipants  酒店住宿人集合
     */
    public void generateTripInfo(String orderNo, String accommodationStr, int hotelParticipantId, List<TrainingAccommodationBean> hotelParticipants) {
        // trainNo, enrollId and newFlag are always put. The accommodation value and the lodger
        // list are optional.
        JSONObject locationJson = new JSONObject();
        try {
            locationJson.put("trainNo", orderNo);
            locationJson.put("enrollId", hotelParticipantId);
            locationJson.put("newFlag", true);
            if (!TextUtils.isEmpty(accommodationStr)) {
                // Only "Y" and "N" are sent, as 1 and 0. Any other non-empty text, such as "y",
                // leaves accommodation out of the body.
                if ("Y".equals(accommodationStr) || "N".equals(accommodationStr)) {
                    locationJson.put("accommodation", "Y".equals(accommodationStr) ? 1 : 0);
                }
            }
            if (hotelParticipants != null && !hotelParticipants.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject;
                // Each entry has its own try block. An entry that fails to serialize is logged and
                // dropped, and the remaining entries are still added.
                for (TrainingAccommodationBean accommodationBean : hotelParticipants) {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userId", accommodationBean.getUserId());
                        jsonObject.put("userName", accommodationBean.getUserName());
                        jsonObject.put("accommodation", accommodationBean.getAccommodation());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                }
                // The array is attached only for a non-null, non-empty list. Otherwise the key is
                // absent.
                locationJson.put("trainAccommodationVos", jsonArray);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        // Request id 2 with a String result, so checkResponse sees the raw text before any
        // parsing.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).
                setId(2).setClazz(String.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztraininfo/generateTripInfo")
                .setContent(locationJson.toString()).asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(String object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    // The text is parsed into ApplyDetailBean with JsonUtils.fromJson3 only after
                    // checkResponse passes. onData receives the parsed bean, not the string.
                    ApplyDetailBean bean = JsonUtils.fromJson3(object, ApplyDetailBean.class);
                    callback.onData(bean, requestFlag);
                }
            }
        });
    }

    /**
     * 获取培训列表详情
     *
     * @param orderNo       培训邀请单编号
     * @param statusType    状态类型
     * @param participantId 住宿人Id
     */
    public void loadTrainingDetail(String orderNo, int statusType, long participantId) {
        JSONObject locationJson = new JSONObject();
        try {
            locationJson.put("trainNo", orderNo);
            // participantId is sent under personId. A JSONException here is only logged.
            locationJson.put("personId", participantId);
            locationJson.put("newFlag", true);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // statusType 1 selects the training-list detail endpoint. Any other value, including 0,
        // selects the invite detail endpoint. Both get the same body and request id 1.
        String url = (statusType == 1) ? "dt/biztraininfo/trainingListDetail" : "dt/biztraininfo/trainingInviteDetail";
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(1)
                .setClazz(String.class)
                .setUrl(ServerConfig.apiBaseUrl + url).setContent(locationJson.toString()).asBuilder().request(new SimpleResponseCallback<String>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(String object, int requestFlag) {
                if (!checkResponse(object)) {
                    // The raw response String goes to onData unparsed.
                    callback.onData(object, requestFlag);
                } else {
                    callback.onError3(requestFlag);
                }
            }
        });
    }

    /**
     * 培训邀请单参加
     *
     * @param orderNo               培训邀请单编号
     * @param isMainParticipant     是否主要培训人
     * @param accommodationStr      是否安排住宿
     * @param continuesType         为0时提交参训人信息
     * @param mainParticipant       主要培训人
     * @param principalParticipant  其他陪训人
     * @param hotelParticipantsList 培训住宿人集合
     * @param isAccommodation       是否提交住宿人
     * @param isContinuesType       是否继续操作
     * @param participantDuties     参加人说明
     */
    public void joinTraining(String orderNo, boolean isMainParticipant, String accommodationStr, int continuesType, TrainingParticipantsBean.DataBean.SectionBean.ListBean mainParticipant,
                             List<TrainingParticipantsBean.DataBean.SectionBean.ListBean> principalParticipant, List<TrainingAccommodationBean> hotelParticipantsList,
                             boolean isAccommodation, int isContinuesType, String participantDuties) {
        JSONObject locationJson = new JSONObject();
        try {
            locationJson.put("trainNo", orderNo);
            // isContinuesType is sent as continueApplication. continuesType, in contrast, is never
            // sent and only decides below whether participant data is added.
            locationJson.put("continueApplication", isContinuesType);
            locationJson.put("participantsDuties", participantDuties);
            locationJson.put("newFlag", true);
            // checkStatus is 1 when isMainParticipant is true and 0 otherwise.
            locationJson.put("checkStatus", isMainParticipant ? 1 : 0);
            if (!TextUtils.isEmpty(accommodationStr)) {
                if ("Y".equals(accommodationStr) || "N".equals(accommodationStr)) {
                    locationJson.put("accommodation", "Y".equals(accommodationStr) ? 1 : 0);
                }
            }
            // Participant fields and the lodger list are sent only when continuesType is 0. Any
            // other value sends just the fields set above.
            if (continuesType == 0) {
                if (mainParticipant != null) {
                    locationJson.put("participantsId", mainParticipant.getId());
                    locationJson.put("participantsUser", mainParticipant.getUserName());
                }
                if (principalParticipant != null && !principalParticipant.isEmpty()) {
                    StringBuilder ids = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    for (TrainingParticipantsBean.DataBean.SectionBean.ListBean list : principalParticipant) {
                        // Ids and names are joined with a trailing comma, which the substring
                        // calls below cut off. For example, ids 3 and 8 build "3,8," and "3,8" is
                        // sent. The non-empty check keeps both builders non-empty, so length() - 1
                        // is never negative.
                        ids.append(list.getId()).append(",");
                        names.append(list.getUserName()).append(",");
                    }
                    locationJson.put("otherParticipantsIds", ids.substring(0, ids.length() - 1));
                    locationJson.put("otherParticipantsNames", names.substring(0, names.length() - 1));
                }
                // The lodger array also needs isAccommodation to be true. Entries that fail to
                // serialize are logged and skipped one by one.
                if (isAccommodation && hotelParticipantsList != null && !hotelParticipantsList.isEmpty()) {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject;
                    for (TrainingAccommodationBean accommodationBean : hotelParticipantsList) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("userId", accommodationBean.getUserId());
                            jsonObject.put("userName", accommodationBean.getUserName());
                            jsonObject.put("accommodation", accommodationBean.getAccommodation());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            LogUtils2.logStackTrace(e);
                        }
                    }
                    locationJson.put("trainAccommodationVos", jsonArray);
                }
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // Also uses request id 2, but here the client parses the reply straight into
        // ApplyDetailBean.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(2)
                .setClazz(ApplyDetailBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztraininfo/join")
                .setContent(locationJson.toString()).asBuilder().request(new SimpleResponseCallback<ApplyDetailBean>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(ApplyDetailBean object, int requestFlag) {
                // Status codes 10001 and 10002 are forwarded to onData before checkResponse runs,
                // so such replies reach the caller as data even if checkResponse would flag them.
                // A null object falls through to checkResponse.
                if (object != null && (object.getStatusCode() == 10001 || object.getStatusCode() == 10002)) {
                    callback.onData(object, requestFlag);
                    return;
                }
                if (!checkResponse(object)) {
                    callback.onData(object, requestFlag);
                } else {
                    callback.onError3(requestFlag);
                }
            }
        });
    }

    /**
     * 培训操作签到
     *
     * @param orderNo       订单编号
     * @param participantId 住宿人Id
     */
    public void trainingOperationCheckIn(String orderNo, long participantId) {
        JSONObject locationJson = new JSONObject();
        try {
            // This body keys the order as orderNo rather than trainNo, and the request uses id 3
            // with a BaseBean result.
            locationJson.put("orderNo", orderNo);
            locationJson.put("personId", participantId);
            locationJson.put("newFlag", true);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(3)
                .setClazz(BaseBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztraininfo/operationTrainingCheckIn").setContent(locationJson.toString()).asBuilder().request(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(BaseBean object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    callback.onData(object, requestFlag);
                }
            }
        });
    }

    /**
     * 培训签到
     *
     * @param orderNo       订单编号
     * @param longitude     签到经度
     * @param latitude      签到纬度
     * @param participantId 住宿人Id
     */
    public void trainingCheckIn(String orderNo, double longitude, double latitude, long participantId) {
        JSONObject locationJson = new JSONObject();
        try {
            locationJson.put("orderNo", orderNo);
            // Longitude and latitude are sent as doubles under toLongitude and toLatitude. The
            // request uses id 4, and the reply is parsed into TrainingCheckInBean.
            locationJson.put("toLongitude", longitude);
            locationJson.put("toLatitude", latitude);
            locationJson.put("personId", participantId);
            locationJson.put("newFlag", true);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(4)
                .setClazz(TrainingCheckInBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztraininfo/trainingCheckIn").setContent(locationJson.toString()).asBuilder().request(new SimpleResponseCallback<TrainingCheckInBean>() {
            @Override
            public void onError(Exception e, int flag, String msg) {
                handleException(e);
                callback.onError3(flag);
            }

            @Override
            public void onSuccess(TrainingCheckInBean object, int requestFlag) {
                if (checkResponse(object)) {
                    callback.onError3(requestFlag);
                } else {
                    callback.onData(object, requestFlag);
                }
            }
        });
    }
}
