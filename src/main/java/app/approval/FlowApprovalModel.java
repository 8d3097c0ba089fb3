/*
 * Sends three approval-flow requests to the server and passes each answer to the DataCallback held
 * by BaseModel. Each method builds a session client from ClientFactory with the shared request
 * headers. It posts the caller's request string unchanged to a path under ServerConfig.apiBaseUrl
 * and asks for the body back as a plain String, so parsing is left to the callback. A transport
 * error goes through handleException and then onError3. A response that checkResponse flags also
 * ends in onError3, and only an unflagged one reaches onData. In the two flow methods, the isMerge
 * flag picks the merge variant of the endpoint.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;

public class FlowApprovalModel extends BaseModel {

    /**
     * The callback given here is the one every request below reports to, and each handler calls it
     * directly, so it must not be null.
     */
    public FlowApprovalModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 请求原审批单据原来的审批节点信息
     */
    public void loadChooseModify(String request) {
        // The request string is used as the body as it stands, and no id is set, so the id handed
        // to the callback is whatever the client supplies.
        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztripinfo/chooseModify")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(request)
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // A true result from checkResponse is treated as a failed reply, so the
                        // callback gets onError3 instead of the data.
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }

    /**
     * When isMerge is false this posts to approveNodeSelection, and when it is true to
     * mergeApproveNodeSelection; apart from the path, the body and result handling match
     * loadChooseModify.
     */
    public void loadApproveNodes(String request, boolean isMerge) {
        String method = "flow/pub/approveNodeSelection";
        if (isMerge) {
            method = "flow/pub/mergeApproveNodeSelection";
        }
        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + method)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(request)
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });
    }

    /**
     * Uses the same merge switch as loadApproveNodes, choosing beginMergeFlow over beginflow when
     * isMerge is true; the raw String reply reaches onData unparsed.
     */
    public void startFlow(String request, boolean isMerge) {
        String method = "flow/pub/beginflow";
        if (isMerge) {
            method = "flow/pub/beginMergeFlow";
        }
        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + method)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(request)
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int id, String sign) {
                        handleException(e);
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        if (checkResponse(response)) {
                            callback.onError3(id);
                            return;
                        }
                        callback.onData(response, id);
                    }
                });

    }

}
