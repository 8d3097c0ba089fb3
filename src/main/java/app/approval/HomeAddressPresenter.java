package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.DidiAddressAllBean;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;
import com.daltaza.fkb.saas.android.bean.DidiChckHomeAddressBean;
import com.daltaza.fkb.saas.android.bean.DidiSearchAddressBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Car-use addresses: the cities and home/office addresses to pick from (1), an address search (2),
 * the user's home address (3), its check before saving (4) and the save (5). Each result goes to
 * the callback under its number.
 */
public class HomeAddressPresenter extends BaseModel {

    private StateListener stateListener;

    public HomeAddressPresenter(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /** 可选城市与常用地址 */
    public void loadAddresses(String useType, String time, String importType) {
        JSONObject body = new JSONObject();
        try {
            body.put("useType", useType);
            body.put("time", time);
            body.put("importType", importType);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(1, "ctrip/didi/address/list", body.toString(), DidiAddressAllBean.class);
    }

    /** 搜索地址 */
    public void searchAddress(String cityName, String cityCode, String keyword) {
        JSONObject body = new JSONObject();
        try {
            body.put("cityName", cityName);
            body.put("cityCode", cityCode);
            body.put("keyword", keyword);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        post(2, "ctrip/didi/address/search", body.toString(), DidiSearchAddressBean.class);
    }

    /** 获取常驻地址 */
    public void loadHomeAddress() {
        post(3, "ctrip/didi/address/home", "{}", DidiAddressAllBean.class);
    }

    /** 检查常驻地址 */
    public void checkHomeAddress(DidiAddressBean address) {
        post(4, "ctrip/didi/address/checkHome", new Gson().toJson(address), DidiChckHomeAddressBean.class);
    }

    /** 保存常驻地址 */
    public void commitHomeAddress(DidiAddressBean address) {
        post(5, "ctrip/didi/address/saveHome", new Gson().toJson(address), BaseBean.class);
    }

    private <T> void post(int id, String path, String body, Class<T> type) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(id)
                .setClazz(type)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T response, int requestId) {
                        if (!checkResponse(response)) {
                            callback.onData(response, requestId);
                        } else {
                            callback.onError3(requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String tag) {
                        handleException(e);
                        callback.onError3(requestId);
                        if (stateListener != null) {
                            stateListener.onStateChanged2(isOffline(), requestId);
                        }
                    }
                });
    }
}
