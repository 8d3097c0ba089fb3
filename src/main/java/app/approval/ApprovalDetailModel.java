/*
 * Fetches the detail of one approval flow item and hands it to the DataCallback passed to the
 * constructor. loadApprovalDetail builds a JSON body from id, searchFlag and bussId and sends it
 * through a session client with the shared request headers. The reply is parsed into
 * PatrolReimburseApprovalBean. A reply flagged by haveErrorMessage, or a failed request, becomes
 * onError3; any other reply becomes onData.
 */
package app.approval;

import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean;

import org.json.JSONObject;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import response.ResponseHandler;

public class ApprovalDetailModel extends ResponseHandler {
    public ApprovalDetailModel(DataCallback callback) {
        super(callback);
    }

    public void loadApprovalDetail(String id, String searchFlag, String bussId) {
        JSONObject object = new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "id", id);
        JsonObjectExtensionsKt.putObject(object, "searchFlag", searchFlag);
        JsonObjectExtensionsKt.putObject(object, "bussId", bussId);
        // Request id 100 tags this call, and both callbacks pass on the type they receive, so the
        // caller matches replies by that code.
        ClientFactory.getInstance().createSessionClient()
                .setId(100)
                .setUrl(ServerConfig.apiBaseUrl + "flow/pub/getflowdetail")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(PatrolReimburseApprovalBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<PatrolReimburseApprovalBean>() {

                    @Override
                    public void onSuccess(PatrolReimburseApprovalBean r, int type) {
                        if (haveErrorMessage(r)) {
                            callBack.onError3(type);
                        } else {
                            callBack.onData(r, type);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int type, String msg) {
                        callBack.onError3(type);
                    }
                });
    }
}
