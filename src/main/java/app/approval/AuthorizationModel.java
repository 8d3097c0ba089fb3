/*
 * Handles approval delegation: listing, adding, updating and deleting authorizations, loading the
 * users a department can delegate to, and reading or switching the automatic approval setting.
 * Each method builds a body, sends it through a ClientFactory session client with the shared
 * headers and a fixed request id, and passes the parsed bean to the inherited DataCallback. It
 * uses onError3 when checkResponse rejects the reply or the request fails. The list and
 * delegation-user loads also report failures to the optional StateListener. Each method that puts
 * fields inside a try only logs a JSONException and still sends whatever was put.
 */
package app.approval;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import adapter.StateListener;
import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.AuthorizationBean;
import com.daltaza.fkb.saas.android.bean.AutomaticApprovalBean;
import com.daltaza.fkb.saas.android.bean.SelectPersonNewBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权设置
 */
public class AuthorizationModel extends BaseModel {

    /**
     * Null until setListener is called. Only loadAuthorizationList and loadDelegationUsers read
     * it, and both check for null first.
     */
    private StateListener listener;

    /**
     * 获取授权列表
     */
    public void loadAuthorizationList(int pageIndex, int type) {
        // Paging is always on, with a fixed page size of 20. Only pageIndex and type come from the
        // caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("usePage", 1);
            jsonObject.put("pageSize", 20);
            jsonObject.put("type", type);
            jsonObject.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient()
                .setId(3)
                .setUrl(ServerConfig.apiBaseUrl + "flow/authorization/list")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(AuthorizationBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<AuthorizationBean>() {

                    @Override
                    public void onSuccess(AuthorizationBean entity, int flag) {
                        // The result code comes from pageIndex, not from the callback's flag. Page
                        // 1 is delivered as 1, and any later page, for example 3, is delivered as
                        // 2, so the caller can tell the first page from later ones.
                        if (!checkResponse(entity)) {
                            if (pageIndex == 1) {
                                callback.onData(entity, 1);
                            } else {
                                callback.onData(entity, 2);
                            }
                        } else {
                            callback.onError3(pageIndex == 1 ? 1 : 2);
                        }

                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        // Failures follow the same page rule, 1 for the first page and 2
                        // otherwise. The listener below receives the callback's own flag instead.
                        if (pageIndex == 1) {
                            callback.onError3(1);
                        } else {
                            callback.onError3(2);
                        }
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), flag);
                        }
                    }
                });
    }

    /**
     * 获取自动审批配置详情
     */
    public void loadAutomaticApprovalConf() {
        // The body is the literal "{}", so the endpoint receives no fields, and no listener is
        // notified on failure.
        ClientFactory.getInstance().createSessionClient()
                .setId(9)
                .setUrl(ServerConfig.apiBaseUrl + "flow/automaticApprovalConf/getByUserId")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(AutomaticApprovalBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<AutomaticApprovalBean>() {

                    @Override
                    public void onSuccess(AutomaticApprovalBean entity, int flag) {
                        if (checkResponse(entity)) {
                            callback.onError3(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                    }
                });
    }

    /**
     * 开启/关闭 自动审批
     */
    public void setAutomaticApproval(int flag) {
        // The method's flag is sent as isOpen. Inside the callbacks below, flag names the callback
        // argument, which shadows this parameter.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isOpen", flag);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient()
                .setId(8)
                .setUrl(ServerConfig.apiBaseUrl + "flow/automaticApprovalConf/add")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(BaseBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean entity, int flag) {
                        if (checkResponse(entity)) {
                            callback.onError3(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                    }
                });
    }

    /**
     * 添加授权
     */
    public void addAuthorization(Context context, String ids, String names, String depart, int idDepart, String begin, String end, int type, int flag) {
        JSONObject jsonObject = new JSONObject();
        try {
            // ids, names, depart and idDepart go out under the assignee keys exactly as given.
            jsonObject.put("assigneeIds", ids);
            jsonObject.put("assigneeNames", names);
            jsonObject.put("assigneeDept", depart);
            jsonObject.put("assigneeDeptId", idDepart);
            // Dates are expected with slashes: "yyyy/MM/dd" becomes "yyyy-MM-dd 00:00:00" for the
            // start and "yyyy-MM-dd 23:59:59" for the end, so the whole end day is covered. begin
            // and end must not be null, because a NullPointerException from replace is not a
            // JSONException and leaves the method.
            jsonObject.put("startDate", begin.replace("/", "-") + " 00:00:00");
            jsonObject.put("endDate", end.replace("/", "-") + " 23:59:59");
            jsonObject.put("type", type);
            // authType is always 1, whatever the type.
            jsonObject.put("authType", 1);
            // Type 2 always sends mode 1 and ignores flag. Any other type sends the caller's flag
            // as mode.
            if (type == 2) {
                jsonObject.put("mode", 1);
            } else {
                jsonObject.put("mode", flag);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient()
                .setId(4)
                .setUrl(ServerConfig.apiBaseUrl + "flow/authorization/add")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(BaseBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {

                    // Inside this callback, flag is the result code passed to onSuccess, not the
                    // method's flag parameter, which it shadows.
                    @Override
                    public void onSuccess(BaseBean entity, int flag) {
                        if (checkResponse(entity)) {
                            callback.onError3(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                    }
                });
    }

    /**
     * 删除授权
     */

    public void deleteAuthorization(int id) {
        JSONObject jsonObject = new JSONObject();
        // The id travels in the URL path, and the body is an empty JSONObject, serialized as "{}".
        ClientFactory.getInstance().createSessionClient()
                .setId(7)
                .setUrl(ServerConfig.apiBaseUrl + "flow/authorization/delete/" + id)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(BaseBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean entity, int flag) {
                        if (checkResponse(entity)) {
                            callback.onError3(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                    }
                });
    }

    /**
     * 更新授权
     */
    public void updateAuthorization(int id, String begin, String end) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the id and the new date range are sent. Both dates are expanded as in
            // addAuthorization: start of day for begin, 23:59:59 for end.
            jsonObject.put("id", id);
            jsonObject.put("startDate", begin.replace("/", "-") + " 00:00:00");
            jsonObject.put("endDate", end.replace("/", "-") + " 23:59:59");
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(5)
                .setUrl(ServerConfig.apiBaseUrl + "flow/authorization/update")
                .setContent(jsonObject.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity, int flag) {
                        if (checkResponse(entity)) {
                            callback.onError3(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                    }
                });
    }

    /**
     * 获取可被授权人列表
     */
    public void loadDelegationUsers(int deptId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // deptId is the only field. The reply is parsed as SelectPersonNewBean.
            jsonObject.put("deptId", deptId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setId(6)
                .setUrl(ServerConfig.apiBaseUrl + "user/delegationUserList")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(SelectPersonNewBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SelectPersonNewBean>() {

                    @Override
                    public void onSuccess(SelectPersonNewBean entity, int flag) {
                        if (checkResponse(entity)) {
                            callback.onError3(flag);
                        } else {
                            callback.onData(entity, flag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int flag, String msg) {
                        handleException(e);
                        callback.onError3(flag);
                        // As in loadAuthorizationList, a failure here also notifies the listener
                        // with the offline state and the callback's flag.
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), flag);
                        }
                    }
                });
    }

    public AuthorizationModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
