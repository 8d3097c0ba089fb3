/*
 * Builds JSON request bodies for the training forwarding and review screens, posts them to the
 * server, and hands typed beans back to the DataCallback from BaseModel. Each method that takes
 * parameters fills a JSONObject. If a put throws JSONException, the method logs the trace, reports
 * onError3(-1) and sends nothing. Otherwise a session client with the shared headers posts the
 * body under ServerConfig.apiBaseUrl with a fixed or caller-given id, which comes back with the
 * reply. Replies flagged by checkResponse, or by checkResponseWithToast in one case, go to
 * onError3, and the rest go to onData. The optional StateListener is told only about failures of
 * loadForwardRecords.
 */
package app.approval;

import android.content.Context;
import android.text.TextUtils;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.util.LogUtils2;
import adapter.StateListener;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.InvitationHistoryBean;
import com.daltaza.fkb.saas.android.bean.TrainingInvitationBean;
import com.daltaza.fkb.saas.android.bean.TrainingSearchOaBean;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * dt/train/forwardDetailFresh
 * 获取审批页参与人
 * <p>
 * dt/train/forward
 * 审核页选择参与人后提交
 * <p>
 * dt/train/forwardRecords
 * 根据参数获取审核记录
 */
public class TrainingInvitationModel extends BaseModel {
    /**
     * Optional; it is set through setListener and read only in the error path of
     * loadForwardRecords, where a null value just skips the notice.
     */
    private StateListener listener;

    public TrainingInvitationModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * 提交审核信息
     *
     * @param trainNo        针对培训编号trainNo审核
     * @param forwardType    审核状态
     * @param forwardPersons 审核后人员列表
     */
    public void submitForward(String erpCode, String trainNo, String forwardType, ArrayList<String> forwardPersons, ArrayList<String> forwardDepartment, String costType, String wbsNo) {
        JSONObject jsonObject = new JSONObject();
        // Set only after every put succeeds. If it stays false, the callback gets onError3(-1) and
        // no request is made, so -1 marks a body that could not be built rather than a server
        // reply.
        boolean isSuccess = false;
        try {
            jsonObject.put("trainNo", trainNo);
            jsonObject.put("forwardType", forwardType);
            // The cost fields travel together. Only when both wbsNo and costType are non-empty are
            // profitCenterCode, costType and wbsNo added, and erpCode is used as profitCenterCode
            // whether or not erpCode itself is empty. For example, costType "A" with an empty
            // wbsNo sends none of the three.
            if (!TextUtils.isEmpty(wbsNo) && !TextUtils.isEmpty(costType)) {
                jsonObject.put("profitCenterCode", erpCode);
                jsonObject.put("costType", costType);
                jsonObject.put("wbsNo", wbsNo);
            }
            // Both lists are always sent as JSON arrays in their given order, even when the cost
            // fields are left out.
            jsonObject.put("forwardDepartments", new JSONArray(forwardDepartment));
            jsonObject.put("forwardPersons", new JSONArray(forwardPersons));
            isSuccess = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }
        // The reply is parsed into TrainingInvitationBean and tagged with id 4, which is the same
        // id updateParticipatingUnits uses.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(TrainingInvitationBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/train/forward")
                .setContent(jsonObject.toString())
                .setId(4)
                .asBuilder()
                .request(new SimpleResponseCallback<TrainingInvitationBean>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        // A transport failure goes through handleException first and then to
                        // onError3 with the id of this request.
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(TrainingInvitationBean response, int id) {
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }

    /**
     * 提交参与单位
     */
    public void updateParticipatingUnits(String trainNo, ArrayList<TrainingTripBean.DataBean> data) {
        JSONObject jsonObject = new JSONObject();
        boolean isSuccess = false;
        try {
            JSONArray jsonArray = new JSONArray();
            // Each selected unit becomes one object whose orgId, orgName and erpCode come from its
            // id, name and erpCode getters. An empty list sends an empty
            // bizTrainParticipatingUnits array.
            for (TrainingTripBean.DataBean item : data) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("orgId", item.getId());
                jsonObject1.put("orgName", item.getName());
                jsonObject1.put("erpCode", item.getErpCode());
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("bizTrainParticipatingUnits", jsonArray);
            jsonObject.put("trainNo", trainNo);
            isSuccess = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztraininfo/updateParticipatingUnits")
                .setContent(jsonObject.toString())
                .setId(4)
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(BaseBean response, int id) {
                        // Unlike the other methods, this one checks the reply with
                        // checkResponseWithToast(response, true); a true result still routes to
                        // onError3.
                        if (checkResponseWithToast(response, true)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }


    /**
     * 加载审核信息
     *
     * @param trainNo     培训id
     * @param forwardType 审核类型
     */
    public void loadForwardRecords(int id, String trainNo, int forwardType, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        boolean isSuccess = false;
        try {
            jsonObject.put("trainNo", trainNo);
            // forwardType arrives as an int but is sent as its decimal string, so 2 becomes "2",
            // while pageIndex stays a number inside a nested pageView object.
            jsonObject.put("forwardType", String.valueOf(forwardType));
            JSONObject pageView = new JSONObject();
            pageView.put("pageIndex", pageIndex);
            jsonObject.put("pageView", pageView);
            isSuccess = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }
        // The caller's id is passed through to the client, so repeated calls for different record
        // lists can be told apart by the id in the callback.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(InvitationHistoryBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/train/forwardRecords")
                .setContent(jsonObject.toString())
                .setId(id)
                .asBuilder()
                .request(new SimpleResponseCallback<InvitationHistoryBean>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                        // After the error reaches the callback, a registered listener also
                        // receives the isOffline() result together with the same id.
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), id);
                        }
                    }

                    @Override
                    public void onSuccess(InvitationHistoryBean response, int id) {
                        // A null callback ends success handling silently here, whereas the error
                        // path above calls the callback without this check.
                        if (callback == null) {
                            return;
                        }
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }

    /**
     * 重新加载审核数据
     *
     * @param trainNo 培训编号
     */
    public void refreshForwardDetail(String trainNo, long msgId, int forwardListType) {
        JSONObject jsonObject = new JSONObject();
        boolean isSuccess = false;
        try {
            jsonObject.put("trainNo", trainNo);
            // msgId is put as a long and forwardListType as an int, so both reach the server as
            // JSON numbers; the reply is tagged with the fixed id 1.
            jsonObject.put("msgId", msgId);
            jsonObject.put("forwardListType", forwardListType);
            isSuccess = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(TrainingInvitationBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/train/forwardDetailFresh")
                .setContent(jsonObject.toString())
                .setId(1)
                .asBuilder()
                .request(new SimpleResponseCallback<TrainingInvitationBean>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(TrainingInvitationBean response, int id) {
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }

    /**
     * 获取转发OA人数邮箱
     */
    public void searchOaMailList(String filter) {
        JSONObject jsonObject = new JSONObject();
        boolean isSuccess = false;
        try {
            // A null filter leaves oaName out of the body, because JSONObject.put with a null
            // value removes the key. An empty string is still sent as an empty oaName.
            jsonObject.put("oaName", filter);
            isSuccess = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(TrainingSearchOaBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/oadata/mailList/search")
                .setContent(jsonObject.toString())
                .setId(5)
                .asBuilder()
                .request(new SimpleResponseCallback<TrainingSearchOaBean>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(TrainingSearchOaBean response, int id) {
                        // When no callback is set, this returns without reporting anything, not
                        // even a flagged reply.
                        if (callback == null) {
                            return;
                        }
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }


    /**
     * 加载审核可选部门
     */
    public void loadForwardOrgans() {
        // Takes no parameters and posts an empty JSON object. The organisation list comes back as
        // TrainingTripBean under id 8, the same bean type loadDeptUsers uses.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(TrainingTripBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/forwardOrganList")
                .setContent("{}")
                .setId(8)
                .asBuilder()
                .request(new SimpleResponseCallback<TrainingTripBean>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(TrainingTripBean response, int id) {
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }

    /**
     * 加载明细
     */
    public void loadDeptUsers(int id, int depId, String filter) {
        JSONObject jsonObject = new JSONObject();
        boolean isSuccess = false;
        try {
            // A depId of zero leaves deptId out of the body, so loadDeptUsers(id, 0, "abc") sends
            // only {"name":"abc"}.
            if (depId != 0) {
                jsonObject.put("deptId", depId);
            }
            // Only null omits name, and an empty filter is sent as an empty name. With depId 0 and
            // a null filter, the body is {}, and the request is still sent.
            if (filter != null) {
                jsonObject.put("name", filter);
            }
            isSuccess = true;
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        if (!isSuccess) {
            callback.onError3(-1);
            return;
        }

        // Unlike the fixed ids elsewhere, the caller's id tags this reply, and the result is
        // parsed as TrainingTripBean.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(TrainingTripBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "user/deptUsers")
                .setContent(jsonObject.toString())
                .setId(id)
                .asBuilder()
                .request(new SimpleResponseCallback<TrainingTripBean>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(TrainingTripBean response, int id) {
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }
}
