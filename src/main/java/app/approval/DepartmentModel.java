/*
 * Fetches department lists from the server and hands each parsed result to the DataCallback
 * supplied at construction. loadDepartments picks one of two endpoints from its optional argument,
 * while loadDeptByOrgId always posts an empty body to a third. Both requests carry id 5000 and the
 * shared request headers. Both send replies flagged by checkResponse, and transport failures, to
 * onError3. The optional StateListener is also told about transport failures, together with the
 * offline state.
 */
package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.DepartmentBean;
import com.daltaza.fkb.saas.android.bean.SearchDeptListBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.user.UserManager;
import callback.DataCallback;
import callback.SimpleResponseCallback;

public class DepartmentModel extends BaseModel {
    /**
     * Optional and null until setListener is called; the error handlers check for null before
     * using it. It is read when a failure arrives, not when the request starts, so a listener set
     * after a load call still receives that request's failure.
     */
    private StateListener listener;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public DepartmentModel(Context context, DataCallback callback) {
        super(context, callback);
    }


    /**
     * -1 loads the departments of the logged-in user, 0 or no argument uses the user's own company id.
     */
    public void loadDepartments(int... orgId) {
        String url;
        JSONObject jsonObject = new JSONObject();
        // The default company id comes from the logged-in user and is used when the caller passes
        // nothing or 0.
        int orgIdReal = UserManager.getInstance(context).getOrgId2();
        // With no arguments Java passes an empty array, so this test fails and the else branch
        // sends the user's company id. Two or more arguments also fall through to the else branch
        // and are ignored. Examples: loadDepartments(-1) posts an empty body to
        // getDeptByLoginUser; loadDepartments(0) behaves like no argument; loadDepartments(42)
        // sends companyId 42 to getDept.
        if (orgId != null && orgId.length == 1) {
            if (orgId[0] == -1) {
                url = ServerConfig.apiBaseUrl + "user/biztraveldept/getDeptByLoginUser";
            } else {
                orgIdReal = orgId[0] == 0 ? orgIdReal : orgId[0];
                JsonObjectExtensionsKt.putInt(jsonObject, "companyId", orgIdReal);
                url = ServerConfig.apiBaseUrl + "user/biztraveldept/getDept";
            }
        } else {
            url = ServerConfig.apiBaseUrl + "user/biztraveldept/getDept";
            JsonObjectExtensionsKt.putInt(jsonObject, "companyId", orgIdReal);
        }
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(5000)
                .setUrl(url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(DepartmentBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<DepartmentBean>() {
                    // The order is fixed: base-class exception handling runs first, then the
                    // callback gets the failure code, and only then does the listener learn
                    // whether the device is offline.
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), i);
                        }
                    }

                    @Override
                    public void onSuccess(DepartmentBean header, int headerCode) {
                        // A reply that checkResponse flags goes to onError3 with the response code
                        // instead of onData, so the callback sees server rejections the same way
                        // as transport errors.
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }

    /**
     * Posts an empty JSON object and parses the reply as SearchDeptListBean rather than
     * DepartmentBean. It shares request id 5000 with loadDepartments.
     */
    public void loadDeptByOrgId() {
        String url = ServerConfig.apiBaseUrl + "user/biztraveldept/getDeptByOrgId";
        ClientFactory.getInstance()
                .createSessionClient()
                .setId(5000)
                .setUrl(url)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(SearchDeptListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<SearchDeptListBean>() {
                    @Override
                    public void onError(Exception e, int i, String s) {
                        handleException(e);
                        callback.onError3(i);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), i);
                        }
                    }

                    @Override
                    public void onSuccess(SearchDeptListBean header, int headerCode) {
                        if (checkResponse(header)) {
                            callback.onError3(headerCode);
                        } else {
                            callback.onData(header, headerCode);
                        }
                    }
                });
    }


}
