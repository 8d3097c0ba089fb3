/*
 * Sends the session-client requests behind a reimbursement form: paged WBS searches (general and
 * clock-in), fee-type and profit-project lookups, users sorted by duties level, property
 * insurance, WBS validation, WBS history read and clear, product services and work orders. Each
 * method fills a JSONObject, posts it with the shared headers and a request id, and routes the
 * parsed bean to the inherited callBack. onData is called when the result check finds nothing
 * wrong; otherwise onError3 gets a code. Some bodies depend on singleton state: FeeInfo's act
 * types and ApplyCommonCache decide which user id and profit centre code are sent. Only four
 * lookups notify the StateListener.
 */
package app.approval;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.CodeBean;
import com.daltaza.fkb.saas.android.bean.UserByDutiesLevelSortBean;
import com.daltaza.fkb.saas.android.bean.WbsHistoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.CostAssignmentType;
import app.config.ServerConfig;
import app.login.LoginState;
import app.user.ApplyCommonCache;
import reimbursement.FeeInfo;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

import static app.ext.JsonObjectExtensionsKt.putInt;
import static app.ext.JsonObjectExtensionsKt.putLong;
import static app.ext.JsonObjectExtensionsKt.putObject;

/**
 * Relies on ResponseHandler for callBack, checkResult and haveErrorMessage. findWbsList,
 * findClockInWbsList, findUsersByDuties, findProductServiceList and findReimWorkOrders use
 * checkResult with a showToast flag, and the remaining requests use haveErrorMessage.
 */
public class ReimWbsModel extends ResponseHandler {

    /**
     * Set through setListener and null by default. It is read only by findUsersByDuties,
     * findTripFeeTypes, findFeeTypes and findFeeTypesByTrip, and each checks it for null.
     */
    private StateListener listener;

    /**
     * 查询wbs
     *
     * showToast                   是否显示错误信息
     * nowPage                     页码
     * reqCode                     请求码
     * keyword                     关键字
     * sourceType                  来源类型，1 时查询差旅的 wbs
     */
    public void findWbsList(boolean showToast, int nowPage, int reqCode, String keyword, String isEntrustConstruction,
                            String wbsIdentificationType, String projectType, String projectTypeName,
                            int sourceType, String tripOrderNo, String hasCanClockInReim, String profitCentreCode) {
        // sourceType 1 switches to the trip endpoint. Any other value, including 0, uses the
        // reimbursement endpoint, and the body is built the same way for both.
        String url = "dt/bizreimbursementinfo/findWbsListByPage";
        if (sourceType == 1) {
            url = "dt/biztripinfo/tripFindWbsListByPage";
        }
        JSONObject root = new JSONObject();
        // pageIndex, keyword and profitCentreCode are passed to putObject or putInt without a
        // check. The other filters are added only when TextUtils.isEmpty is false, so null and ""
        // both leave them out.
        putInt(root, "pageIndex", nowPage);
        putObject(root, "keyword", keyword);
        if (!TextUtils.isEmpty(isEntrustConstruction)) {
            putObject(root, "isEntrustConstruction", isEntrustConstruction);
        }
        if (!TextUtils.isEmpty(wbsIdentificationType)) {
            putObject(root, "wbsIdentificationType", wbsIdentificationType);
        }
        if (!TextUtils.isEmpty(projectType)) {
            putObject(root, "projectType", projectType);
        }
        if (!TextUtils.isEmpty(projectTypeName)) {
            putObject(root, "projectTypeName", projectTypeName);
        }
        if (!TextUtils.isEmpty(tripOrderNo)) {
            putObject(root, "tripOrderNo", tripOrderNo);
        }

        putObject(root, "profitCentreCode", profitCentreCode);
        if (!TextUtils.isEmpty(hasCanClockInReim)) {
            putObject(root, "hasCanClockInReim", hasCanClockInReim);
        }

        // reqCode becomes the request id. The reqCode delivered to onSuccess decides which error
        // code is reported below.
        ClientFactory.getInstance().createSessionClient().setId(reqCode)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {
                // A true result from checkResult sends the failure path. showToast is forwarded so
                // the caller controls whether the failure is shown.
                if (checkResult(resultBean, showToast)) {
                    // A null bean reports the plain reqCode before any status code is read, which
                    // keeps getStatusCode from being called on null.
                    if (resultBean == null) {
                        callBack.onError3(reqCode);
                    } else {
                        // 状态码为 68 或 999 时，按请求码换成对应的错误码
                        if (resultBean.getStatusCode() == 68 || resultBean.getStatusCode() == 999) {

                            // Example: status 68 with reqCode 100002 reports 1010, and status 999
                            // with reqCode 100000 reports 1005. Status 68 with reqCode 7 reports
                            // 7, and any other failing status also reports the plain reqCode.
                            if (reqCode == 100002) {
                                callBack.onError3(1010);
                            } else if (reqCode == 100000) {
                                callBack.onError3(1005);
                            } else {
                                callBack.onError3(reqCode);
                            }

                        } else {
                            callBack.onError3(reqCode);
                        }
                    }

                } else {
                    // Only a result that passes checkResult reaches onData, with reqCode
                    // unchanged.
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * 查询打卡 wbs
     *
     * showToast                   是否显示错误信息
     * reqCode                     请求码
     * keyword                     关键字
     * sourceType                  来源类型，决定传入的 businessType 及附加参数
     */
    public void findClockInWbsList(boolean showToast, int nowPage, int reqCode,
                                   String keyword, String isEntrustConstruction,
                                   String wbsIdentificationType, String projectType, String projectTypeName,
                                   int sourceType, String clockInDate, ArrayList<String> summaryOrderNos,
                                   String clockInReimOrderNo, String profitCentreCode) {
        String url = "dt/bizreimbursementinfo/findClockInWbsListByPage";

        JSONObject root = new JSONObject();
        // sourceType picks businessType and its extra key. 4 and 5 both send businessType 4 plus
        // summaryOrderNos, 7 sends 3 plus clockInDate, and 6 sends 5 plus clockInReimOrderNo. Any
        // other value adds neither key.
        if (sourceType == 4) {
            putInt(root, "businessType", 4);
            // summaryOrderNos is read only for sourceType 4 or 5, so other source types may pass
            // null for it.
            putObject(root, "summaryOrderNos", new JSONArray(summaryOrderNos));
        }
        if (sourceType == 5) {
            putInt(root, "businessType", 4);
            putObject(root, "summaryOrderNos", new JSONArray(summaryOrderNos));
        }
        if (sourceType == 7) {
            putInt(root, "businessType", 3);
            putObject(root, "clockInDate", clockInDate);
        }
        if (sourceType == 6) {
            putInt(root, "businessType", 5);
            putObject(root, "clockInReimOrderNo", clockInReimOrderNo);
        }

        // Unlike findWbsList, this body never carries tripOrderNo or hasCanClockInReim. Paging and
        // the optional filters otherwise follow the same rules.
        putInt(root, "pageIndex", nowPage);
        putObject(root, "keyword", keyword);
        if (!TextUtils.isEmpty(isEntrustConstruction)) {
            putObject(root, "isEntrustConstruction", isEntrustConstruction);
        }

        if (!TextUtils.isEmpty(wbsIdentificationType)) {
            putObject(root, "wbsIdentificationType", wbsIdentificationType);
        }
        if (!TextUtils.isEmpty(projectType)) {
            putObject(root, "projectType", projectType);
        }
        if (!TextUtils.isEmpty(projectTypeName)) {
            putObject(root, "projectTypeName", projectTypeName);
        }

        putObject(root, "profitCentreCode", profitCentreCode);

        ClientFactory.getInstance().createSessionClient().setId(reqCode)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {

                // The same failure mapping as findWbsList applies. A null bean gives reqCode, and
                // status 68 or 999 turns 100002 into 1010 and 100000 into 1005.
                if (checkResult(resultBean, showToast)) {

                    if (resultBean == null) {
                        callBack.onError3(reqCode);
                    } else {
                        // 状态码为 68 或 999 时，按请求码换成对应的错误码
                        if (resultBean.getStatusCode() == 68 || resultBean.getStatusCode() == 999) {

                            if (reqCode == 100002) {
                                callBack.onError3(1010);
                            } else if (reqCode == 100000) {
                                callBack.onError3(1005);
                            } else {
                                callBack.onError3(reqCode);
                            }

                        } else {
                            callBack.onError3(reqCode);
                        }
                    }

                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * 按组织查询项目列表
     */
    public void findProfitProjects(int orgId, final String orgCode, final int type) {
        String url = "user/profit/proListByOrgIdAnd";
        JSONObject root = new JSONObject();
        boolean success = true;
        try {
            root.put("type", type);
            root.put("orgId", orgId);
            root.put("orgCode", orgCode);
        } catch (JSONException e) {
            success = false;
            LogUtils2.logStackTrace(e);
        }
        // A failure while filling the body reports 5, the same value this request uses as its id.
        // A successful body goes out with orgId, orgCode and type as given.
        if (!success) {
            callBack.onError3(5);
            return;
        }
        // The request id is fixed at 5 whatever type or orgId is passed, so onSuccess and its
        // error path always see reqCode 5.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(5)
                .setClazz(ApplyCommonBean.class)
                .setUrl(ServerConfig.apiBaseUrl + url).setContent(root.toString()).asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {
                // haveErrorMessage decides the path here, so no showToast choice is offered to the
                // caller.
                if (haveErrorMessage(resultBean)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });

    }

    /**
     * 查询报销 wbs 列表
     *
     * @param userId 没有代办人时使用的用户 id
     */
    public void findReimWbsList(int userId) {
        String url = "dt/bizreimbursementinfo/getReimWBSList";
        JSONObject root = new JSONObject();
        // When FeeInfo holds act types, the first one's user replaces the userId
        // argument. The argument is used only when that list is empty.
        List<ActType> types = FeeInfo.getInstance().getActTypes();
        // getActTypes must not return null, since size() is called on it. Example: with act types
        // whose first user id is 42 and a userId argument of 7, the body carries userId 42.
        putLong(root, "userId", types.size() > 0 ? types.get(0).getUserId() : userId);

        // The request id is fixed at 1003, and the body holds nothing but userId.
        ClientFactory.getInstance().createSessionClient().setId(1003)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {
                if (haveErrorMessage(resultBean)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * 按职务级别排序查询用户
     */
    public void findUsersByDuties(int tripOrReim, List<ActType> types, final int orgId) {
        String url = "user/duties/userByDutiesLevelSort";
        JSONObject root = new JSONObject();
        try {
            root.put("tripOrReim", tripOrReim);
            root.put("orgId", orgId);
            JSONArray array = new JSONArray();
            // Each ActType becomes one entry with userId and userName, in list order. The user id
            // is cast to int, and an empty types list sends an empty array.
            for (ActType type : types) {
                JSONObject object = new JSONObject();
                object.put("userId", (int) type.getUserId());
                object.put("userName", type.getUserName());
                array.put(object);
            }
            root.put("dutiesLevelSortVos", array);

        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        // The request id is fixed at 1011, and the reply is parsed as UserByDutiesLevelSortBean,
        // not ApplyCommonBean.
        ClientFactory.getInstance().createSessionClient().setId(1011)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(UserByDutiesLevelSortBean.class)
                .asBuilder().request(new SimpleResponseCallback<UserByDutiesLevelSortBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
                if (listener != null) {
                    // The listener gets LoginState's current network connection flag together with
                    // the transport error code.
                    listener.onStateChanged2(LoginState.INSTANCE.isNetworkConnected(), error);
                }
            }

            @Override
            public void onSuccess(UserByDutiesLevelSortBean resultBean, int reqCode) {
                // checkResult is called with showToast false, so a failed check here only reports
                // reqCode.
                if (checkResult(resultBean, false)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * 查询差旅的成本归属类型
     */
    public void findTripFeeTypes(String profitCentreCode) {
        JSONObject root = new JSONObject();
        // The body holds only profitCentreCode. The request id 1009 is the same one
        // findFeeTypesByTrip uses, so the callback sees the same reqCode for both.
        putObject(root, "profitCentreCode", profitCentreCode);

        ClientFactory.getInstance().createSessionClient().setId(1009)
                .setUrl(ServerConfig.apiBaseUrl + "dt/trip/findMasterDataFeeType")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
                if (listener != null) {
                    listener.onStateChanged2(LoginState.INSTANCE.isNetworkConnected(), error);
                }
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {
                if (haveErrorMessage(resultBean)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * 查询成本归属类型，滴滴费用类型时查询滴滴的主数据
     */
    public void findFeeTypes(int feeType, String profitCentreCode, int reqCode) {
        String url;
        JSONObject root = new JSONObject();
        // When feeType equals the DIDI_FEE_TYPE value, the body also gets type 7 and goes to the
        // DiDi master-data endpoint. Any other feeType goes to findFeetype with profitCentreCode
        // only.
        if (feeType == CostAssignmentType.DIDI_FEE_TYPE.getValue()) {
            putInt(root, "type", 7);
            url = "erp/masterdata/listMasterDataByDiDi";
        } else {
            url = "erp/masterdata/findFeetype";
        }
        putObject(root, "profitCentreCode", profitCentreCode);

        // The caller's reqCode is the request id here, unlike the fixed 1009 of the two other
        // fee-type lookups.
        ClientFactory.getInstance().createSessionClient().setId(reqCode)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
                if (listener != null) {
                    listener.onStateChanged2(LoginState.INSTANCE.isNetworkConnected(), error);
                }
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {
                if (haveErrorMessage(resultBean)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }


    /**
     * 查询成本归属类型
     */
    public void findFeeTypesByTrip(String profitCentreCode, String tripOrderNo) {
        String url = "dt/bizreimbursementinfo/findMasterDataFeeType";
        JSONObject root = new JSONObject();
        // Both keys are passed to putObject without an emptiness check, unlike the optional
        // tripOrderNo in findWbsList.
        putObject(root, "tripOrderNo", tripOrderNo);
        putObject(root, "profitCentreCode", profitCentreCode);

        ClientFactory.getInstance().createSessionClient().setId(1009)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
                if (listener != null) {
                    listener.onStateChanged2(LoginState.INSTANCE.isNetworkConnected(), error);
                }
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {
                if (haveErrorMessage(resultBean)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * 查询全部财产保险
     */
    public void findPropertyInsurance() {
        String url = "dt/propertyinsurance/findAll";
        // The body is an empty JSON object, serialized as {}.
        JSONObject root = new JSONObject();

        // The request id is fixed at 1002, and the reply goes through haveErrorMessage like the
        // other lookups.
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setClazz(ApplyCommonBean.class).setId(1002)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setContent(root.toString())
                .asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {
                if (haveErrorMessage(resultBean)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * 校验报销 wbs 数据
     */
    public void checkReimWbsData(String code, int userId, int orderType, String hasCanClockInReim, int sourceType,
                                 String tripOrderNo) {
        JSONObject root = new JSONObject();
        List<ActType> types = FeeInfo.getInstance().getActTypes();
        // With act types present, the first one's user id and ApplyCommonCache's profit centre
        // code are sent. Otherwise the userId argument and a fixed literal profit centre code are
        // sent.
        if (types.size() > 0) {
            putLong(root, "userId", types.get(0).getUserId());
            putObject(root, "profitCentreCode", ApplyCommonCache.getInstance().getProfitCentreCode());
        } else {
            putInt(root, "userId", userId);
            putObject(root, "profitCentreCode", "LDS0000001");
        }
        if (!TextUtils.isEmpty(hasCanClockInReim)) {
            putObject(root, "hasCanClockInReim", hasCanClockInReim);
        }
        putObject(root, "code", code);
        putInt(root, "orderType", orderType);
        // The trip check endpoint is the default. sourceType 2 or 3 switches to the reimbursement
        // check and is the only case that adds tripOrderNo.
        String url = "dt/biztripinfo/tripCheckReimWBSData";
        if (sourceType == 2 || sourceType == 3) {
            putObject(root, "tripOrderNo", tripOrderNo);
            url = "dt/bizreimbursementinfo/checkReimWBSData";
        }

        // The request id is fixed at 1004, and the reply is parsed as CodeBean.
        ClientFactory.getInstance().createSessionClient().setId(1004)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(CodeBean.class)
                .asBuilder().request(new SimpleResponseCallback<CodeBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
            }

            @Override
            public void onSuccess(CodeBean resultBean, int reqCode) {
                if (haveErrorMessage(resultBean)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * Posts to the WBS history endpoint with request id 1007, sending userCode under
     * profitCenterCode and wbsCode under costType. The WbsHistoryBean goes to onData when
     * haveErrorMessage finds no error, and to onError3(1007) otherwise.
     */
    public void findWbsHistory(String wbsCode, String userCode) {

        JSONObject root = new JSONObject();

        try {
            root.put("profitCenterCode", userCode);
            root.put("costType", wbsCode);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(WbsHistoryBean.class)
                .setId(1007)
                .setUrl(ServerConfig.apiBaseUrl + "dt/train/forward/wbsHistory")
                .setContent(root.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<WbsHistoryBean>() {
                    @Override
                    public void onError(Exception e, int error, String response) {
                        callBack.onError3(error);
                    }

                    @Override
                    public void onSuccess(WbsHistoryBean resultBean, int reqCode) {
                        if (haveErrorMessage(resultBean)) {
                            callBack.onError3(reqCode);
                        } else {
                            callBack.onData(resultBean, reqCode);
                        }
                    }

                });
    }

    /**
     * Sends the same two keys as findWbsHistory, filled from profitCenterCode and costTypeCode, to
     * the clear endpoint with request id 1006. The reply is parsed as BaseBean and routed through
     * haveErrorMessage.
     */
    public void clearWbsHistory(String costTypeCode, String profitCenterCode) {

        JSONObject root = new JSONObject();

        try {
            root.put("profitCenterCode", profitCenterCode);
            root.put("costType", costTypeCode);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(1006)
                .setUrl(ServerConfig.apiBaseUrl + "dt/train/forward/clearWbsHistory")
                .setContent(root.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onError(Exception e, int error, String response) {
                        callBack.onError3(error);
                    }

                    @Override
                    public void onSuccess(BaseBean resultBean, int reqCode) {
                        if (haveErrorMessage(resultBean)) {
                            callBack.onError3(reqCode);
                        } else {
                            callBack.onData(resultBean, reqCode);
                        }
                    }

                });
    }


    /**
     * Paged product and service search with a page size fixed at 20 and the caller's reqCode as
     * the request id. prodStr is passed to putObject as given.
     */
    public void findProductServiceList(int reqCode, int pageIndex, String prodStr) {
        String url = "dt/bizreimbursementinfo/findProductServiceListPage";
        JSONObject root = new JSONObject();

        putInt(root, "pageIndex", pageIndex);
        putInt(root, "pageSize", 20);
        putObject(root, "prodStr", prodStr);

        ClientFactory.getInstance().createSessionClient().setId(reqCode)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(root.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder().request(new SimpleResponseCallback<ApplyCommonBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                callBack.onError3(error);
            }

            @Override
            public void onSuccess(ApplyCommonBean resultBean, int reqCode) {

                // checkResult is called with showToast true, so a failed check is shown as well as
                // reported with reqCode.
                if (checkResult(resultBean, true)) {
                    callBack.onError3(reqCode);
                } else {
                    callBack.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * Paged work-order search. pageIndex, keyword and profitCentreCode are put as given, and
     * tripOrderNo only when non-empty.
     */
    public void findReimWorkOrders(int nowPage, String keyword, int reqCode, String tripOrderNo, String profitCentreCode) {
        JSONObject root = new JSONObject();

        try {
            root.put("pageIndex", nowPage);
            root.put("keyword", keyword);
            root.put("profitCentreCode", profitCentreCode);

            if (!TextUtils.isEmpty(tripOrderNo)) {
                root.put("tripOrderNo", tripOrderNo);
            }

        } catch (JSONException e) {
            callBack.onError3(reqCode);
        }

        // The caller's reqCode is the request id, and it is also the code onError3 gets when
        // checkResult fails.
        ClientFactory.getInstance().createSessionClient().setId(reqCode)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(ApplyCommonBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/findReimWorkOrderListPage")
                .setContent(root.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyCommonBean>() {
                    @Override
                    public void onError(Exception e, int error, String response) {
                        callBack.onError3(error);
                    }

                    @Override
                    public void onSuccess(ApplyCommonBean resultBean, int reqCode) {
                        // checkResult runs with showToast true, as in findProductServiceList.
                        if (checkResult(resultBean, true)) {
                            callBack.onError3(reqCode);
                        } else {
                            callBack.onData(resultBean, reqCode);
                        }
                    }
                });
    }


    /**
     * Passes the callback to ResponseHandler. The callBack field every handler here writes to is
     * inherited, since this class declares none.
     */
    public ReimWbsModel(DataCallback dataCallback) {
        super(dataCallback);
    }

    /**
     * Handlers read the field only when a response arrives, so a listener set after a request is
     * sent is still used for that request.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }


}
