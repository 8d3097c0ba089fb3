/*
 * Sends the cost-list, refresh, merge and delete operations for expense costs and reports each
 * result through the callback inherited from BaseModel. loadCostList builds a paged JSON query,
 * posts it through a session client and maps every outcome either to an onError3 code or to an
 * onData call whose second argument marks first page or later page. refreshCostInfo asks the
 * server for updated standards for a list of cost ids. mergeStandards then writes those standards
 * into rows already held in a map keyed by id. collectFeeTypeIds selects ids by fee type, and
 * deleteCost removes one cost and shows a toast for each outcome.
 */
package app.approval;

import android.content.Context;
import android.text.TextUtils;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.CostListBean.DataBean.ResultBean;
import com.daltaza.fkb.saas.android.bean.RefreshCostInfo;
import com.daltaza.fkb.saas.android.bean.RefreshCostInfoBean;
import com.daltaza.fkb.saas.android.bean.StandardListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils2;

public class CostModel extends BaseModel {

    /**
     * Optional. When set, it is told the offline state and load method after a failed cost-list
     * request. Only loadCostList's error path reads it, so it may stay null.
     */
    private StateListener listener;

    public CostModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * The codes passed to onError3 depend only on pageIndex. Above 1, every failure reports 4.
     * Otherwise, a body-building failure or transport error reports 6, and a rejected or dataless
     * reply reports 3.
     */
    public void loadCostList(int pageIndex, int pageSize, String bizreimbursementOrderNo,
                             String reimTravelId, String tripOrderNo, String reimType, List<String> selectedIds) {
        boolean state = true;
        JSONObject obj = new JSONObject();
        try {
            JSONObject pageViewObject = new JSONObject();
            pageViewObject.put("pageSize", pageSize);
            pageViewObject.put("pageIndex", pageIndex);
            obj.put("pageView", pageViewObject);
            // The same bizreimbursementOrderNo value is sent under two keys,
            // bizreimbursementOrderNo and orderNo.
            obj.put("bizreimbursementOrderNo", bizreimbursementOrderNo);
            obj.put("orderNo", bizreimbursementOrderNo);
            // costIds is added only when at least one id is selected. A null or empty list leaves
            // the key out of the body entirely.
            if (selectedIds != null && !selectedIds.isEmpty()) {
                JSONArray costIds = new JSONArray(selectedIds);
                obj.put("costIds", costIds);
            }
            // Each of the three optional filters is omitted when TextUtils.isEmpty holds, so null
            // or empty strings never reach the body.
            if (!TextUtils.isEmpty(reimTravelId)) {
                obj.put("reimTravelId", reimTravelId);
            }
            if (!TextUtils.isEmpty(tripOrderNo)) {
                obj.put("tripOrderNo", tripOrderNo);
            }
            if (!TextUtils.isEmpty(reimType)) {
                obj.put("reimType", reimType);
            }

        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            state = false;
        }

        // If building the JSON failed, no request is sent, and the caller hears 4 for a later page
        // or 6 for the first.
        if (!state) {
            if (pageIndex > 1) {
                callback.onError3(4);
            } else {
                callback.onError3(6);
            }
            return;
        }

        // Posts the query with the current request headers and parses the reply into CostListBean
        // before either callback runs.
        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizcostinfo/mylist")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(obj.toString())
                .setClazz(CostListBean.class)
                .asBuilder().request(new SimpleResponseCallback<CostListBean>() {
            @Override
            public void onError(Exception e, int loadMethod, String errorMsg) {
                // handleException runs first, so the base model sees the error before the callback
                // and listener are told.
                handleException(e);
                if (pageIndex > 1) {
                    callback.onError3(4);
                } else {
                    callback.onError3(6);
                }
                if (listener != null) {
                    listener.onStateChanged2(isOffline(), loadMethod);
                }
            }

            @Override
            public void onSuccess(CostListBean costListBean, int i) {
                // A true result from checkResponse is treated as a rejected reply here.
                if (checkResponse(costListBean)) {
                    if (pageIndex > 1) {
                        callback.onError3(4);
                    } else {
                        callback.onError3(3);
                    }
                    return;
                }
                // A reply that passes checkResponse but lacks data or a result list is reported
                // the same way as a rejected one. A non-null but empty result list still reaches
                // onData.
                if (costListBean.getData() == null || costListBean.getData().getResult() == null) {
                    if (pageIndex > 1) {
                        callback.onError3(4);
                    } else {
                        callback.onError3(3);
                    }
                    return;
                }
                // Page 1 delivers with 1, and any other index with 2. For example, pageIndex 0
                // takes the first-page codes 6 or 3 on failure, yet on success it reports 2.
                if (pageIndex == 1) {
                    callback.onData(costListBean, 1);
                } else {
                    callback.onData(costListBean, 2);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns off the error-state notifications in
     * loadCostList.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新费用信息
     */
    public void refreshCostInfo(String bizOrderNo, List<String> costList) {
        // bizOrderNo is sent under the key tripOrderNo, and the ids in costList are copied into a
        // JSON array in their list order.
        JSONObject object = new JSONObject();
        try {
            object.put("tripOrderNo", bizOrderNo);

            JSONArray array = new JSONArray();
            for (int i = 0; i < costList.size(); i++) {
                array.put(costList.get(i));
            }
            object.put("costList", array);

        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        // The client is given id 7. Both callbacks forward the loadMethod they receive: the parsed
        // bean goes to onData unless checkResponse flags it, and a flagged reply or transport
        // error goes to onError3.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(7)
                .setClazz(RefreshCostInfoBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizcostinfo/refreshCostInfo")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<RefreshCostInfoBean>() {
                    @Override
                    public void onSuccess(RefreshCostInfoBean response, int loadMethod) {
                        if (!checkResponse(response)) {
                            callback.onData(response, loadMethod);
                        } else {
                            callback.onError3(loadMethod);
                        }
                    }

                    @Override
                    public void onError(Exception e, int loadMethod, String errorMsg) {
                        handleException(e);
                        callback.onError3(loadMethod);
                    }
                });
    }

    /**
     * 合并费用列表额和最新的费用信息
     * 找到需要更新的标准列表，更新新的标准列表
     */
    public List<ResultBean> mergeStandards(Map<String, ResultBean> costInfosMap, List<RefreshCostInfo> refreshBeanCostInfos) {

        // For each refreshed entry whose id is a key in costInfosMap, the stored row's standard
        // fee string is always overwritten. Its hotel standard list is replaced only when the
        // refreshed list is non-empty. Ids not in the map are ignored.
        for (int i = 0; i < refreshBeanCostInfos.size(); i++) {
            RefreshCostInfo refreshBeanCostInfo = refreshBeanCostInfos.get(i);
            ResultBean resultBean = costInfosMap.get(refreshBeanCostInfo.getId());
            if (resultBean != null) {
                List<StandardListBean> hotelStandardList = refreshBeanCostInfo.getHotelStandardList();
                resultBean.setStandardFeeStr(refreshBeanCostInfo.getStandardFeeStr());
                if (hotelStandardList != null && hotelStandardList.size() > 0) {
                    resultBean.setHotelStandardList(hotelStandardList);
                    // This put stores the same object under the same key, so the mapping does not
                    // change; the row was already updated in place above.
                    costInfosMap.put(refreshBeanCostInfo.getId(), resultBean);
                }
            }
        }

        // The result is a new ArrayList of the map's values. Its order follows the map's iteration
        // order, not the order of refreshBeanCostInfos, and the map itself keeps the in-place
        // changes.
        return new ArrayList<>(costInfosMap.values());
    }

    /**
     * 收集费用类型为5的费用ID
     */
    public List<String> collectFeeTypeIds(List<ResultBean> costInfos) {
        // Collects the ids of rows whose fee type is 5.
        List<String> accomociationList = new ArrayList<>();

        // A null or empty input yields an empty list rather than null.
        if (costInfos != null && costInfos.size() > 0) {
            for (int i = 0; i < costInfos.size(); i++) {
                ResultBean resultBean = costInfos.get(i);
                // String concatenation turns getFeeType() into text whatever its type, so a
                // numeric 5 and the text 5 both match. A null value becomes the text null and does
                // not match.
                if ("5".equals("" + resultBean.getFeeType())) {
                    accomociationList.add(resultBean.getId());
                }
            }
        }
        return accomociationList;
    }

    /**
     * Code 5 is used throughout: a body-building failure reports 5 directly, and the client is
     * given id 5, while the callbacks forward the loadMethod they receive.
     */
    public void deleteCost(String id) {
        boolean state = true;
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            state = false;
        }

        if (!state) {
            // A failure here also shows the delete-failed toast, so the user sees the same message
            // as when the server rejects the deletion.
            callback.onError3(5);
            ToastUtils2.show(R.string.delete_failed);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(5)
                .setClazz(String.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizcostinfo/delete")
                .setContent(obj.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int loadMethod) {
                        // The raw reply string goes to onData, and the success toast shows, only
                        // when checkResponse does not flag it.
                        if (!checkResponse(response)) {
                            callback.onData(response, loadMethod);
                            ToastUtils2.show(R.string.delete_successful);
                        } else {
                            callback.onError3(loadMethod);
                            ToastUtils2.show(R.string.delete_failed);
                        }
                    }

                    @Override
                    public void onError(Exception e, int loadMethod, String errorMsg) {
                        handleException(e);
                        callback.onError3(loadMethod);
                        ToastUtils2.show(R.string.delete_failed);
                    }
                });
    }

}
