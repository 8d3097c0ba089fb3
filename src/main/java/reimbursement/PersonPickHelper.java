/*
 * Wraps a set of reimbursement, payee, cost-centre and approval-flow endpoints as asynchronous
 * requests that report back through one shared DataCallback. Most public methods build a JSON
 * body, configure a client from ClientFactory with the shared request headers, an endpoint under
 * ServerConfig.apiBaseUrl, a numeric request id and a response class, then fire the request.
 * Replies come back through onData(result, code) or onError3(code), and a caller tells the replies
 * apart by that code. Most methods use their request id as the code, while the paged list loaders
 * report fixed page-state codes instead. The optional StateListener in uiCallback only hears about
 * network state on the error paths of some list loaders.
 */
package reimbursement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import adapter.ClientFactory;
import adapter.StateListener;

import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.login.LoginState;
import app.navigation.ReimbursementParser;
import reimbursement.FeeInfo;
import app.user.SingleStringHolder;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import app.parse.ParseType;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evtevia.trip.business.reimbursement.general.data.KCheckInfoBean;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplicantCostBean;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BankCheckListBean;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.DtDetailBean;
import com.daltaza.fkb.saas.android.bean.ECarBean;
import com.daltaza.fkb.saas.android.bean.PayeeBankListBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.PayeeDetailBean;
import com.daltaza.fkb.saas.android.bean.PaymentBean;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;
import com.daltaza.fkb.saas.android.bean.ReimbursementResultBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;
import com.daltaza.fkb.saas.android.bean.UnreadBean;
import com.daltaza.fkb.saas.android.view.MessageDialogHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the context, callback, handleException, checkResponse, checkResponseWithToast and
 * isOffline members that it inherits from BaseModel. Across its handlers, a true result from
 * checkResponse or checkResponseWithToast is treated as a rejected response, and a false result as
 * usable data.
 */
public class PersonPickHelper extends BaseModel {
    /**
     * Optional listener that is set only through setUiCallback. Every use is guarded by a null
     * check, so leaving it unset just skips the network-state notifications on error paths.
     */
    private StateListener uiCallback;

    /**
     * Passes the context and data callback straight to BaseModel. The inherited callback and
     * context are what every response handler and the dialog in loadReimbursementTemplate use.
     */
    public PersonPickHelper(Context ctx, DataCallback cb) {
        super(ctx, cb);
    }

    /**
     * Posts a caller-built JSON body for a reimbursement pre-check and reports the reply with
     * request code 30. Note that loadProfitCentres uses the same code, so a callback that serves
     * both cannot tell their replies apart by code alone.
     */
    public void loadCheckInfo(String body) {
        // Uses a 60-second timeout client and an explicit GSON parse type, and is built without
        // the asBuilder step that the session-client calls below go through.
        ClientFactory.getInstance()
                .createClientWithTimeout(60)
                .setId(30)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/reimbursementCheckInfo")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body)
                .setParseType(ParseType.GSON_TYPE)
                .setClazz(KCheckInfoBean.class)
                .request(new SimpleResponseCallback<KCheckInfoBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(KCheckInfoBean bean, int requestCode) {
                        // A response flagged by checkResponse is reported as an error with no
                        // payload, so the caller never sees the bean's message here.
                        if (checkResponse(bean)) {
                            callback.onError3(requestCode);
                        } else {
                            callback.onData(bean, requestCode);
                        }
                    }
                });
    }

    /**
     * Fetches the unread reimbursement count with request code 24 and an empty JSON object as its
     * body.
     */
    public void loadUnreadCount() {
        // The URL is passed as a bare relative path, unlike the other endpoints in this class,
        // which prepend ServerConfig.apiBaseUrl.
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(24)
                .setContent("{}")
                .setUrl("dt/reimbursement/unread")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(UnreadBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<UnreadBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        LogUtils2.logStackTrace(e);
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(UnreadBean bean, int requestCode) {
                        // A response that checkResponse flags produces no callback in this method.
                        // Only a response that passes the check reaches onData.
                        if (!checkResponse(bean)) {
                            callback.onData(bean, requestCode);
                        }
                    }
                });
    }

    /**
     * Saves a draft reimbursement from a caller-built JSON body. The caller's requestCode is used
     * as the request id and as the code for ordinary replies.
     */
    public void saveReimbursement(String body, int requestCode) {
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(SubmitBean.class)
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/saveNew")
                .setContent(body)
                .asBuilder()
                .request(new SimpleResponseCallback<SubmitBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(SubmitBean bean, int requestCode) {
                        // When checkResponse flags the reply, it still counts as a result if it
                        // carries an order number. For example, a flagged reply with data.orderNo
                        // set is delivered as onData(bean, 17). A flagged reply without data or an
                        // order number becomes onError3(requestCode).
                        if (checkResponse(bean)) {
                            if (bean.getData() == null || bean.getData().getOrderNo() == null) {
                                callback.onError3(requestCode);
                            } else {
                                // Code 17 is a fixed value that the caller must recognise, and it
                                // is shared with the same branch in submitReimbursement.
                                callback.onData(bean, 17);
                            }
                        } else {
                            // An unflagged reply goes to the caller under its own requestCode, not
                            // under 17.
                            callback.onData(bean, requestCode);
                        }
                    }
                });
    }

    /**
     * Can be called at any time, and later requests read the field when their error handler runs.
     * Passing null turns the notifications off.
     */
    public void setUiCallback(StateListener uiCallback) {
        this.uiCallback = uiCallback;
    }

    /**
     * Asks whether extra cost information is needed for a trip order and replies with request code
     * 32.
     */
    public void checkAddCostInfo(String orderNo) {
        JSONObject body = new JSONObject();
        // A JSONException is only logged, and the request is still sent with whatever body was
        // built, possibly an empty object.
        try {
            body.put("tripOrderNo", orderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(32)
                .setClazz(CallBackBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/checkAddCostInfo")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<CallBackBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(CallBackBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * Submits a reimbursement for approval over a 60-second client. It shares saveReimbursement's
     * order-number and code-17 handling, and adds two special status codes.
     */
    public void submitReimbursement(String orderJson, int requestCode) {
        ClientFactory.getInstance()
                .createClientWithTimeout(60)
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/submitNew")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(orderJson)
                .setClazz(SubmitBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<SubmitBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(SubmitBean bean, int requestCode) {
                                // The status is read before the check so that it can decide
                                // whether checkResponseWithToast may toast, and later which
                                // special route to take.
                                int statusCode = bean.getStatusCode();
                                // statuses 5001 and -1000 are handed to the callback without the default toast
                                boolean notToast = (5001 == statusCode) || (-1000 == statusCode);
                                // Worked routes when the reply is flagged. Status 5001 becomes
                                // onData(null, 5001). Status -1000 becomes onData(msg, -1000),
                                // with the message string as the payload. Any other status with an
                                // order number becomes onData(bean, 17), and without one becomes
                                // onError3(requestCode).
                                if (checkResponseWithToast(bean, !notToast)) {
                                    if (5001 == statusCode) {
                                        callback.onData(null, 5001);
                                    } else if (-1000 == statusCode) {
                                        callback.onData(bean.getMsg(), -1000);
                                    } else if (bean.getData() == null || bean.getData().getOrderNo() == null) {
                                        callback.onError3(requestCode);
                                    } else {
                                        callback.onData(bean, 17);
                                    }
                                } else {
                                    // An unflagged reply is delivered under the caller's
                                    // requestCode. This means a caller handling code 17 must also
                                    // handle its own code.
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * The int argument is sent as orgId and the string as profitCentreCode, so the parameter names
     * do not match the keys. Replies arrive with request code 31.
     */
    public void loadCostCentres(int profitCode, String order) {
        JSONObject body = new JSONObject();
        try {
            body.put("orgId", profitCode);
            body.put("profitCentreCode", order);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(31)
                .setClazz(ApplicantCostBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "mobileReimb/mdata/listCostCentre")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ApplicantCostBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(ApplicantCostBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * Lists profit centres for an organisation id, which is sent as orgId. Replies arrive with
     * request code 30, the same code loadCheckInfo uses.
     */
    public void loadProfitCentres(int fId) {
        JSONObject body = new JSONObject();
        try {
            body.put("orgId", fId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(30)
                .setClazz(ApplyCommonBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "mobileReimb/mdata/listProfitCentre")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ApplyCommonBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(ApplyCommonBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * Pages inter-order records for a profit centre. The caller's requestCode is used for routing,
     * and optional filters are added only when they are non-empty.
     */
    public void loadInterOrderList(int kType, String fId, int requestCode, String keyword, String clock, String source) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putInt(body, "type", kType);
        JsonObjectExtensionsKt.putObject(body, "profitCentreCode", fId);
        // TextUtils.isEmpty treats null and "" the same, so either value leaves the key out of the
        // body. For example, keyword = "" sends no tripOrderNo.
        if (!TextUtils.isEmpty(keyword)) {
            JsonObjectExtensionsKt.putObject(body, "tripOrderNo", keyword);
        }
        if (!TextUtils.isEmpty(clock)) {
            JsonObjectExtensionsKt.putObject(body, "hasCanClockInReim", clock);
        }
        if (!TextUtils.isEmpty(source)) {
            JsonObjectExtensionsKt.putObject(body, "orderType", source);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/findInterOrderListPage")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ApplyCommonBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                                // After the error callback, the listener gets the current
                                // connectivity flag from LoginState together with the request
                                // code. The list-page loaders pass isOffline() instead.
                                if (uiCallback != null) {
                                    uiCallback.onStateChanged2(LoginState.instance.isNetworkConnected2(), requestCode);
                                }
                            }

                            @Override
                            public void onSuccess(ApplyCommonBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * Fetches a reimbursement's full detail as a raw string and converts it with
     * ReimbursementParser. It uses request code 8, the same code and endpoint as loadDtDetail, but
     * delivers a ReimbursementResultBean rather than a DtDetailBean.
     */
    public void loadReimbursementDetail(String id) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putObject(body, "orderNo", id);
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(8)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/detailNew")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(String.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<String>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(String body, int requestCode) {
                                // The raw string is checked through a checkResponse overload
                                // before any parsing, so a flagged body never reaches the parser.
                                if (checkResponse(body)) {
                                    callback.onError3(requestCode);
                                } else {
                                    // A null result from the parser is reported as onError3(8)
                                    // rather than as onData with null, so the caller's data path
                                    // always receives a detail object.
                                    ReimbursementResultBean detail = ReimbursementParser.parseReimbursement(body);
                                    if (detail == null) {
                                        callback.onError3(requestCode);
                                    } else {
                                        callback.onData(detail, requestCode);
                                    }
                                }
                            }
                        });
    }

    /**
     * Loads one page of the reimbursement list. It sets no request id, so the caller sees fixed
     * page-state codes. Code 1 means first-page data, 2 means later-page data, 3 means an empty or
     * rejected first page, 4 means an empty, rejected or failed later page, and 15 means a network
     * failure on the first page.
     */
    public void loadReimburseList(String order, int page, int i2) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putObject(body, "listType", order);
        JsonObjectExtensionsKt.putInt(body, "pageSize", i2);
        JsonObjectExtensionsKt.putInt(body, "pageIndex", page);
        ClientFactory.getInstance()
                .createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "dt/reimbursement/list")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ReimburseListBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ReimburseListBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                // Pages are compared against 1. For example, page = 2 after a
                                // timeout gives onError3(4), while page 0 or 1 gives onError3(15).
                                if (page > 1) {
                                    callback.onError3(4);
                                } else {
                                    callback.onError3(15);
                                }
                                if (uiCallback != null) {
                                    // The listener receives the isOffline() flag and the
                                    // requestCode that the client reports, which is whatever id
                                    // the client carries by default because none is set.
                                    uiCallback.onStateChanged2(isOffline(), requestCode);
                                }
                            }

                            @Override
                            public void onSuccess(ReimburseListBean bean, int requestCode) {
                                // Rejection uses the same split as an empty list, not the network
                                // code 15. For example, a rejected page 1 gives onError3(3).
                                if (checkResponse(bean)) {
                                    if (page > 1) {
                                        callback.onError3(4);
                                    } else {
                                        callback.onError3(3);
                                    }
                                    return;
                                }
                                ReimburseListBean.DataBean dataBean = bean.getData();
                                if (dataBean == null) {
                                    return;
                                }
                                List<ReimburseListBean.DataBean.ResultBean> list;
                                list = dataBean.getList();
                                // An empty list on page 1 gives onError3(3). On page 2 and later
                                // it gives onError3(4), which lets the caller tell "nothing at
                                // all" apart from "no more pages".
                                if (list == null || list.isEmpty()) {
                                    if (page > 1) {
                                        callback.onError3(4);
                                    } else {
                                        callback.onError3(3);
                                    }
                                } else {
                                    // Only page == 1 maps to code 1. Any other page with data maps
                                    // to 2, including page 0. For example, page 0 with results
                                    // gives onData(bean, 2), while the same page's error paths use
                                    // the first-page codes.
                                    if (page == 1) {
                                        callback.onData(bean, 1);
                                    } else {
                                        callback.onData(bean, 2);
                                    }
                                }
                            }
                        });
    }

    /**
     * Runs the keyword search over the reimbursement list, with the same page-state codes as
     * loadReimburseList. The filter goes in as dateCount and the keyword as searchContext.
     */
    public void searchReimburse(String order, int page, int size, String filter, String keyword) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putObject(body, "listType", order);
        JsonObjectExtensionsKt.putInt(body, "pageIndex", page);
        JsonObjectExtensionsKt.putInt(body, "pageSize", size);
        JsonObjectExtensionsKt.putObject(body, "dateCount", filter);
        JsonObjectExtensionsKt.putObject(body, "searchContext", keyword);
        ClientFactory.getInstance()
                .createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "dt/reimbursement/apiSearch")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ReimburseListBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ReimburseListBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                if (page > 1) {
                                    callback.onError3(4);
                                } else {
                                    callback.onError3(15);
                                }
                                if (uiCallback != null) {
                                    uiCallback.onStateChanged2(isOffline(), requestCode);
                                }
                            }

                            @Override
                            public void onSuccess(ReimburseListBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    if (page > 1) {
                                        callback.onError3(4);
                                    } else {
                                        callback.onError3(3);
                                    }
                                    return;
                                }
                                // Unlike loadReimburseList, a missing data block is treated the
                                // same as an empty list, so it yields code 3 or 4 rather than
                                // being skipped.
                                List<ReimburseListBean.DataBean.ResultBean> list = bean.getData() == null ? null : bean.getData().getList();
                                if (list == null || list.isEmpty()) {
                                    if (page > 1) {
                                        callback.onError3(4);
                                    } else {
                                        callback.onError3(3);
                                    }
                                } else {
                                    if (page == 1) {
                                        callback.onData(bean, 1);
                                    } else {
                                        callback.onData(bean, 2);
                                    }
                                }
                            }
                        });
    }

    /**
     * A null or empty payees list still sends the request, with an empty userList. orderNo comes
     * from SingleStringHolder and is added only when non-empty. isErp is filled from
     * FeeInfo's getDayCount(), and reimburType is always 1.
     */
    public void loadPayeeBankCards(List<PayeeBean> payees, int requestCode) {
        // The body is assembled inside a single try block, so that any JSONException can abort the
        // whole request through the success flag.
        JSONObject body = new JSONObject();
        boolean success;
        try {
            JSONArray array = new JSONArray();
            // Each payee contributes only its userId and userType. For example, two payees give a
            // userList with two objects, and an empty list gives [].
            if (payees != null && !payees.isEmpty()) {
                for (PayeeBean payee : payees) {
                    JSONObject item = new JSONObject();
                    item.put("userId", payee.getUserId());
                    item.put("userType", payee.getUserType());
                    array.put(item);
                }
            }
            // Reads the order number shared through the SingleStringHolder singleton. Its value
            // therefore depends on what other code stored there before this call.
            String orderNo = SingleStringHolder.getInstance().getValue();
            if (!TextUtils.isEmpty(orderNo)) {
                body.put("orderNo", orderNo);
            }
            body.put("isErp", FeeInfo.getInstance().getDayCount());
            body.put("reimburType", 1);
            body.put("userList", array);
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            success = false;
        }
        // On a JSON failure the caller receives onError3 with its own requestCode and no network
        // call is made.
        if (!success) {
            callback.onError3(requestCode);
            return;
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(requestCode)
                .setClazz(PayeeBankListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/getPayeeBankCardList")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<PayeeBankListBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(PayeeBankListBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * Converts a JSON array of payees into PayeeBean objects through a Gson type token, then
     * delegates to loadPayeeBankCards. The payees argument must not be null because toString() is
     * called on it, while a null parse result is handled by the delegate.
     */
    public void loadPayeeBankCardsFromJson(JSONArray payees, int requestCode) {
        Type type = new TypeToken<List<PayeeBean>>() {
        }.getType();
        List<PayeeBean> list = JsonUtils.fromJsonType(payees.toString(), type);
        loadPayeeBankCards(list, requestCode);
    }

    /**
     * Lists profit entries for an organisation. The int becomes orgId, the string becomes orgCode,
     * and type is passed through. Both the JSON-failure path and the reply use the fixed code 6.
     */
    public void loadProfits(int profitCode, String order, int type) {
        JSONObject body = new JSONObject();
        boolean success;
        try {
            body.put("type", type);
            body.put("orgId", profitCode);
            body.put("orgCode", order);
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            success = false;
        }
        // A body that could not be built is reported as onError3(6) before any request goes out.
        if (!success) {
            callback.onError3(6);
            return;
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(6)
                .setClazz(ApplyCommonBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/profit/proListByOrgIdAnd")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ApplyCommonBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(ApplyCommonBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * Loads the reimbursement form template for an order with request code 5. It shows its own
     * message for rejected replies instead of the default one.
     */
    public void loadReimbursementTemplate(String operation, String type2) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putObject(body, "orderNo", operation);
        // relationReimOrderNo is sent only for a non-null value, so an empty string is still sent,
        // unlike the isEmpty checks used elsewhere.
        if (type2 != null) {
            JsonObjectExtensionsKt.putObject(body, "relationReimOrderNo", type2);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(5)
                .setUrl(ServerConfig.apiBaseUrl + "dt/dttemplate/getReimbursementTemplateNew")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ApplyDetailBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ApplyDetailBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(ApplyDetailBean bean, int requestCode) {
                                // The toast flag is false so that the default message is
                                // suppressed, and this handler picks between a dialog and a toast
                                // itself.
                                if (checkResponseWithToast(bean, false)) {
                                    // A tipType of "3" opens a message dialog. Any other value,
                                    // including null, shows the message as a toast.
                                    if ("3".equals(bean.getTipType())) {
                                        // context must be an Activity at this point; the cast throws
                                        // ClassCastException otherwise.
                                        MessageDialogHelper dialogHelper = new MessageDialogHelper((Activity) context);
                                        // Dialog type 8 is shown with the server message, and the
                                        // last argument is true only when the referer is exactly
                                        // "1".
                                        dialogHelper.showDialog(8, bean.getMsg(), "1".equals(bean.getReferer()));
                                    } else {
                                        ToastUtils.show(bean.getMsg());
                                    }
                                    // Whether a dialog or a toast is shown, the caller still
                                    // receives onError3(5) afterwards.
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * Uses the same endpoint as loadInterOrderList, but without the clock-in and order-type
     * filters. Only the keyword is optional.
     */
    public void loadInterOrderListByType(int kType, String fId, int requestCode, String keyword) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putInt(body, "type", kType);
        JsonObjectExtensionsKt.putObject(body, "profitCentreCode", fId);
        if (!TextUtils.isEmpty(keyword)) {
            JsonObjectExtensionsKt.putObject(body, "tripOrderNo", keyword);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/findInterOrderListPage")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ApplyCommonBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                                if (uiCallback != null) {
                                    uiCallback.onStateChanged2(LoginState.instance.isNetworkConnected2(), requestCode);
                                }
                            }

                            @Override
                            public void onSuccess(ApplyCommonBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * A null keyword fails the isEmpty check in the delegate, so no tripOrderNo is sent.
     */
    public void loadInterOrderListSimple(int kType, String fId, int requestCode) {
        loadInterOrderListByType(kType, fId, requestCode, null);
    }

    /**
     * Pages clock-in inner records. Which extra keys go into the body depends on clockListType,
     * while type and profitCentreCode are always added.
     */
    public void loadClockInInnerList(int type, String profit, int requestCode,
                                     int clockListType, String clockInTime, ArrayList<String> orderNos, String operation) {
        JSONObject body = new JSONObject();
        // Both clockListType 4 and 5 send businessType 4. summaryOrderNos is added only when
        // orderNos is non-null, so an empty list is still sent as [].
        if (clockListType == 4) {
            JsonObjectExtensionsKt.putInt(body, "businessType", 4);
            if (orderNos != null) {
                JsonObjectExtensionsKt.putObject(body, "summaryOrderNos", new JSONArray(orderNos));
            }
        }
        if (clockListType == 5) {
            JsonObjectExtensionsKt.putInt(body, "businessType", 4);
            if (orderNos != null) {
                JsonObjectExtensionsKt.putObject(body, "summaryOrderNos", new JSONArray(orderNos));
            }
        }
        // clockListType 6 sends businessType 5 and the operation as clockInReimOrderNo.
        if (clockListType == 6) {
            JsonObjectExtensionsKt.putInt(body, "businessType", 5);
            JsonObjectExtensionsKt.putObject(body, "clockInReimOrderNo", operation);
        }
        // clockListType 7 sends businessType 3 and the date string as clockInDate. For example,
        // type 7 with "x" gives {businessType:3, clockInDate:"x", type, profitCentreCode}. Any
        // type outside 4–7 sends no businessType at all.
        if (clockListType == 7) {
            JsonObjectExtensionsKt.putInt(body, "businessType", 3);
            JsonObjectExtensionsKt.putObject(body, "clockInDate", clockInTime);
        }
        JsonObjectExtensionsKt.putInt(body, "type", type);
        JsonObjectExtensionsKt.putObject(body, "profitCentreCode", profit);
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(requestCode)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/findClockInInnerListByPage")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ApplyCommonBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ApplyCommonBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                                if (uiCallback != null) {
                                    uiCallback.onStateChanged2(LoginState.instance.isNetworkConnected2(), requestCode);
                                }
                            }

                            @Override
                            public void onSuccess(ApplyCommonBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bean, requestCode);
                                }
                            }
                        });
    }

    /**
     * Fetches reimbursement detail parsed straight into DtDetailBean with request code 8. It hits
     * the same endpoint and uses the same code as loadReimbursementDetail, which uses a custom
     * parser instead.
     */
    public void loadDtDetail(String code) {
        JSONObject body = new JSONObject();
        boolean success;
        try {
            body.put("orderNo", code);
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            success = false;
        }
        // A body that could not be built is reported as onError3(8) without sending anything.
        if (!success) {
            callback.onError3(8);
            return;
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(8)
                .setClazz(DtDetailBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/detailNew")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<DtDetailBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(DtDetailBean response, int requestCode) {
                                if (checkResponse(response)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Pages reimbursements that can be linked. It sets no request id and reports with the same
     * fixed page-state codes as loadReimburseList, keyed on index.
     */
    public void loadRelationReimburse(int index, int size, String keyword) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putInt(body, "pageSize", size);
        JsonObjectExtensionsKt.putInt(body, "pageIndex", index);
        String url;
        // Only null selects the plain list endpoint. Any non-null keyword, including "", switches
        // to the search endpoint and sends searchContext.
        if (keyword == null) {
            url = "dt/reimbursement/relationReimList";
        } else {
            JsonObjectExtensionsKt.putObject(body, "searchContext", keyword);
            url = "dt/reimbursement/relationReimSearch";
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(ReimburseListBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ReimburseListBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                if (index > 1) {
                                    callback.onError3(4);
                                } else {
                                    callback.onError3(15);
                                }
                                if (uiCallback != null) {
                                    uiCallback.onStateChanged2(isOffline(), requestCode);
                                }
                            }

                            @Override
                            public void onSuccess(ReimburseListBean bean, int requestCode) {
                                if (checkResponse(bean)) {
                                    if (index > 1) {
                                        callback.onError3(4);
                                    } else {
                                        callback.onError3(3);
                                    }
                                    return;
                                }
                                ReimburseListBean.DataBean dataBean = bean.getData();
                                if (dataBean == null) {
                                    return;
                                }
                                List<ReimburseListBean.DataBean.ResultBean> list;
                                list = dataBean.getList();
                                if (list == null || list.isEmpty()) {
                                    if (index > 1) {
                                        callback.onError3(4);
                                    } else {
                                        callback.onError3(3);
                                    }
                                } else {
                                    if (index == 1) {
                                        callback.onData(bean, 1);
                                    } else {
                                        callback.onData(bean, 2);
                                    }
                                }
                            }
                        });
    }

    /**
     * Loads trip reimbursement data from a caller-supplied path appended to apiBaseUrl, over a
     * 60-second client, with request code 27.
     */
    public void loadTripReimbursement(String tripOrderNo, long templateId, String orderNo, String url, String originOrderNos, String deleteTripModel) {
        JSONObject body = new JSONObject();
        try {
            body.put("tripOrderNo", tripOrderNo);
            body.put("orderNo", orderNo);
            body.put("templateId", templateId);
            body.put("reimUsers", originOrderNos);
            // deleteTripModel must parse as an int. Integer.parseInt throws NumberFormatException,
            // which the JSONException handler does not catch, so the exception escapes before any
            // request is sent.
            body.put("hasSchedule", Integer.parseInt(deleteTripModel));
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // A logged JSONException earlier does not stop the request. Keys put before the failure
        // are still sent.
        ClientFactory.getInstance()
                .createClientWithTimeout(60)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(27)
                .setClazz(TripReimbursementBean.class)
                .setUrl(ServerConfig.apiBaseUrl + url)
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<TripReimbursementBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(TripReimbursementBean response, int requestCode) {
                                if (checkResponse(response)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Fetches electronic car-use agreement information. Each filter is optional, and showToast
     * controls whether a rejected reply produces the default message.
     */
    public void loadECarInfo(String tripOrderNo, String orderNo, List<Long> staffList, long startTime, long endTime, boolean showToast) {
        JSONObject body = new JSONObject();
        boolean success;
        try {
            if (tripOrderNo != null) {
                body.put("tripOrderNo", tripOrderNo);
            }
            if (orderNo != null) {
                body.put("orderNo", orderNo);
            }
            if (staffList != null) {
                body.put("reimUserIdList", new JSONArray(staffList));
            }
            // A time of 0 means "not set" and leaves the key out. For example, startTime = 0 with
            // endTime = 1700 sends only reimbEndTime.
            if (startTime != 0) {
                body.put("reimbStartTime", startTime);
            }
            if (endTime != 0) {
                body.put("reimbEndTime", endTime);
            }
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            success = false;
        }
        // A body that could not be built is reported as onError3(33), the same code the reply
        // uses.
        if (!success) {
            callback.onError3(33);
            return;
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(33)
                .setClazz(ECarBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/getUserEAgreeCarInfo")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<ECarBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(ECarBean response, int requestCode) {
                                // With showToast false, a rejected reply is reported silently as
                                // onError3(33).
                                if (checkResponseWithToast(response, showToast)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Cancels a reimbursement by order number. The reply is taken as a raw string under request
     * code 12, and the same code is used when the body cannot be built.
     */
    public void cancelReimbursement(String keyword) {
        JSONObject body = new JSONObject();
        boolean success;
        try {
            body.put("orderNo", keyword);
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            success = false;
        }
        if (!success) {
            callback.onError3(12);
            return;
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(12)
                .setClazz(String.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/cancel")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<String>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(String response, int requestCode) {
                                if (checkResponse(response)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Recalls an approval flow item identified by bussId and bussType. Replies use request code
     * 14, and so does the body-failure path.
     */
    public void recallFlow(String keyword, int code) {
        JSONObject body = new JSONObject();
        boolean success;
        try {
            body.put("bussId", keyword);
            body.put("bussType", code);
            success = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            success = false;
        }
        if (!success) {
            callback.onError3(14);
            return;
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(14)
                .setClazz(CallBackBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/recall")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<CallBackBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(CallBackBean response, int requestCode) {
                                if (checkResponse(response)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Submits a bank-card change keyed by a check key, and reports a plain BaseBean under request
     * code 26.
     */
    public void changeBizBankCard(String keyword) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putObject(body, "checkBizBankCardKey", keyword);
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(26)
                .setUrl(ServerConfig.apiBaseUrl + "dt/reimburse/changeBizBankCard")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(BaseBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<BaseBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(BaseBean response, int requestCode) {
                                if (checkResponse(response)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Sends changed travel parameters with request code 28. The same code is used by
     * changeWbsType, which replies with a different bean type.
     */
    public void changeTravelParameters(String keyword, String code, String fId, boolean state, long code2, long fId2) {
        JSONObject body = new JSONObject();
        // A JSONException is only logged, and the request still goes out with whichever keys were
        // added before the failure.
        try {
            body.put("tripOrderNo", keyword);
            body.put("orderNo", code);
            body.put("economizeFeeFlag", fId);
            body.put("foodFlag", state);
            body.put("travelStartDateCurrentTime", code2);
            body.put("travelEndDateCurrentTime", fId2);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(28)
                .setClazz(BaseBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/reim/travel/parameterChange")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<BaseBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(BaseBean response, int requestCode) {
                                if (checkResponse(response)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Changes the fee or WBS type for a trip reimbursement and returns TripReimbursementBean under
     * request code 28.
     */
    public void changeWbsType(String keyword, String code, String fId, String orderNo) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putObject(body, "feeTypeCode", keyword);
        JsonObjectExtensionsKt.putObject(body, "profitCode", code);
        JsonObjectExtensionsKt.putObject(body, "tripOrderNo", fId);
        JsonObjectExtensionsKt.putObject(body, "orderNo", orderNo);
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(28)
                .setUrl(ServerConfig.apiBaseUrl + "dt/reim/travel/changeWbsType")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(TripReimbursementBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<TripReimbursementBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(TripReimbursementBean response, int requestCode) {
                                if (checkResponse(response)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Fetches advance-payment orders over a 60-second client. The caller's kType is used as the
     * request id and therefore as the reply code.
     */
    public void loadAdvanceOrder(String order, String code, int kType) {
        JSONObject body = new JSONObject();
        JsonObjectExtensionsKt.putObject(body, "tripOrderNo", order);
        JsonObjectExtensionsKt.putObject(body, "reimOrderNo", code);
        ClientFactory.getInstance()
                .createClientWithTimeout(60)
                .setId(kType)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizreimbursementinfo/getAdvanceOrder")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(body.toString())
                .setClazz(PaymentBean.class)
                .asBuilder()
                .request(
                        new SimpleResponseCallback<PaymentBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                                // This is the only non-list loader that also notifies the
                                // listener, using the isOffline() flag.
                                if (uiCallback != null) {
                                    uiCallback.onStateChanged2(isOffline(), requestCode);
                                }
                            }

                            @Override
                            public void onSuccess(PaymentBean response, int requestCode) {
                                if (checkResponse(response)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(response, requestCode);
                                }
                            }
                        });
    }

    /**
     * Turns form components into the bank-card check payload. Only components 11012, 11016 and
     * 11022 contribute users, and all others are ignored. data must not be null because it is
     * iterated directly.
     */
    private JSONObject buildBankCardParams(List<ApplyDetailBean.DataBean.DtComponentListBean> data, String orderNo) {
        JSONArray userList = new JSONArray();
        // kitType follows the last payee component found in the list
        int kitType = 1;
        // Users from every matching component are collected into a single userList. For example,
        // components [11016 with two users, 11012] give three entries and kitType 1.
        for (ApplyDetailBean.DataBean.DtComponentListBean datum : data) {
            int componentId = datum.getComponentId();
            if (componentId == 11012) {
                kitType = 1;
                JSONObject item = new JSONObject();
                try {
                    // The component value is put as given, as a string userId, whereas 11016
                    // entries are read as long ids.
                    item.put("userId", datum.getValue());
                    userList.put(item);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            } else if (componentId == 11016) {
                // The value is a JSON array of objects with a long "id". If parsing fails partway,
                // the users added before the bad element stay in the list.
                kitType = 2;
                String feedback = datum.getValue();
                if (!TextUtils.isEmpty(feedback)) {
                    try {
                        JSONArray array = new JSONArray(feedback);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject userInfo = array.getJSONObject(i);
                            JSONObject item = new JSONObject();
                            item.put("userId", userInfo.getLong("id"));
                            userList.put(item);
                        }
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                }
            } else if (componentId == 11022) {
                // The value is parsed with Gson into PayeeDetailBean objects. Each payee
                // contributes userId and bizBankCardId.
                kitType = 3;
                Type type = new TypeToken<List<PayeeDetailBean>>() {
                }.getType();
                List<PayeeDetailBean> payees = JsonUtils.fromJsonType(datum.getValue(), type);
                // A null parse result is replaced with an empty list, so such a component adds no
                // users but still sets kitType to 3.
                if (payees == null) {
                    payees = new ArrayList<>();
                }
                for (PayeeDetailBean payee : payees) {
                    JSONObject userInfo = new JSONObject();
                    try {
                        userInfo.put("userId", payee.getUserId());
                        userInfo.put("bizBankCardId", payee.getBizBankCardId());
                        userList.put(userInfo);
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                }
            }
        }
        // The body is always returned, even after logged JSON errors, so a partial body can be
        // sent.
        JSONObject body = new JSONObject();
        try {
            body.put("bizBankCardList", userList);
            body.put("reimOrderNo", orderNo);
            body.put("kitType", kitType);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return body;
    }

    /**
     * Builds the payload with buildBankCardParams and validates the bank cards under request code
     * 25.
     */
    public void checkBizBankCard(List<ApplyDetailBean.DataBean.DtComponentListBean> data, String orderNo) {
        JSONObject body = buildBankCardParams(data, orderNo);
        ClientFactory.getInstance()
                .createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(25)
                .setClazz(BankCheckListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/reimburse/checkBizBankCard")
                .setContent(body.toString())
                .asBuilder()
                .request(
                        new SimpleResponseCallback<BankCheckListBean>() {
                            @Override
                            public void onError(Exception e, int requestCode, String msg) {
                                handleException(e);
                                callback.onError3(requestCode);
                            }

                            @Override
                            public void onSuccess(BankCheckListBean bankCheckListBean, int requestCode) {
                                // A rejected check goes to the caller as onError3(25) without the
                                // bean, so any per-card details in it are lost on that path.
                                if (checkResponse(bankCheckListBean)) {
                                    callback.onError3(requestCode);
                                } else {
                                    callback.onData(bankCheckListBean, requestCode);
                                }
                            }
                        });
    }
}
