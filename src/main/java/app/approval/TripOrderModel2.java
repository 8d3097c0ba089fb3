/*
 * Groups the trip-order actions: the modify check, order detail and detail history, emailing the
 * order PDF, reading the last email and remaining sends, booking, urging and recalling. Each
 * method builds a JSON body, sends it with the shared session headers under a fixed request id,
 * and reports through the DataCallback from the constructor. Accepted responses go to onData,
 * while transport errors and rejected responses go to onError3 with the request code. If a body
 * fails to build, that same id is reported at once and nothing is sent. bookTrip and
 * urgeBacklogWithParams judge rejections with checkResponseWithToast, and bookTrip forwards one
 * rejected status as data.
 */
package app.approval;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;

import com.hjq.toast.ToastUtils;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyCheckModifyBean;
import com.daltaza.fkb.saas.android.bean.ApplyOrderDetailBean;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.EmailInfoBean;
import com.daltaza.fkb.saas.android.bean.TrafficIconListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TripOrderModel2 extends BaseModel {
    public TripOrderModel2(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * Posts orderNo to the modifyCheck endpoint under request id 24, and the reply is parsed into
     * ApplyCheckModifyBean.
     */
    public void modifyCheck(String orderNo){
        JSONObject object=new JSONObject();
        boolean isParasError=false;
        try{
            object.put("orderNo",orderNo);
        }catch (JSONException e){
            isParasError=true;
            LogUtils2.logStackTrace(e);
        }
        if(isParasError){
            callback.onError3(24);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(24)
                .setClazz(ApplyCheckModifyBean.class)
                .setUrl(ServerConfig.apiBaseUrl+"dt/biztripinfo/modifyCheck")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyCheckModifyBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(ApplyCheckModifyBean response, int requestCode) {
                        if(checkResponse(response)){
                            callback.onError3(requestCode);
                        }else {
                            callback.onData(response,requestCode);
                        }
                    }
                });
    }

    /**
     * Posts the three order numbers to the trip detail endpoint under id 20 and returns an
     * ApplyOrderDetailBean.
     */
    public void getTripDetail(String orderNo, String obOrderNo, String relatedOrderNo){
        JSONObject object=new JSONObject();
        boolean isParasError=false;
        try{
            object.put("orderNo",orderNo);
            object.put("obOrderNo",obOrderNo);
            object.put("relatedOrderNo",relatedOrderNo);
        }catch (JSONException e){
            isParasError=true;
            LogUtils2.logStackTrace(e);
        }

        if(isParasError){
            callback.onError3(20);
            return;
        }


        ClientFactory.getInstance().createSessionClient()
                .setId(20)
                .setUrl(ServerConfig.apiBaseUrl+"dt/trip/detail")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(ApplyOrderDetailBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyOrderDetailBean>() {

                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(ApplyOrderDetailBean response, int requestCode) {
                        if(checkResponse(response)){
                            callback.onError3(requestCode);
                        }else {
                            callback.onData(response,requestCode);
                        }
                    }
                });
    }

    /**
     * Posts orderNo, email and orderType to the PDF endpoint under id 53. The reply is parsed only
     * as a BaseBean, so only the base response fields come back.
     */
    public void sendOrderPdf(final String orderNo, final String email, final int orderType){
        JSONObject object=new JSONObject();
        boolean isParseError=false;

        try{
            object.put("orderNo",orderNo);
            object.put("email",email);
            object.put("orderType",orderType);
        }catch (JSONException e){
            isParseError=true;
            LogUtils2.logStackTrace(e);
        }

        if(isParseError){
            callback.onError3(53);
            return;
        }


        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(53)
                .setClazz(BaseBean.class)
                .setUrl(ServerConfig.apiBaseUrl+"print/orderDownload/pdf")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                         @Override
                         public void onError(Exception e, int requestCode, String msg) {
                             handleException(e);
                             callback.onError3(requestCode);
                         }

                         @Override
                         public void onSuccess(BaseBean response, int requestCode) {
                             if(checkResponse(response)){
                                 callback.onError3(requestCode);
                             }else {
                                 callback.onData(response,requestCode);
                             }
                         }
                     }
                );
    }

    /**
     * Uses id 52 and the same orderNo and orderType pair as sendOrderPdf. The reply is parsed into
     * an EmailInfoBean.
     */
    public void getLastEmailAndRemainTimes(String orderNo, int orderType){
        JSONObject object=new JSONObject();
        boolean isParseError=false;

        try{
            object.put("orderNo",orderNo);
            object.put("orderType",orderType);
        }catch (JSONException e){
            isParseError=true;
            LogUtils2.logStackTrace(e);
        }

        if(isParseError){
            callback.onError3(52);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(52)
                .setClazz(EmailInfoBean.class)
                .setUrl(ServerConfig.apiBaseUrl+"print/orderDownload/lastEmailAndRemainTimes")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<EmailInfoBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(EmailInfoBean response, int requestCode) {
                        if(checkResponse(response)){
                            callback.onError3(requestCode);
                        }else {
                            callback.onData(response,requestCode);
                        }
                    }
                });
    }

    /**
     * Uses id 25. The history comes back as a raw String, which still passes through checkResponse
     * before it reaches onData.
     */
    public void getDetailHistory(String orderNo, String batchNo){
        JSONObject object=new JSONObject();
        boolean isParsingError=false;

        try{
            object.put("orderNo",orderNo);
            object.put("batchNo",batchNo);
        }catch (JSONException e){
            isParsingError=true;
            LogUtils2.logStackTrace(e);
        }

        if(isParsingError){
            callback.onError3(25);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(25)
                .setClazz(String.class)
                .setUrl(ServerConfig.apiBaseUrl+"dt/biztripinfo/detailHis")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(String response, int requestCode) {
                        if(!checkResponse(response)){
                            callback.onData(response,requestCode);
                        }else {
                            callback.onError3(requestCode);
                        }
                    }
                });
    }

    /**
     * Uses id 51, and the reply is parsed into TrafficIconListBean.
     */
    public void bookTrip(final String orderNo){
        JSONObject object=new JSONObject();
        boolean isParasError=false;

        try{
            object.put("orderNo",orderNo);
        }catch (JSONException e){
            isParasError=true;
            LogUtils2.logStackTrace(e);
        }

        if(isParasError){
            callback.onError3(51);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setId(51)
                .setUrl(ServerConfig.apiBaseUrl+"dt/trip/book")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(TrafficIconListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<TrafficIconListBean>() {
                             @Override
                             public void onError(Exception e, int requestCode, String msg) {
                                 handleException(e);
                                 callback.onError3(requestCode);
                             }

                             @Override
                             public void onSuccess(TrafficIconListBean response, int requestCode) {
                                 // Rejections are judged with checkResponseWithToast(response,
                                 // false). Status 90008 is still delivered through onData, while
                                 // any other rejected status shows the server's msg as a toast and
                                 // reports onError3. An accepted response also goes to onData, so
                                 // the caller has to inspect the status to tell these two cases
                                 // apart.
                                 if(checkResponseWithToast(response,false)){
                                     if(response.getStatusCode() == 90008){
                                         callback.onData(response,requestCode);
                                     }else{
                                         ToastUtils.show(response.getMsg());
                                         callback.onError3(requestCode);
                                     }
                                 }else {
                                     callback.onData(response,requestCode);
                                 }
                             }
                         }
                );
    }

    /**
     * 出行订单流程催办
     */
    public void urgeBacklog(String bussId, String bussType){
        // Delegates with no extra parameters, so the body holds only the two keys added by
        // urgeBacklogWithParams.
        urgeBacklogWithParams(bussId, bussType, null);
    }

    /**
     * Starts the body with nodeId and then hands it on, so the shared keys are added beside it.
     */
    public void urgeBacklogByNode(String bussId, String bussType, int nodeId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nodeId", nodeId);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        urgeBacklogWithParams(bussId, bussType, jsonObject);
    }

    /**
     * A caller-supplied object is filled in place and sent, so the caller's JSONObject gains the
     * two keys. A null argument gets a fresh object instead. The request is sent under id 54.
     */
    public void urgeBacklogWithParams(String bussId, String bussType, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean isParasError = false;
        try {
            jsonObject.put("bussId", bussId);
            jsonObject.put("nodeName", bussType);
        } catch (JSONException e) {
            isParasError = true;
            LogUtils2.logStackTrace(e);
        }
        if (isParasError) {
            callback.onError3(54);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setId(54)
                .setUrl(ServerConfig.apiBaseUrl+"flow/pub/urgeBacklog")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(jsonObject.toString())
                .setClazz(BaseBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(BaseBean response, int requestCode) {
                        // checkResponseWithToast is called with true here, and a true result is
                        // reported to onError3 with the request code.
                        if(checkResponseWithToast(response,true)){
                            callback.onError3(requestCode);
                        }else{
                            callback.onData(response,requestCode);
                        }
                    }
                });
    }

    /**
     * 出行订单审批收回
     */
    public void recallFlow(String bussId,int recallReason){
        JSONObject object=new JSONObject();
        boolean isParasError=false;
        try{
            object.put("bussId",bussId);
            object.put("bussType",recallReason);
        }catch (JSONException e){
            isParasError=true;
            LogUtils2.logStackTrace(e);
        }

        if(isParasError){
            callback.onError3(21);
            return;
        }

        // Uses id 21. The reply is parsed into CallBackBean, with rejections and transport errors
        // going to onError3 and accepted responses to onData.
        ClientFactory.getInstance().createSessionClient()
                .setId(21)
                .setUrl(ServerConfig.apiBaseUrl+"flow/pub/recall")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(CallBackBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<CallBackBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(CallBackBean response, int requestCode) {
                        if(checkResponse(response)){
                            callback.onError3(requestCode);
                        }else {
                            callback.onData(response,requestCode);
                        }
                    }
                });

    }
}
