/*
 * Builds JSON bodies for three endpoints whose paths name a reimbursement list, a settlement list
 * and a reimbursement cancel. Each body is sent through ClientFactory's default client with the
 * shared request headers, and the parsed DidiReimburseListBean or an integer code goes to the
 * inherited callback. If filling a body throws, the method reports onError3(-1) and sends nothing.
 * On transport errors, the optional StateListener also gets the inherited offline flag. The
 * reimbursement list turns the page number and an empty result into fixed codes, while the other
 * two methods pass the request code through.
 */
package app.approval;

import android.content.Context;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class DidiReimModel extends BaseModel {
    /**
     * Optional and null by default. Each onError here checks it before use, so it may stay unset.
     */
    private StateListener listener;

    /**
     * Passes context and callback to BaseModel. The callback field used by every handler below
     * comes from there, since this class declares none.
     */
    public DidiReimModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * Handlers read the field only when a response arrives, so a listener set after a request is
     * sent is still used for that request.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * 查询滴滴报销列表
     */
    public void loadDidiReimList(int page, int listType) {
        String url = "dt/didi/reim/list";
        JSONObject root = new JSONObject();
        boolean success = true;
        try {
            // listType is sent as a string, so 2 becomes "2". The page size is fixed at 20.
            root.put("listType", listType + "");
            root.put("pageSize", 20);
            root.put("pageIndex", page);
        } catch (JSONException e) {
            success = false;
            LogUtils2.logStackTrace(e);
        }


        // Stops before any client is created if the body failed. The caller then gets onError3(-1)
        // directly from this call, not from a response.
        if (!success) {
            callback.onError3(-1);
            return;
        }

        // No setId is called here, and onSuccess ignores the reqCode it receives. Every outcome is
        // expressed through the fixed codes below.
        ClientFactory.getInstance().createDefault().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(DidiReimburseListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + url).setContent(root.toString()).asBuilder().request(new SimpleResponseCallback<DidiReimburseListBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                handleException(e);
                // For a transport failure, page 2 and above report 4, and page 1 or lower reports
                // 6. handleException runs before the callback, and the listener runs last.
                if (page > 1) {
                    callback.onError3(4);
                } else {
                    callback.onError3(6);
                }

                if (listener != null) {
                    listener.onStateChanged2(isOffline(), error);
                }
            }

            @Override
            public void onSuccess(DidiReimburseListBean resultBean, int reqCode) {
                // When checkResponse returns true, no data is delivered: page 2 and above report
                // 4, otherwise 3.
                if (checkResponse(resultBean)) {
                    if (page > 1) {
                        callback.onError3(4);
                    } else {
                        callback.onError3(3);
                    }
                } else {
                    DidiReimburseListBean.DataBean data = resultBean.getData();
                    if (data == null) {
                        // This branch tests page == 1, so page 1 reports 3 and any other page,
                        // including 0, reports 4.
                        if (page == 1) {
                            callback.onError3(3);
                        } else {
                            callback.onError3(4);
                        }
                    } else {
                        List<DidiReimburseListBean.DataBean.ListBean> list = data.getList();
                        if (list == null || list.size() <= 0) {
                            //没有更多数据
                            if (page > 1) {
                                callback.onError3(4);
                            } else {
                                callback.onError3(3);
                            }
                        } else {
                            // Only a non-empty list reaches onData. The second argument is 1 for
                            // page 1 and 2 for any other page, e.g. page 3 gives onData(bean, 2).
                            if (page == 1) {
                                callback.onData(resultBean, 1);
                            } else {
                                callback.onData(resultBean, 2);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * 查询滴滴结算列表
     */
    public void loadDidiSettlementList(int pageNum, int reqCode, int costType, int useDidiCarSceneName, String startDate,
                                       String endDate, String costWbs) {
        String url = "ctrip/didi/settlement/list";
        JSONObject root = new JSONObject();
        boolean success = true;
        try {
            root.put("pageIndex", pageNum);
            root.put("pageSize", 20);

            // A value of 0 leaves the key out of the body rather than sending 0.
            if (costType != 0) {
                root.put("costType", costType);
            }
            if (useDidiCarSceneName != 0) {
                root.put("useDidiCarSceneName", useDidiCarSceneName);
            }
            // A non-empty date "D" is sent as "D 00:00". An empty or null date is sent as an empty
            // string, not omitted.
            root.put("startDate", TextUtils.isEmpty(startDate) ? "" : startDate + " 00:00");
            root.put("endDate", TextUtils.isEmpty(endDate) ? "" : endDate + " 00:00");
            root.put("costWbs", costWbs);

        } catch (JSONException e) {
            success = false;
            LogUtils2.logStackTrace(e);
        }


        if (!success) {
            callback.onError3(-1);
            return;
        }

        // The caller's reqCode is set as the request id. onSuccess passes the reqCode it receives
        // straight to onError3 or onData without remapping.
        ClientFactory.getInstance().createDefault().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(DidiReimburseListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + url).setContent(root.toString()).setId(reqCode).asBuilder()
                .request(new SimpleResponseCallback<DidiReimburseListBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                handleException(e);
                // The transport error code itself is forwarded, unlike loadDidiReimList, which
                // substitutes 4 or 6.
                callback.onError3(error);

                if (listener != null) {
                    listener.onStateChanged2(isOffline(), error);
                }
            }

            @Override
            public void onSuccess(DidiReimburseListBean resultBean, int reqCode) {
                if (checkResponse(resultBean)) {

                    callback.onError3(reqCode);
                } else {

                    callback.onData(resultBean, reqCode);
                }
            }
        });
    }

    /**
     * 取消滴滴报销单
     */
    public void cancelDidiReim(String orderNo) {
        String url = "dt/didi/reim/cancel";
        JSONObject root = new JSONObject();
        boolean success = true;
        try {
            root.put("orderNo", orderNo);
        } catch (JSONException e) {
            success = false;
            LogUtils2.logStackTrace(e);
        }

        if (!success) {
            callback.onError3(-1);
            return;
        }

        // Request id 7 is fixed, and the reply is parsed as the same list bean as the two queries
        // above.
        ClientFactory.getInstance().createDefault().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(DidiReimburseListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + url).setContent(root.toString()).setId(7).asBuilder().request(new
                                                                                           SimpleResponseCallback<DidiReimburseListBean>() {
            @Override
            public void onError(Exception e, int error, String response) {
                handleException(e);
                callback.onError3(error);

                if (listener != null) {
                    listener.onStateChanged2(isOffline(), error);
                }
            }

            @Override
            public void onSuccess(DidiReimburseListBean resultBean, int reqCode) {
                if (checkResponse(resultBean)) {
                    callback.onError3(reqCode);
                } else {
                    callback.onData(resultBean, reqCode);
                }
            }
        });

    }

}
