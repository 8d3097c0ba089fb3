/*
 * Issues insurance requests: a paged list, a refund and an invoice request, all reporting through
 * the callback inherited from BaseModel. Bodies are built with JsonBuilder, so there is no JSON
 * failure path before sending. The list call uses a session client, ServerConfig.apiBaseUrl and
 * HeaderConfig headers under the caller's id. Refund and invoice use createThirtySecondClientB,
 * CommonHeaders and ServerConfig.baseUrl under fixed ids 3 and 4. Every response passes through
 * checkResponse: usable beans reach onData, while flagged beans and failures reach onError3, with
 * exceptions going to handleException first.
 */
package app.approval;

import android.content.Context;

import com.jalbevia.trip.train.bean.OrderPublicBean;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.InsuranceListBean;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.net.headers.CommonHeaders;
import app.train.JsonBuilder;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * 保险相关请求
 */
public class InsuranceModel extends BaseModel {



    /**
     * 加载保险列表
     */
    public void loadInsurances(final int requestId, int pageIndex, int pageSize) {
        // The caller chooses requestId, and both callbacks below report under it, so separate list
        // loads can be told apart by id.
        String jsonParam = JsonBuilder.create()
                .putInt("pageSize",pageSize)
                .putInt("pageIndex",pageIndex)
                .putInt("usePage",1)
                .toJson();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(InsuranceListBean.class)
                .setContent(jsonParam)
                .setId(requestId)
                .setUrl( ServerConfig.apiBaseUrl + "ctrip/ticketInfo/findInsurances")
                .asBuilder()
                .request(new SimpleResponseCallback<InsuranceListBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(InsuranceListBean bean, int requestId) {
                        if(!checkResponse(bean)) {
                            callback.onData(bean, requestId);
                        }else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }

    /**退保*/
    public void refundInsurance(String orderNo,String policyNo,String ticketNo){
            // The refund body carries the order, policy and ticket numbers; the reply is parsed as
            // OrderPublicBean and reported under id 3.
            String jsonParam = JsonBuilder.create()
                .putObject("orderNo",orderNo)
                .putObject("policyNo",policyNo)
                .putObject("ticketNo",ticketNo)
                .toJson();
            // Refund and invoice differ from the list call in client, headers and base URL, so
            // changes to apiBaseUrl or HeaderConfig do not reach them.
            ClientFactory.getInstance().createThirtySecondClientB()
                    .setHeader(CommonHeaders.getInstance().getHeaders())
                    .setClazz(OrderPublicBean.class)
                    .setId(3)
                    .setUrl( ServerConfig.baseUrl+ "insure/refund")
                    .setContent(jsonParam)
                    .asBuilder()
                    .request(new SimpleResponseCallback<OrderPublicBean>() {
                        @Override
                        public void onError(Exception e, int requestId, String msg) {
                            handleException(e);
                            callback.onError3(requestId);
                        }

                        @Override
                        public void onSuccess(OrderPublicBean bean, int requestId) {
                            if(!checkResponse(bean)) {
                                callback.onData(bean, requestId);
                            }else {
                                callback.onError3(requestId);
                            }
                        }
                    });
        }

    /**
     * 申请发票
     */
    public void requestInvoice(String orderNo,String policyNo){
        // The invoice request sends only the order and policy numbers; it shares OrderPublicBean
        // and the response handling with refund but reports under id 4.
        String jsonParam = JsonBuilder.create()
                .putObject("orderNo",orderNo)
                .putObject("policyNo",policyNo)
                .toJson();
        ClientFactory.getInstance().createThirtySecondClientB()
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setClazz(OrderPublicBean.class)
                .setId(4)
                .setUrl( ServerConfig.baseUrl+ "insure/invoice")
                .setContent(jsonParam)
                .asBuilder()
                .request(new SimpleResponseCallback<OrderPublicBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(OrderPublicBean bean, int requestId) {
                        if(!checkResponse(bean)) {
                            callback.onData(bean, requestId);
                        }else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }

    public InsuranceModel(Context context, DataCallback callback) {
        super(context, callback);
    }
}
