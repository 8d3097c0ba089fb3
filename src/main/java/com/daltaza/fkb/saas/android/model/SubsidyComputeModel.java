/*
 * Builds and sends the requests that load, recompute and save per-day travel subsidy schedules,
 * and passes each parsed reply to the inherited callback. Schedule bodies start from
 * buildScheduleJson, which combines the arguments with record and cost ids read from the shared
 * FeeInfo singleton. Lists of users become reimUserId, reimUserName and scheduleRelationId objects
 * through buildAutoInvertUsersArray. When isTravelReim is 2, loadAutoFeeResult,
 * saveScheduleManual, loadSchedule and loadScheduleDetail switch to the dt/reim/travel endpoints
 * and add travel-form fields; any other value uses the dt/bizreimbursementinfo endpoints. Replies
 * that checkResponse flags go to onError3, and others go to onData.
 */
package com.daltaza.fkb.saas.android.model;

import android.content.Context;

import adapter.ClientFactory;

import app.captcha.HeaderConfig;

import app.config.ServerConfig;

import reimbursement.FeeInfo;

import app.util.LogUtils2;

import app.util2.JsonUtils;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.AutoFeeResultDtosBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.SubsidyComputeAllBean;
import com.daltaza.fkb.saas.android.bean.SubsidyTripBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubsidyComputeModel extends BaseModel {

    public SubsidyComputeModel(Context context) {
        super(context);
    }

    public SubsidyComputeModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * Builds the body shared by loadSchedule and loadAutoFeeResult. The three time pairs are
     * copied as given, and the single user supplies the reimUser fields and scheduleRelationId.
     * The boolean flags map one to one onto their keys, except that isUseLocalTrafficFee is sent
     * as economizeFeeFlag and isContainsFoodFee as foodFlag. A JSONException is logged, and the
     * partly filled object is still returned.
     */
    private JSONObject buildScheduleJson(String templateId,
                                         String orderNo, long start, long end, ActType user,
                                         boolean isUseFoodSubsidy,
                                         boolean isUsePublicRoadFee,
                                         boolean isUseLocalTrafficFee,
                                         boolean isContainsFoodFee,
                                         int travelCarFlag,
                                         boolean isUseCityTrafficFee,
                                         boolean isUseOtherPublicFee,
                                         long realStart,
                                         long realEnd) {
        JSONObject json = new JSONObject();
        try {
            json.put("reimbursementTemplateId", templateId);
            json.put("tripOrderNo", orderNo);
            json.put("travelStartDateCurrentTime", start);
            json.put("travelEndDateCurrentTime", end);
            json.put("calendarRealStartTime", realStart);
            json.put("calendarRealEndTime", realEnd);
            json.put("scheduleRelationId", user.getScheduleRelationId());
            json.put("reimUserId", user.getUserId());
            json.put("reimUserName", user.getUserName());
            // Record and cost ids come from the shared FeeInfo at call time, not from the
            // arguments. A null list makes the builder return null, and put with null drops the
            // key, so the field is then absent rather than an empty array.
            json.put("recordIds", buildRecordIdsArray());
            json.put("costIds", buildCostIdsArray());
            json.put("foodFeeFlag", isUseFoodSubsidy);
            json.put("publicFeeFlag", isUsePublicRoadFee);
            json.put("economizeFeeFlag", isUseLocalTrafficFee);
            json.put("cityTrafficFeeFlag", isUseCityTrafficFee);
            json.put("otherPublicFeeFlag", isUseOtherPublicFee);
            json.put("foodFlag", isContainsFoodFee);
            // travelCarFlag is sent as text, so an int of 3 becomes the string "3".
            json.put("unifyfollowCar", String.valueOf(travelCarFlag));
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return json;
    }

    /**
     * Returns one record id per payment item held in FeeInfo, in list order. An empty list gives
     * an empty array, and a null list gives null.
     */
    private JSONArray buildRecordIdsArray() {
        List<PaymentItemBean> paymentItemBeans = FeeInfo.getInstance().getPaymentItems();
        if (paymentItemBeans == null) {
            return null;
        }
        JSONArray recordIdsArray = new JSONArray();
        for (PaymentItemBean item : paymentItemBeans) {
            recordIdsArray.put(item.getRecordId());
        }
        return recordIdsArray;
    }

    /**
     * Turns each ActType into an object holding its user id, name and scheduleRelationId, keeping
     * list order. The list must be non-null, and an empty list yields an empty array. An entry
     * whose puts throw is logged and skipped, because adding it to the array is the last step of
     * the try, so the result can be shorter than the input.
     */
    private JSONArray buildAutoInvertUsersArray(List<ActType> autoInvertActTypes) {
        JSONArray autoInvertUsers = new JSONArray();
        for (ActType at : autoInvertActTypes) {
            JSONObject aito = new JSONObject();
            try {
                aito.put("reimUserId", at.getUserId());
                aito.put("reimUserName", at.getUserName());
                aito.put("scheduleRelationId", at.getScheduleRelationId());
                autoInvertUsers.put(aito);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        return autoInvertUsers;
    }


    /**
     * Works like buildRecordIdsArray, but for FeeInfo's cost list, taking each result's id; a null
     * list again gives null.
     */
    private JSONArray buildCostIdsArray() {
        List<CostListBean.DataBean.ResultBean> costListBeans = FeeInfo.getInstance().getCostList();
        if (costListBeans == null) {
            return null;
        }
        JSONArray costIdsArray = new JSONArray();
        for (CostListBean.DataBean.ResultBean costListBean : costListBeans) {
            costIdsArray.put(costListBean.getId());
        }
        return costIdsArray;
    }

    /**
     * Asks the server to recompute auto-fees for one user's schedule. The body starts from
     * buildScheduleJson and then adds the existing per-day fees from dataBean, with duplicate
     * dates removed, plus reimOrderNo. The users list, not the single user, is sent as
     * autoInvertUsers. The reply is parsed as a SubsidyTripBean under id 2.
     */
    public void loadAutoFeeResult(List<ActType> users,
                                  String templateId,
                                  String orderNo,
                                  long start,
                                  long end,
                                  ActType user,
                                  SubsidyTripBean.DataBean dataBean,
                                  boolean isUseFoodSubsidy,
                                  boolean isUsePublicRoadFee,
                                  boolean isUseLocalTrafficFee,
                                  String reimOrderNo,
                                  boolean isContainsFoodFee,
                                  int travelCarFlag,
                                  boolean isUseCityTrafficFee,
                                  boolean isUseOtherPublicFee,
                                  long realStart,
                                  long realEnd,
                                  int isTravelReim,
                                  String reimTravelId) {
        JSONObject requestData = buildScheduleJson(templateId, orderNo, start, end, user,
                isUseFoodSubsidy, isUsePublicRoadFee, isUseLocalTrafficFee, isContainsFoodFee,
                travelCarFlag, isUseCityTrafficFee, isUseOtherPublicFee, realStart, realEnd);
        try {
            ArrayList<AutoFeeResultDtosBean> autoFeeResultDtos = new ArrayList<AutoFeeResultDtosBean>();
            // A null fee list is treated as empty. Only the first entry for each dateCurrentTime
            // is kept: entries dated d1, d2, d1 become d1, d2, and the earlier d1 is the one kept.
            for (AutoFeeResultDtosBean autoFeeResult : dataBean.getAutoFeeResultDtos() != null ? dataBean.getAutoFeeResultDtos() : new ArrayList<AutoFeeResultDtosBean>()) {
                if (!hasAutoFeeForDate(autoFeeResultDtos, autoFeeResult.getDateCurrentTime())) {
                    autoFeeResultDtos.add(autoFeeResult);
                }
            }
            // The list is serialized to JSON text and then parsed back, so that it nests in the
            // body as an array. Putting the text itself would embed it as a string.
            JSONArray autoFeeArray = new JSONArray(JsonUtils.toJson3(autoFeeResultDtos));
            autoFeeArray = new JSONArray(JsonUtils.toJson3(autoFeeResultDtos));
            requestData.put("autoFeeResultDtos", autoFeeArray);
            requestData.put("reimOrderNo", reimOrderNo);
            requestData.put("autoInvertUsers", buildAutoInvertUsersArray(users));
            // reimTravelId is added only for the travel form, when isTravelReim is 2.
            if (isTravelReim == 2) {
                requestData.put("reimTravelId", reimTravelId);
            }
        } catch (JSONException e) {
            // A JSONException from any step in this block ends the method before a request is
            // sent.
            return;
        }
        String bizreimbursementinfo = isTravelReim == 2 ? "dt/reim/travel/getTravelAutoFeeResult" : "dt/bizreimbursementinfo/autoFee/getAutoFeeResult";
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(2).setClazz(SubsidyTripBean.class).setUrl(ServerConfig.apiBaseUrl + bizreimbursementinfo).setContent(requestData.toString()).asBuilder().request(new SimpleResponseCallback<SubsidyTripBean>() {
            @Override
            public void onError(Exception e, int code, String msg) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(SubsidyTripBean subsidyTripBean, int code) {
                if (!checkResponse(subsidyTripBean)) {
                    callback.onData(subsidyTripBean, code);
                } else {
                    callback.onError3(code);
                }
            }
        });
    }

    /**
     * 出差单-更新全局所有人员日程差旅补助
     */
    public void saveScheduleManualAll(List<ActType> users,
                                      String scheduleRelationId, //日程id
                                      List<ActType> autoInvertUsers,
                                      int taxiFollowDiff,
                                      boolean containsFoodFee,
                                      String tripOrderNo) {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("scheduleRelationId", scheduleRelationId);
            requestData.put("reimUsers", buildAutoInvertUsersArray(users));
            requestData.put("autoInvertUsers", buildAutoInvertUsersArray(autoInvertUsers));
            // taxiFollowDiff is sent as a string under unifyfollowCar, the same key
            // buildScheduleJson fills from travelCarFlag.
            requestData.put("unifyfollowCar", String.valueOf(taxiFollowDiff));//打车用车状态
            requestData.put("foodFlag", containsFoodFee);
            requestData.put("tripOrderNo", tripOrderNo);
        } catch (JSONException e) {
            // A failed body build reports code 3, the same number used as this request's id, and
            // sends nothing.
            callback.onError3(3);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(3).setClazz(SubsidyComputeAllBean.class).setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/autoFee/saveScheduleManualAll").setContent(requestData.toString()).asBuilder().request(new SimpleResponseCallback<SubsidyComputeAllBean>() {
            @Override
            public void onError(Exception e, int code, String msg) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(SubsidyComputeAllBean subsidyTripBean, int code) {
                if (!checkResponse(subsidyTripBean)) {
                    callback.onData(subsidyTripBean, code);
                } else {
                    callback.onError3(code);
                }
            }
        });
    }

    /**
     * Scans the list in order for an entry with exactly this dateCurrentTime; an empty list
     * returns false. loadAutoFeeResult calls it once per candidate, so its deduplication grows
     * with the square of the list size.
     */
    public boolean hasAutoFeeForDate(ArrayList<AutoFeeResultDtosBean> autoFeeResultDtos, long dateCurrentTime) {
        for (AutoFeeResultDtosBean autoFeeResult : autoFeeResultDtos) {
            if (autoFeeResult.getDateCurrentTime() == dateCurrentTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves one user's edited per-day fees. Before sending, each fee kind that was changed is
     * marked manual and given its temp value. The body goes to saveTravelSchedule when
     * isTravelReim is 2, or to saveScheduleManual otherwise, under id 2, and the reply is parsed
     * as a SubsidyTripBean.
     */
    public void saveScheduleManual(String orderNo, String reimOrderNo, String scheduleRelationId,
                                   String reimUserId, String reimUserName,
                                   SubsidyTripBean.DataBean dataBean,
                                   List<ActType> autoInvertUsers,
                                   int travelCarFlag,
                                   boolean isContainsFoodFeeFlag,
                                   int isTravelReim,
                                   String reimTravelId) {
        JSONObject requestData = new JSONObject();
        // A null dataBean returns before anything is sent or reported. The fee list inside it must
        // be non-null here, unlike in loadAutoFeeResult, which treats a null list as empty.
        if (dataBean == null) {
            return;
        }
        List<AutoFeeResultDtosBean> autoFeeResultDtos = dataBean.getAutoFeeResultDtos();
        for (AutoFeeResultDtosBean autoFeeResult : autoFeeResultDtos) {
            // Each of the five fee kinds compares its real value with its current one. For
            // example, with realFoodFee 30 and foodFee 25 the pair differs, so foodIsManual
            // becomes 1 and foodFee takes tempFoodFee's value. Pairs that are equal leave the
            // entry untouched.
            if (autoFeeResult.getRealEconomizeFee() != autoFeeResult.getEconomizeFee()) {
                autoFeeResult.setEconomizeIsManual(1);
                autoFeeResult.setEconomizeFee(autoFeeResult.getTempEconomizeFee());
            }
            if (autoFeeResult.getRealFoodFee() != autoFeeResult.getFoodFee()) {
                autoFeeResult.setFoodIsManual(1);
                autoFeeResult.setFoodFee(autoFeeResult.getTempFoodFee());
            }
            if (autoFeeResult.getRealPublicFee() != autoFeeResult.getPublicFee()) {
                autoFeeResult.setPublicIsManual(1);
                autoFeeResult.setPublicFee(autoFeeResult.getTempPublicFee());
            }
            if (autoFeeResult.getRealCityTrafficFee() != autoFeeResult.getCityTrafficFee()) {
                autoFeeResult.setCityTrafficIsManual(1);
                autoFeeResult.setCityTrafficFee(autoFeeResult.getTempCityTrafficFee());
            }
            if (autoFeeResult.getRealOtherPublicFee() != autoFeeResult.getOtherPublicFee()) {
                autoFeeResult.setOtherPublicIsManual(1);
                autoFeeResult.setOtherPublicFee(autoFeeResult.getTempOtherPublicFee());
            }
        }
        try {
            requestData.put("scheduleRelationId", scheduleRelationId);
            requestData.put("tripOrderNo", orderNo);
            requestData.put("reimOrderNo", reimOrderNo);
            requestData.put("reimUserId", reimUserId);
            requestData.put("reimUserName", reimUserName);
            // Serialization happens after the loop above, so the body carries both the edited
            // values and the manual flags.
            JSONArray autoFeeArray = new JSONArray(JsonUtils.toJson3(autoFeeResultDtos));
            requestData.put("autoFeeResultDtos", autoFeeArray);
            requestData.put("autoInvertUsers", buildAutoInvertUsersArray(autoInvertUsers));
            requestData.put("unifyfollowCar", String.valueOf(travelCarFlag));
            requestData.put("foodFlag", isContainsFoodFeeFlag);
            if (isTravelReim == 2) {
                requestData.put("reimTravelId", reimTravelId);
            }
        } catch (JSONException e) {
            // A JSONException here ends the method without sending a request.
            return;
        }
        String bizreime = isTravelReim == 2 ?
                "dt/reim/travel/saveTravelSchedule"
                : "dt/bizreimbursementinfo/autoFee/saveScheduleManual";
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(2).setClazz(SubsidyTripBean.class).setUrl(
                ServerConfig.apiBaseUrl + bizreime).setContent(requestData.toString()).asBuilder().request(
                new SimpleResponseCallback<SubsidyTripBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleException(e);
                        callback.onError3(code);
                    }

                    @Override
                    public void onSuccess(SubsidyTripBean subsidyTripBean, int code) {
                        if (!checkResponse(subsidyTripBean)) {
                            callback.onData(subsidyTripBean, code);
                        } else {
                            callback.onError3(code);
                        }
                    }
                });
    }

    /**
     * Loads the computed schedule for one user, parsing the reply as a SubsidyTripBean under id 1.
     * The body from buildScheduleJson gains cleanFlag, detailFlag and autoInvertUsers. For the
     * travel form it also gains reimTravelId, reimOrderNo, and hasTravelCar under the key
     * travelCarFlag. That key is separate from unifyfollowCar, which was already filled from the
     * int travelCarFlag.
     */
    public void loadSchedule(String templateId, String orderNo, long start, long end, ActType user,
                             boolean isUseFoodSubsidy, boolean isUsePublicRoadFee,
                             boolean isUseLocalTrafficFee,
                             int travelCarFlag, boolean isContainsFoodFee,
                             List<ActType> autoInvertUsers,
                             boolean isUseCityTrafficFee,
                             boolean isUseOtherPublicFee,
                             long realStart,//实际开始时间
                             long realEnd,//实际结束时间
                             int isTravelReim,
                             String reimTravelId,//差旅表单Id
                             String reimOrderNo,
                             boolean hasTravelCar
    ) {
        JSONObject requestData = buildScheduleJson(templateId, orderNo, start, end, user,
                isUseFoodSubsidy, isUsePublicRoadFee, isUseLocalTrafficFee,
                isContainsFoodFee, travelCarFlag, isUseCityTrafficFee, isUseOtherPublicFee,
                realStart, realEnd);
        String bizreimbursementinfoUrl = isTravelReim == 2 ?
                "dt/reim/travel/getTravelSchedule"
                : "dt/bizreimbursementinfo/autoFee/getSchedule";
        String fullUrl = ServerConfig.apiBaseUrl + bizreimbursementinfoUrl;
        try {
            // cleanFlag mirrors FeeInfo.isAmountFixed() at call time. detailFlag is
            // always false here.
            requestData.put("cleanFlag", FeeInfo.getInstance().isAmountFixed());
            requestData.put("detailFlag", false);
            // autoInvertUsers must be non-null, since buildAutoInvertUsersArray iterates it
            // directly.
            requestData.put("autoInvertUsers", buildAutoInvertUsersArray(autoInvertUsers));
            if (isTravelReim == 2) {
                requestData.put("reimTravelId", reimTravelId);
                requestData.put("reimOrderNo", reimOrderNo);
                requestData.put("travelCarFlag", hasTravelCar);
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still sent with the fields added
            // so far.
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(1).setClazz(SubsidyTripBean.class).setUrl(fullUrl).setContent(requestData.toString()).asBuilder().request(new SimpleResponseCallback<SubsidyTripBean>() {
            @Override
            public void onError(Exception e, int code, String msg) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(SubsidyTripBean subsidyTripBean, int code) {
                if (!checkResponse(subsidyTripBean)) {
                    callback.onData(subsidyTripBean, code);
                } else {
                    callback.onError3(code);
                }
            }
        });
    }

    /**
     * Loads a saved schedule. For the travel form, the body identifies it by the trip order,
     * reimbursement order and travel form ids. Otherwise only scheduleRelationId is sent, and the
     * other three string arguments are ignored. The request uses id 1 and a SubsidyTripBean reply,
     * the same as loadSchedule.
     */
    public void loadScheduleDetail(String scheduleRelationId, String orderNo, String reimOrderNo, String reimTravelId, int isTravelReim) {
        boolean success = false;
        JSONObject requestData = new JSONObject();
        try {
            if (isTravelReim == 2) {
                requestData.put("tripOrderNo", orderNo);
                requestData.put("reimOrderNo", reimOrderNo);
                requestData.put("reimTravelId", reimTravelId);
            } else {
                requestData.put("scheduleRelationId", scheduleRelationId);
            }
            // success is set only after every put in the chosen branch returns, so any
            // JSONException leads to the early exit below.
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!success) {
            // A failed build reports code 1 and sends nothing.
            callback.onError3(1);
            return;
        }
        String bizreimbursementinfoUrl = isTravelReim == 2 ?
                "dt/reim/travel/getTravelScheduleDetail"
                :
                "dt/bizreimbursementinfo/autoFee/getScheduleForDetail";
        String fullUrl = ServerConfig.apiBaseUrl + bizreimbursementinfoUrl;
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(1).setClazz(SubsidyTripBean.class).setUrl(fullUrl).setContent(requestData.toString()).asBuilder().request(new SimpleResponseCallback<SubsidyTripBean>() {
            @Override
            public void onError(Exception e, int code, String msg) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(SubsidyTripBean subsidyTripBean, int code) {
                // A reply that checkResponse does not flag reaches onData with its code; a flagged
                // one reaches onError3.
                if (!checkResponse(subsidyTripBean)) {
                    callback.onData(subsidyTripBean, code);
                } else {
                    callback.onError3(code);
                }
            }
        });
    }

}
