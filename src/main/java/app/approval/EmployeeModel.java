/*
 * Queries employee and approval data from the user endpoints: a paged, filtered employee list, the
 * admin list and the examine list. Each query sends a JSON body with the shared session headers.
 * Results go to the DataCallback from the constructor, either to onData with the parsed bean or to
 * onError3 with a code. An optional StateListener, set through setListener, is told of transport
 * failures together with isOffline(); rejected responses do not reach it. The employee list
 * reports by page rather than by request code, so callers can tell a first load from a later page.
 */
package app.approval;

import android.content.Context;
import android.text.TextUtils;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ChildManagerBean;
import com.daltaza.fkb.saas.android.bean.EmployeeManger;
import com.daltaza.fkb.saas.android.bean.NewEmployeeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeModel extends BaseModel {
    /**
     * Optional and null until setListener is called. Each error handler checks it for null before
     * use.
     */
    private StateListener listener;
    public EmployeeModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * The handlers read this field when their response arrives, so a query already in flight
     * notifies whichever listener is set at that moment.
     */
    public void setListener(StateListener listener){
        this.listener=listener;
    }

    /**
     * Filters are added only when they are non-null, so a null userName or mobile leaves that key
     * out of the body. The page fields are always sent.
     */
    public void queryEmployeeList(final int pageIndex, int pageSize, String userName, String mobile){
        JSONObject object=new JSONObject();
        try{
            if (userName != null) {
                object.put("userName",userName);
            }
            if (mobile != null) {
                object.put("mobile",mobile);
            }
            // Fixed flags sent with every employee-list query, independent of the arguments.
            object.put("useLike",1);
            object.put("usePage",1);
            object.put("pageSize",pageSize);
            object.put("pageIndex",pageIndex);
        }catch (JSONException e){
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(EmployeeManger.class)
                .setUrl(ServerConfig.apiBaseUrl+"user/getUserList")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<EmployeeManger>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        // Page 1 reports code 1 and any other page reports 2, in place of
                        // requestCode. For example, a failure on pageIndex 3 gives onError3(2).
                        if(pageIndex==1){
                            callback.onError3(1);
                        }else {
                            callback.onError3(2);
                        }

                        // The listener receives the raw requestCode and the offline state taken
                        // from the base model.
                        if(listener!=null){
                            listener.onStateChanged2(isOffline(),requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(EmployeeManger response, int requestCode) {
                        // Success uses the same page mapping: a first page arrives as
                        // onData(response, 1) and a later page as onData(response, 2).
                        if(!checkResponse(response)){
                            if(pageIndex==1){
                                callback.onData(response,1);
                            }else {
                                callback.onData(response,2);
                            }
                        }else {
                            // A rejected response reports 1 or 2 by page, and the listener is not
                            // told.
                            callback.onError3(pageIndex==1?1:2);
                        }
                    }
                });
    }


    /**
     * 查询管理员
     */
    public void queryAdminList() {
        // Sent as request id 4 with an empty JSON object as the body, and the reply is parsed into
        // ChildManagerBean.
        ClientFactory.getInstance().createSessionClient()
                .setId(4)
                .setUrl(ServerConfig.apiBaseUrl + "user/get/admin")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent("{}")
                .setClazz(ChildManagerBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ChildManagerBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(),requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(ChildManagerBean response, int requestCode) {
                        if (checkResponse(response)) {
                            callback.onError3(requestCode);
                        } else {
                            callback.onData(response,requestCode);
                        }

                    }
                });
    }


    /**
     * 查询审批列表
     */
    public void queryExamineList(String key,String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value","");
            if (!TextUtils.isEmpty(key)) {
                jsonObject.put("value",key);
            }
            if (!TextUtils.isEmpty(value)) {
                jsonObject.put("value",value);

            }
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        // Sent as request id 3, with results parsed into NewEmployeeBean. A rejection or a
        // transport error goes to onError3 with the request code, and an accepted response goes to
        // onData.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(NewEmployeeBean.class)
                .setId(3)
                .setUrl(ServerConfig.apiBaseUrl + "user/examine/list")
                .setContent(jsonObject.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<NewEmployeeBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        // The callback is told before the listener, so anything reacting to
                        // onError3 runs before the state change is reported.
                        callback.onError3(requestCode);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(),requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(NewEmployeeBean response, int requestCode) {
                        if (checkResponse(response)) {
                            callback.onError3(requestCode);
                        } else {
                            callback.onData(response,requestCode);
                        }
                    }
                });
    }

}
