/*
 * Loads a paged list of application records filtered by status and deletes one record by order
 * number, reporting through the callback inherited from BaseModel. loadDidiApplies sends the
 * paging and status fields and maps each outcome to an onError3 code that depends on pageIndex.
 * Data is delivered with 1 for the first page and with 2 otherwise. A listener, if set, hears
 * about transport errors only. deleteDidiApply posts the order number with client id 5 and
 * forwards loadMethod on both outcomes.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.BaseBeanForBiz;
import com.daltaza.fkb.saas.android.bean.DidiApplyListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DidiApplyModel extends BaseModel {

    /**
     * May stay null. It is read only in the transport-error path of loadDidiApplies.
     */
    private StateListener listener;

    public DidiApplyModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the cost list, an empty result list counts as failure here: it reports 3 on the first
     * page and 4 on later pages. A failure to build the body reports -1 whatever the page.
     */
    public void loadDidiApplies(String status, final int pageIndex, int pageSize) {
        boolean state = true;
        JSONObject obj = new JSONObject();
        try {
            JSONObject pageViewObject = new JSONObject();
            // usePage is sent as the string 1, alongside the numeric pageSize and pageIndex
            // fields.
            pageViewObject.put("usePage", "1");
            pageViewObject.put("pageSize", pageSize);
            pageViewObject.put("pageIndex", pageIndex);
            obj.put("pageView", pageViewObject);
            obj.put("status", status);
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
            state = false;
        }

        if (!state) {
            callback.onError3(-1);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(DidiApplyListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizdidiinfo/list")
                .setContent(obj.toString())
                .asBuilder().request(new SimpleResponseCallback<DidiApplyListBean>() {
            @Override
            public void onSuccess(DidiApplyListBean response, int loadMethod) {
                // A true result from checkResponse counts as a rejected reply: it reports 4 when
                // pageIndex is above 1, and 3 otherwise.
                if (checkResponse(response)) {
                    if (pageIndex > 1) {
                        callback.onError3(4);
                    } else {
                        callback.onError3(3);
                    }
                    return;
                }
                DidiApplyListBean.DataBean data = response.getData();
                // Missing data reports 3 on page 1 and 4 on any other index.
                if (data == null) {
                    if (pageIndex == 1) {
                        callback.onError3(3);
                    } else {
                        callback.onError3(4);
                    }
                    return;
                }

                List<DidiApplyListBean.DataBean.ResultBean> result = data.getResult();
                if (result == null || result.size() <= 0) {
                    if (pageIndex > 1) {
                        callback.onError3(4);
                    } else {
                        callback.onError3(3);
                    }
                    return;
                }

                // For example, pageIndex 1 with three results calls onData with 1, and pageIndex 2
                // with results calls it with 2.
                if (pageIndex == 1) {
                    callback.onData(response, 1);
                } else {
                    callback.onData(response, 2);
                }
            }

            @Override
            public void onError(Exception e, int loadMethod, String errorMsg) {
                // handleException runs first. The callback then gets 4 for a later page or 6 for
                // the first, and the listener gets the offline state with the load method.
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
        });
    }

    /**
     * 删除滴滴
     */

    public void deleteDidiApply(String orderNo) {
        // A failure to build the body reports 5, the same number as the client id set below.
        boolean state = true;
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            state = false;
        }

        if (!state) {
            callback.onError3(5);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(5)
                .setClazz(BaseBeanForBiz.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/bizdidiinfo/delete")
                .setContent(obj.toString())
                .asBuilder().request(new SimpleResponseCallback<BaseBeanForBiz>() {
            @Override
            public void onSuccess(BaseBeanForBiz response, int loadMethod) {
                // The parsed BaseBeanForBiz reaches onData only when checkResponse does not flag
                // it; otherwise onError3 receives loadMethod.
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
}
