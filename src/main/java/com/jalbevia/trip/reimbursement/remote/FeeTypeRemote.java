package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.CollectListBean;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.ActivityInitializer;
import callback.SimpleResponseCallback;
import rts.RtsHeadHelper;

/**
 * Fee type requests go through BaseRemote, which receives the context and initializer unchanged.
 * Request codes: 1 first-level list, 2 second-level list of a first-level type, 3
 * second level of one first-level type, 4 search, 5 first level by collection, 6 collect toggle,
 * 7 create a reimbursement for a fee type, 8 collected fee types.
 */
public class FeeTypeRemote extends BaseRemote {

    /**
     * First-level fee types, answered under code 1.
     */
    public void requestFeeTypes() {
        post(ApiPaths.largeCostList, body(), 1, Answer.FIRST_STRICT);
    }

    /**
     * Second-level fee types of one first-level type, answered under code 2.
     */
    public void requestSecondFeeTypes(String parentCostCode) {
        JSONObject body = body();
        put(body, "parentCostCode", parentCostCode);
        post(ApiPaths.subCostList, body, 2, Answer.SECOND);
    }

    /**
     * Creates the reimbursement for the picked fee type, answered under code 7 with an RTSCreateBean.
     */
    public void fetchFeeDetail(String firstCostName, String firstCostCode, String costName, String costCode) {
        JSONObject body = body();
        put(body, "firstCostName", firstCostName);
        put(body, "firstCostCode", firstCostCode);
        put(body, "costName", costName);
        put(body, "costCode", costCode);
        post(ApiPaths.reimbCreate, body, 7, Answer.RTS);
    }

    /**
     * The collected fee types, answered under code 8.
     */
    public void queryFeeTypes() {
        post(ApiPaths.costCollectionGet, body(), 8, Answer.SEARCH_RETRY);
    }

    /**
     * Sets the fee type's collect mark to the one the bean carries, answered under code 6.
     */
    public void toggleCollect(CollectListBean collectListBean) {
        JSONObject body = body();
        put(body, "code", collectListBean.getCode());
        put(body, "primaryKey", collectListBean.getPrimaryKey());
        put(body, "collectionMark", collectListBean.isCollectionMark());
        post(ApiPaths.costCollection, body, 6, Answer.BASE);
    }

    /**
     * Second-level fee types whose name contains the keyword, answered under code 4.
     */
    public void searchByKeyword(String keyword) {
        JSONObject body = body();
        put(body, "keyword", keyword);
        post(ApiPaths.subCostSearchByCollection, body, 4, Answer.SEARCH);
    }

    /**
     * Second-level fee types of one first-level type, answered under code 3.
     */
    public void loadSecondLevel(String parentCostCode, String parentCostName) {
        JSONObject body = body();
        put(body, "parentCostCode", parentCostCode);
        put(body, "parentCostName", parentCostName);
        post(ApiPaths.subCostListByCollection, body, 3, Answer.SECOND);
    }

    /**
     * First-level fee types with their collect marks, answered under code 5.
     */
    public void loadFirstLevel() {
        post(ApiPaths.largeCostListByCollection, body(), 5, Answer.FIRST);
    }

    public FeeTypeRemote(Context context, ActivityInitializer init) {
        super(context, init);
    }

    /**
     * The user is known to the server from the request headers.
     */
    private JSONObject body() {
        return new JSONObject();
    }

    private static void put(JSONObject body, String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    private enum Answer { FIRST, FIRST_STRICT, SECOND, SEARCH, SEARCH_RETRY, RTS, BASE }

    private void post(String path, JSONObject body, int code, Answer kind) {
        Class<?> type;
        SimpleResponseCallback<?> answer;
        switch (kind) {
            case FIRST:
                type = com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean.class;
                answer = new FeeTypeFirstCallback(this);
                break;
            case FIRST_STRICT:
                type = com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean.class;
                answer = new FeeTypeFirstStrictCallback(this);
                break;
            case SECOND:
                type = com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean.class;
                answer = new FeeTypeSecondCallback(this);
                break;
            case SEARCH:
                type = com.jalbevia.trip.reimbursement.bean.SecondFeeTypeSearchBean.class;
                answer = new FeeTypeSearchCallback(this);
                break;
            case SEARCH_RETRY:
                type = com.jalbevia.trip.reimbursement.bean.SecondFeeTypeSearchBean.class;
                answer = new FeeTypeSearchRetryCallback(this);
                break;
            case RTS:
                type = com.jalbevia.trip.reimbursement.bean.RTSCreateBean.class;
                answer = new FeeTypeRtsCallback(this);
                break;
            default:
                type = app.quanotec.net.basemoudel.remote.bean.BaseBean.class;
                answer = new FeeTypeBaseCallback(this);
                break;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(type)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body.toString())
                .asBuilder()
                .request(answer);
    }
}
