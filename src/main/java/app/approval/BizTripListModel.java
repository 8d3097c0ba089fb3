/*
 * Requests one page of business-trip applications and hands the parsed ApplyListBean to the
 * DataCallback inherited from BaseModel. loadBizTripList picks one of two endpoints, builds a
 * small JSON paging body and posts it through a session client with the shared request headers.
 * The reply arrives asynchronously in one of the two anonymous callback methods below.
 */
package app.approval;

import android.content.Context;

import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.util.LogUtils2;
import adapter.ClientFactory;
import adapter.StateListener;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overview : 出差申请列表
 */
public class BizTripListModel extends BaseModel {
    private StateListener listener;

    public BizTripListModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * 获取出差申请列表
     *
     * @param pageIndex 请求页数据
     * @param handle    状态码
     * @param isJKD     是否为借款单，出差申请单
     */
    public void loadBizTripList(final int pageIndex, int handle, boolean isJKD) {
        // isJKD true targets the advance-payment list and false the trip list bound to an
        // application; both share the same body and response type.
        String path = isJKD ? "dt/biztripinfo/advancePayment" : "dt/biztripinfo/bindTripInfoList";
        JSONObject object = new JSONObject();
        boolean isSuccess = true;
        try {
            // usePage is sent as the string "1" while pageIndex is sent as a number; no pageSize
            // is sent, so the page length is left to the server.
            object.put("usePage", "1");
            object.put("pageIndex", pageIndex);
            object.put("isForwardQuery", true);
        } catch (JSONException e) {
            isSuccess = false;
            LogUtils2.logStackTrace(e);
        }

        // If the body could not be built, the caller's handle is reported through onError3 and no
        // request is sent.
        if (!isSuccess) {
            callback.onError3(handle);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(handle)
                .setClazz(ApplyListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyListBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        handleException(e);
                        callback.onError3(handleCode);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), handleCode);
                        }
                    }

                    @Override
                    public void onSuccess(ApplyListBean response, int handleCode) {
                        // With no DataCallback present, a successful reply is dropped without any
                        // notification.
                        if (callback == null) {
                            return;
                        }
                        // A true result from checkResponse marks the reply as unusable, so it is
                        // reported as an error instead of data.
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }
                });
    }
}
