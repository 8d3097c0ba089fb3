/*
 * Builds a JSON body for each of the detail-screen calls and sends all of them through one private
 * helper. The helper posts to the API base URL plus a path, with the session headers. Results come
 * back asynchronously through the listener given to the constructor, tagged with the request code,
 * so a single listener can tell the calls apart.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.reimbursement.navigation.RequestJsonBuilder;
import callback.ActivityInitializer;
import callback.SimpleResponseCallback;
import com.jalbevia.trip.reimbursement.bean.MessageBean;
import com.jalbevia.trip.reimbursement.bean.ReimbExtMenuOptionsBean;
import rts.RtsHeadHelper;

/**
 * Requests of the reimbursement detail screen: its export menu (code 1), mailing the export
 * (code 3) and reminding the pending approver (code 5). A flagged answer reports state 2, a
 * transport error state 3.
 */
public class RemoteDetailModel extends BaseRemote {

    /**
     * Hands the listener to the base class; send reports to it through the inherited callback
     * field.
     */
    public RemoteDetailModel(Context context, ActivityInitializer callback) {
        super(context, callback);
    }

    public void loadOrderDetail(String orderNo) {
        String body = RequestJsonBuilder.create().putObject("reimbNo", orderNo).build();
        // The answer is parsed into ReimbExtMenuOptionsBean and handed to the listener under id 1.
        send(1, body, ApiPaths.reimbExtMenuOptions, ReimbExtMenuOptionsBean.class);
    }

    public void sendMail(String orderNo, String address) {
        String body = RequestJsonBuilder.create().putObject("reimbNo", orderNo).putObject("email", address).build();
        // Only success or failure matters here, so the answer is parsed as a plain BaseBean.
        send(3, body, ApiPaths.reimbExtSendMail, BaseBean.class);
    }

    public void urgeApprove(String orderNo, String nodeName) {
        // Unlike the other calls, the order number goes under the key bussId, alongside the
        // approval node name.
        String body = RequestJsonBuilder.create().putObject("bussId", orderNo).putObject("nodeName", nodeName).build();
        send(5, body, ApiPaths.urgeBacklog, MessageBean.class);
    }

    /**
     * Class is raw so one helper can parse into any bean type; the unchecked and raw-type warnings
     * are suppressed for that.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(int code, String body, String path, Class clazz) {
        // setClazz tells the client which bean to parse the answer into, and setId makes the
        // callback receive the same code back as id.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onError(Exception e, int id, String response) {
                        // Lets the base class handle the exception and raw response before the
                        // listener is told the request failed.
                        handleError(e, response);
                        callback.onFailure(id, 3);
                    }

                    @Override
                    public void onSuccess(BaseBean response, int id) {
                        // A delivered answer can still be flagged; hasError decides from the
                        // parsed bean, so the listener gets either a failure or the bean, never
                        // both.
                        if (hasError(response)) {
                            callback.onFailure(id, 2);
                        } else {
                            callback.onSuccess(response, id);
                        }
                    }
                });
    }
}
