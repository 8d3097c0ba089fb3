/*
 * Loads ticket lists, the list of tickets not yet in an approval, and one order's ticket detail,
 * and checks a single login for a ticket channel. Each is a POST under ServerConfig.BASE_URL with
 * the shared headers. Replies go to callBack from ResponseHandler: onData when haveErrorMessage
 * finds nothing, onError3 otherwise. Both lists parse into SGCCTripOrderBean, the login into
 * SingleLoginBean, and the order detail stays a raw String. loadTicketList takes its request id
 * from the caller; the other calls use 5, 50 and 7.
 */
package app.approval;

import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import adapter.ClientFactory;
import app.ext.JsonExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;
import com.daltaza.fkb.saas.android.bean.SingleLoginBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketModel extends ResponseHandler {
    public TicketModel(DataCallback callback) {
        super(callback);
    }

    //机票列表
    public void loadTicketList(int type, int pageIndex, int pageSize, int code, boolean isHand, String sortOrder) {
        // isHand picks one of the two list endpoints. The body is the same for both.
        String url = isHand ? ServerConfig.BASE_URL + "ctrip/ticketInfo/findTicketInfoListYs" : ServerConfig.BASE_URL + "ctrip/ticketInfo/findTicketInfoListYg";
        boolean ret = true;
        JSONObject jsonObject = new JSONObject();
        try {
            // A type of 0 means no type filter, so the ticketType key is left out entirely.
            if (type != 0) {
                jsonObject.put("ticketType", type);
            }
            jsonObject.put("sortOrder", sortOrder);
            // usePage 1 is always sent. pageIndex, pageSize and sortOrder are passed through
            // unchanged.
            jsonObject.put("usePage", 1);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            ret = false;
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            // The caller's code is also the id of this failure, so callers running several lists
            // can tell their failures apart.
            callBack.onError3(code);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setId(code).setUrl(url).setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString()).setClazz(SGCCTripOrderBean.class).asBuilder().request(new SimpleResponseCallback<SGCCTripOrderBean>() {
            @Override
            public void onSuccess(SGCCTripOrderBean object, int code) {
                if (!haveErrorMessage(object)) {
                    callBack.onData(object, code);
                } else {
                    callBack.onError3(code);
                }
            }

            @Override
            public void onError(Exception e, int errorCode, String method) {
                callBack.onError3(errorCode);
            }
        });
    }

    //攒票列表
    public void loadNoApprovalList(String endTime, String startTime, ArrayList<String> userIdList) {
        // The parameters arrive as (endTime, startTime) and are stored by name under startDate and
        // endDate, so argument order matters at the call site. userIdList becomes a JSON array
        // through listToJsonArray.
        JSONObject object = new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "startDate", startTime);
        JsonObjectExtensionsKt.putObject(object, "endDate", endTime);
        JsonObjectExtensionsKt.putObject(object, "userIds", JsonExtensions.listToJsonArray(userIdList));
        ClientFactory.getInstance().createSessionClient().setId(5).setUrl(ServerConfig.BASE_URL + "ctrip/ticketInfo/noApprovalNoList").setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString()).setClazz(SGCCTripOrderBean.class).asBuilder().request(new SimpleResponseCallback<SGCCTripOrderBean>() {
            @Override
            public void onError(Exception e, int errorCode, String errorMessage) {
                callBack.onError3(errorCode);
            }

            @Override
            public void onSuccess(SGCCTripOrderBean object, int code) {
                if (!haveErrorMessage(object)) {
                    callBack.onData(object, code);
                } else {
                    callBack.onError3(code);
                }
            }
        });
    }
    //验证单点登录
    public void loginByTicketType(int type, int channel) {
        // The fixed id 50 is both the request id and the code on every failure path.
        final int code = 50;
        JSONObject jsonObject = new JSONObject();
        boolean ret = true;
        try {
            jsonObject.put("type", type);
            jsonObject.put("orderChannel", channel);
        } catch (JSONException e) {
            ret = false;
            LogUtils2.logStackTrace(e);
        }
        if (!ret) {
            callBack.onError3(code);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(code)
                .setClazz(SingleLoginBean.class).setUrl(ServerConfig.BASE_URL + "ctrip/jalbeviaChannelLogin/loginByTicketType")
                .setContent(jsonObject.toString()).asBuilder().request(new SimpleResponseCallback<SingleLoginBean>() {
            @Override
            public void onSuccess(SingleLoginBean object, int resultCode) {
                if (!haveErrorMessage(object)) {
                    callBack.onData(object, resultCode);
                } else {
                    callBack.onError3(code);
                }
            }

            @Override
            public void onError(Exception e, int errorCode, String method) {
                callBack.onError3(code);
            }
        });

    }

    /**
     * Fetches one order's ticket detail under id 7. A failed put is only logged and the request
     * still goes out.
     */
    public void loadOrderDetailTicket(String orderId) {
        int code = 7;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setId(code).setUrl(ServerConfig.BASE_URL + "ctrip/didi/orderdetailticket").setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString()).setClazz(String.class).asBuilder().request(new SimpleResponseCallback<String>() {
            // The raw String reply is checked by haveErrorMessage before delivery.
            @Override
            public void onSuccess(String object, int code) {
                if (!haveErrorMessage(object)) {
                    callBack.onData(object, code);
                } else {
                    callBack.onError3(code);
                }
            }

            @Override
            public void onError(Exception e, int errorCode, String method) {
                callBack.onError3(errorCode);
            }
        });
    }


}
