/*
 * Loads data for one department: its users, through findUsersByOrgIdDeptId, and its list of
 * duties. Both requests send the organisation id read from UserManager together with the given
 * deptId, post through a session client with the shared headers and report to the inherited
 * DataCallback. The Context passed in is also kept in its own field, because each request reads
 * UserManager through it.
 */
package app.approval;

import android.content.Context;

import app.config.ServerConfig;
import app.captcha.HeaderConfig;
import app.user.UserManager;
import app.util.LogUtils2;
import adapter.ClientFactory;
import adapter.StateListener;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.PostAttorneyBean;
import com.daltaza.fkb.saas.android.bean.PostBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职务列表/负责人
 */
public class DutyModel extends BaseModel {
    /**
     * Kept so that UserManager can be looked up when a request is made rather than at
     * construction.
     */
    protected Context context;
    private StateListener listener;

    public DutyModel(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
        this.context = context;
    }

    /**
     * 获取负责人
     *
     * @param deptId 部门id
     */
    public void loadUsersByDept(int deptId) {
        JSONObject object = new JSONObject();
        // Unlike most of the other models, a JSONException here is only logged, and the request
        // still goes out with whatever fields were already added.
        try {
            object.put("orgId", UserManager.getInstance(context).getOrgId2());
            object.put("deptId", deptId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "user/duties/findUsersByOrgIdDeptId")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setId(100)
                .setClazz(PostAttorneyBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<PostAttorneyBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        // On failure, handleException runs first, then a non-null listener gets
                        // the offline state and handleCode, and only then is the DataCallback
                        // told.
                        handleException(e);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), handleCode);
                        }
                        callback.onError3(handleCode);
                    }

                    @Override
                    public void onSuccess(PostAttorneyBean response, int handleCode) {
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }
                });
    }

    /**
     * 获取职务列表
     *
     * @param deptId 部门id
     */
    public void loadDutiesList(int deptId) {
        JSONObject object = new JSONObject();
        try {
            object.put("orgId", UserManager.getInstance(context).getOrgId2());
            object.put("deptId", deptId);
            // usePage is the number 0 here, where the list models send the string "1", and no
            // pageIndex is sent.
            object.put("usePage", 0);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(PostBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/duties/dutiesList")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<PostBean>() {
                    @Override
                    public void onError(Exception e, int handleCode, String url) {
                        handleException(e);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), handleCode);
                        }
                        callback.onError3(handleCode);
                    }

                    @Override
                    public void onSuccess(PostBean response, int handleCode) {
                        // Replies rejected by checkResponse reach onError3 with the client's
                        // handleCode; accepted ones go to onData unchanged.
                        if (checkResponse(response)) {
                            callback.onError3(handleCode);
                        } else {
                            callback.onData(response, handleCode);
                        }
                    }
                });
    }
}
