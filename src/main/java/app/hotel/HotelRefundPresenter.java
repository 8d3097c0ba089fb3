/*
 * Queries the refund side of the order whose number is held in HotelSearchStore. queryRefundDetail
 * fetches the refund details under id 1, and queryRefundProgress fetches the progress of one
 * refund document under id 2. Both post a Gson-built JSON body through the standard client. After
 * hasError, both add a check that treats a missing entity or missing data as a failure. As a
 * result, onData only ever receives a reply whose data is present.
 */
package app.hotel;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.tmc.hotel.bean.HotelReimburseBean;
import com.evtevia.tmc.hotel.bean.HotelReimburseProgressBean;

import java.util.HashMap;
import java.util.Map;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import network.HeaderProvider;
import hotel.ApiUrls;

public class HotelRefundPresenter extends BaseModel2 {

    /**
     * URL：api/order/queryRefundDetail
     * 请求数据：   orderNum（订单号）
     * 返回数据：  HotelReimburseBean
     * 注释：查询退款详情
     */
    public void queryRefundDetail(){
        // The order number is read from the store at call time, so it must be set before this is
        // called.
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        String realParams = (new Gson()).toJson(paramMap);

        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders()).setClazz(HotelReimburseBean.class).setId(1)
                .setUrl(ApiUrls.buildUrl("api/order/queryRefundDetail")).setContent(realParams)
                .asBuilder().request(new SimpleResponseCallback<HotelReimburseBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelReimburseBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        }else if(entity == null || entity.getData() == null){
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    /**
     * URL：api/order/queryRefundProgress
     * 请求数据：   orderNum（订单号）
     * refundOrderNum （退票单号）
     * 返回数据：  HotelReimburseProgressBean
     * 注释：查询退款单据进度
     */
    public void queryRefundProgress(String refundOrderNum){
        // Example body: with order number A1 in the store and refundOrderNum R1 passed in, the
        // JSON object holds orderNum "A1" and refundOrderNum "R1", both as strings.
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        paramMap.put("refundOrderNum", refundOrderNum);
        String realParams = (new Gson()).toJson(paramMap);

        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders()).setClazz(HotelReimburseProgressBean.class).setId(2)
                .setUrl(ApiUrls.buildUrl("api/order/queryRefundProgress")).setContent(realParams)
                .asBuilder().request(new SimpleResponseCallback<HotelReimburseProgressBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(HotelReimburseProgressBean entity, int httpCode) {
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        }else if(entity == null || entity.getData() == null){
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    public HotelRefundPresenter(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }
}
