/*
 * Carries out actions on one existing hotel order: cancel, a pre-cancel check, the cancel policy,
 * order and money details, payment and the stored invoice. Each method reads the order number from
 * the static HotelSearchStore, so that number must be set before any call. It serialises a small
 * string map with Gson, posts it through the standard client with the shared headers, and parses
 * the reply into its own bean. Results go to the inherited callback. On success, onData gets the
 * entity and the HTTP status. On failure, onError3 gets the transport error code, or the HTTP
 * status when hasError rejects the parsed reply. Each method sets a different request id: 1, 2, 4,
 * 5, 6, 7 or 8.
 */
package app.hotel;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.tmc.hotel.bean.CancelHotelOrderBean;
import com.evtevia.tmc.hotel.bean.HotelCancelPayBean;
import com.evtevia.tmc.hotel.bean.HotelCancelPolicyBean;
import com.evtevia.tmc.hotel.bean.HotelOrderDetailsBean;
import com.evtevia.tmc.hotel.bean.HotelOrderMoneyDetailsBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceDetailBean;
import com.evtevia.tmc.hotel.bean.HotelOrderNumberBean;

import java.util.HashMap;
import java.util.Map;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import network.HeaderProvider;
import hotel.ApiUrls;

public class HotelOrderActions extends BaseModel2 {

    // 取消酒店订单
    public void cancelOrder(String orderStatus, String orderCheckInfo){
        // The body is one flat JSON object of strings: orderNum from the store plus the two
        // arguments. Key order follows HashMap iteration, not the order of the puts.
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        paramMap.put("orderStatus", orderStatus);
        paramMap.put("orderCheckInfo", orderCheckInfo);
        // The two arguments are sent exactly as passed; nothing here checks them for null or
        // emptiness.
        String realParams = (new Gson()).toJson(paramMap);

        // The cancel call goes to the hotelReserveData path, as checkCancelOrder does, while the
        // other order requests here use the order path.
        ClientFactory.getInstance().createStandardClientB()
                .setId(2)
                .setUrl(ApiUrls.buildUrl("api/hotelReserveData/cancelOrder"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(realParams)
                .setClazz(CancelHotelOrderBean.class)
                .asBuilder().request(new SimpleResponseCallback<CancelHotelOrderBean>() {
                    // handleError runs before the callback, so its handling of the exception and
                    // message comes first; the callback receives only the numeric code.
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(CancelHotelOrderBean entity, int httpCode) {
                        // A reply that parses but fails hasError takes the same onError3 route as
                        // a transport failure, but with the HTTP status as its code. The caller
                        // sees one failure channel fed by two sources of code.
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    // 查询取消政策
    public void queryCancelPolicy(){
        // Only the order number is sent. The reply is parsed as HotelCancelPolicyBean and passes
        // through no check beyond hasError.
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        String realParams = (new Gson()).toJson(paramMap);

        // This chain sets the same headers, bean class, id, URL and body as the others here, with
        // the calls in a different order and on fewer lines. The order of these builder calls does
        // not change the request.
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders()).setClazz(HotelCancelPolicyBean.class).setId(6)
                .setUrl(ApiUrls.buildUrl("api/order/queryCancelPolicy")).setContent(realParams)
                .asBuilder().request(new SimpleResponseCallback<HotelCancelPolicyBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }
                    @Override
                    public void onSuccess(HotelCancelPolicyBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });

    }

    /**
     * Fetches the whole order by the stored order number under id 1. Nothing in the store is
     * updated from the reply, so the caller must take the HotelOrderDetailsBean from onData.
     */
    public void getOrderDetail(){
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        String realParams = (new Gson()).toJson(paramMap);

        ClientFactory.getInstance().createStandardClientB()
                .setId(1)
                .setUrl(ApiUrls.buildUrl("api/order/getOrderDetail"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(realParams)
                .setClazz(HotelOrderDetailsBean.class)
                .asBuilder().request(new SimpleResponseCallback<HotelOrderDetailsBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelOrderDetailsBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    /**
     * Checks the order before cancellation, under id 5, with the reply parsed as
     * HotelCancelPayBean. Nothing here chains this call to cancelOrder; the caller decides from
     * onData whether to cancel.
     */
    public void checkCancelOrder(){
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        String realParams = (new Gson()).toJson(paramMap);

        ClientFactory.getInstance().createStandardClientB()
                .setId(5)
                .setUrl(ApiUrls.buildUrl("api/hotelReserveData/cancelOrderCheck"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(realParams)
                .setClazz(HotelCancelPayBean.class)
                .asBuilder().request(new SimpleResponseCallback<HotelCancelPayBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelCancelPayBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    // 酒店订单支付
    public void payOrder(){
        // paymentChannel is a fixed value sent with every payment, so the order number is the only
        // part of the body that varies between calls.
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        paramMap.put("paymentChannel", "DIANEBAO_APP");
        String realParams = (new Gson()).toJson(paramMap);

        // A successful reply is parsed as HotelOrderNumberBean under id 7. A hasError rejection
        // reports the HTTP status rather than a payment-specific code.
        ClientFactory.getInstance().createStandardClientB()
                .setId(7)
                .setUrl(ApiUrls.buildUrl("api/order/payForOrder"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(realParams)
                .setClazz(HotelOrderNumberBean.class)
                .asBuilder().request(new SimpleResponseCallback<HotelOrderNumberBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelOrderNumberBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    /**
     * Sends the same one-key body as getOrderDetail; the two differ only in endpoint, id 4 and the
     * reply type HotelOrderMoneyDetailsBean.
     */
    public void getMoneyDetail(){
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        String realParams = (new Gson()).toJson(paramMap);

        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders()).setClazz(HotelOrderMoneyDetailsBean.class).setId(4)
                .setUrl(ApiUrls.buildUrl("api/order/getMoneyDetail")).setContent(realParams)
                .asBuilder().request(new SimpleResponseCallback<HotelOrderMoneyDetailsBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelOrderMoneyDetailsBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    /**
     * The invoice already requested for the order, so that it can be changed: same body shape as
     * getOrderDetail, parsed as PrivateHotelInvoiceDetailBean, reported under id 8.
     */
    public void modifyInvoice(){
        // The body carries only the order number, so no invoice fields are sent from this method.
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        String realParams = (new Gson()).toJson(paramMap);

        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders()).setClazz(PrivateHotelInvoiceDetailBean.class).setId(8)
                .setUrl(ApiUrls.buildUrl("api/order/queryInvoiceInfo")).setContent(realParams)
                .asBuilder().request(new SimpleResponseCallback<PrivateHotelInvoiceDetailBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(PrivateHotelInvoiceDetailBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    public HotelOrderActions(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }
}
