/*
 * Queries dictionary data of type "2001", either by code or as the full list filtered by status,
 * and reports results through the callBack held by ResponseHandler. Each method builds its JSON
 * body with the putObject and putInt helpers and posts it through a session client with the shared
 * request headers. The parsed bean is forwarded to onData or onError3 under id 33 or 34. Network
 * failures go straight to onError3 with no other handling.
 */
package app.approval;

import android.app.Activity;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.SecureBean;
import com.daltaza.fkb.saas.android.bean.SecureListBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.user.ApplyCommonCache;
import app.user.UserManager;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

import static app.ext.JsonObjectExtensionsKt.putInt;
import static app.ext.JsonObjectExtensionsKt.putObject;

public class DictModel extends ResponseHandler {

    /**
     * 根据编码获取字典
     */
    public void loadDictByCode(String dictCode, String costType, Activity mActivity) {
        JSONObject jParam = new JSONObject();
        putObject(jParam, "dictCode", dictCode);
        putObject(jParam, "dictType", "2001");
        // The profit centre code uses the cached apply id when it is non-empty and otherwise falls
        // back to the user's profit centre; this fallback is the only use of mActivity.
        if (!TextUtils.isEmpty(ApplyCommonCache.getInstance().getApplyId())) {
            putObject(jParam, "profitCentreCode", ApplyCommonCache.getInstance().getApplyId());
        } else {
            putObject(jParam, "profitCentreCode", UserManager.getInstance(mActivity).getProfitCenter3());
        }
        // costType费用类型
        putInt(jParam, "costType", TextUtils.isEmpty(costType) ? 0 : Integer.parseInt(costType));

        ClientFactory.getInstance().createSessionClient()
                .setId(33)
                .setUrl(ServerConfig.apiBaseUrl + "jsfc/dictionsSource/queryByCode")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jParam.toString())
                .setClazz(SecureBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SecureBean>() {
                    @Override
                    public void onSuccess(SecureBean bean, int requestId) {
                        // checkResult is called with false; a true result sends the bean to
                        // onError3 under id 33.
                        if (!checkResult(bean, false)) {
                            callBack.onData(bean, requestId);
                        } else {
                            callBack.onError3(requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        callBack.onError3(requestId);
                    }
                });
    }

    /**
     * 查询全部字典列表
     */
    public void loadAllDicts() {
        JSONObject jParam = new JSONObject();
        // usePage is sent as 0 here, where the paged calls send 1, and no page index is included.
        putInt(jParam, "usePage", 0);
        putObject(jParam, "dictType", "2001");
        putInt(jParam, "status", 1);
        ClientFactory.getInstance().createSessionClient()
                .setId(34)
                .setUrl(ServerConfig.apiBaseUrl + "jsfc/dictionsSource/findAll")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jParam.toString())
                .setClazz(SecureListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SecureListBean>() {
                    @Override
                    public void onSuccess(SecureListBean bean, int requestId) {
                        // This path uses haveErrorMessage rather than checkResult to choose
                        // between onData and onError3.
                        if (!haveErrorMessage(bean)) {
                            callBack.onData(bean, requestId);
                        } else {
                            callBack.onError3(requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        callBack.onError3(requestId);
                    }
                });
    }

    public DictModel(DataCallback callback) {
        super(callback);
    }
}
