/*
 * Loads business-trip data: unread markers for two trip lists, the normal and visit-home trip
 * lists, and a trip search; it also cancels trips. Every request carries the shared session
 * headers and a JSON body, and results go back through the DataCallback passed to the constructor.
 * The list and search methods report by page instead of by request code. They call onData with 1
 * or 2, and onError3 with 3, 4 or 6, which lets a caller tell an empty first page, an exhausted
 * later page and a failed first load apart. An optional StateListener is notified only when a list
 * or search request fails in transport.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import app.ext.JsonObjectExtensionsKt;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.UnreadBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TripListModel extends BaseModel {
    /**
     * Optional and null until setListener is called. Only the transport-error handlers of the list
     * and search queries read it.
     */
    private StateListener listener;
    public TripListModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void setListener(StateListener stateListener){
        this.listener=stateListener;
    }

    /**
     * Sends an empty JSON object as request id 7 and parses the reply into UnreadBean.
     */
    public void queryUnreadStatus(){
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(UnreadBean.class)
                .setId(7)
                .setContent("{}")
                .setUrl(ServerConfig.apiBaseUrl+"dt/biztripinfo/tripListReadStatus")
                .asBuilder()
                .request(new SimpleResponseCallback<UnreadBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(UnreadBean response, int requestCode) {
                        if(!checkResponse(response)){
                            callback.onData(response,requestCode);
                        }
                    }
                });
    }

    /**
     * Same request as queryUnreadStatus, also with id 7, sent to the visit-home endpoint.
     */
    public void queryVisitHomeUnreadStatus(){
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(UnreadBean.class)
                .setId(7)
                .setContent("{}")
                .setUrl(ServerConfig.apiBaseUrl+"dt/biztripinfo/visitHomeTripListReadStatus")
                .asBuilder()
                .request(new SimpleResponseCallback<UnreadBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        callback.onError3(requestCode);
                    }

                    @Override
                    public void onSuccess(UnreadBean response, int requestCode) {
                        if(!checkResponse(response)){
                            callback.onData(response,requestCode);
                        }
                    }
                });
    }

    /**
     * Cancels one trip under request id 5. The reply is delivered as a raw String, not as a parsed
     * bean.
     */
    public void cancelTrip(final String orderNo){
        JSONObject object=new JSONObject();
        boolean isParasError=false;
        try{
            object.put("orderNo",orderNo);
        }catch (JSONException e){
            isParasError=true;
            LogUtils2.logStackTrace(e);
        }

        // If the body could not be built, onError3(5) is reported at once and nothing is sent.
        // This is the same code the request uses below.
        if(isParasError){
            callback.onError3(5);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setId(5)
                .setClazz(String.class)
                .setUrl(ServerConfig.apiBaseUrl+"dt/trip/cancel")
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
                        // The String reply still goes through checkResponse, and a true result is
                        // reported as an error with the request code.
                        if(!checkResponse(response)){
                            callback.onData(response,requestCode);
                        }else {
                            callback.onError3(requestCode);
                        }
                    }
                });
    }

    /**
     * Fetches one page of the trip list. authRecall is sent as listType, and usePage is sent as
     * the string "1". The outcome is mapped to page-based codes rather than to the request code.
     */
    public void queryTripList(final String authRecall,final int pageIndex,int pageSize){
        JSONObject object=new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "usePage", "1");
        JsonObjectExtensionsKt.putObject(object, "listType", authRecall);
        JsonObjectExtensionsKt.putInt(object, "pageIndex", pageIndex);
        JsonObjectExtensionsKt.putInt(object, "pageSize", pageSize);
        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztripinfo/tripListNew")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(ApplyListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyListBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        // On a transport failure, a later page gives 4 and page 1 or below gives
                        // 6. The success handler never uses 6, so a failed first load can be told
                        // apart from an empty one.
                        if(pageIndex>1){
                            callback.onError3(4);
                        }else {
                            callback.onError3(6);
                        }

                        if(listener!=null){
                            listener.onStateChanged2(isOffline(),requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(ApplyListBean response, int requestCode) {
                        // A rejected response gives 4 for a later page and 3 for the first page,
                        // the same codes as an empty result.
                        if (checkResponse(response)){
                            if(pageIndex>1){
                                callback.onError3(4);
                            }else {
                                callback.onError3(3);
                            }
                        }else {
                            ApplyListBean.DataBean data=response.getData();
                            // A missing data object counts as an empty page: page 1 gives 3 and
                            // any other page gives 4.
                            if(data==null){
                                if(pageIndex==1){
                                    callback.onError3(3);
                                }else {
                                    callback.onError3(4);
                                }
                                return;
                            }
                            List<ApplyListBean.DataBean.ResultBean> list=data.getList();
                            // Only a non-empty list is delivered. For example, pageIndex 1 with 10
                            // rows gives onData(response, 1), pageIndex 2 with rows gives
                            // onData(response, 2), and pageIndex 2 with no rows gives onError3(4).
                            if(list!=null&&list.size()>0){
                                if(pageIndex==1){
                                    callback.onData(response,1);
                                }else {
                                    callback.onData(response,2);
                                }
                            }else {
                                if(pageIndex>1){
                                    callback.onError3(4);
                                }else {
                                    callback.onError3(3);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 查询拜访出行单
     */
    public void queryVisitHomeTripList(final String authRecall,final int pageIndex){
        // Same flow and codes as queryTripList, but against the visit-home endpoint and with the
        // page size fixed at 10 instead of taken from the caller.
        JSONObject object=new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "usePage", "1");
        JsonObjectExtensionsKt.putObject(object, "listType", authRecall);
        JsonObjectExtensionsKt.putInt(object, "pageIndex", pageIndex);
        JsonObjectExtensionsKt.putInt(object, "pageSize", 10);
        ClientFactory.getInstance().createSessionClient()
                .setUrl(ServerConfig.apiBaseUrl + "dt/biztripinfo/visitHomeTripList")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString())
                .setClazz(ApplyListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyListBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        if(pageIndex>1){
                            callback.onError3(4);
                        }else {
                            callback.onError3(6);
                        }

                        // As in queryTripList, only transport errors reach the listener, using the
                        // offline state and the raw requestCode.
                        if(listener!=null){
                            listener.onStateChanged2(isOffline(),requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(ApplyListBean response, int requestCode) {
                        if (checkResponse(response)){
                            if(pageIndex>1){
                                callback.onError3(4);
                            }else {
                                callback.onError3(3);
                            }
                        }else {
                            ApplyListBean.DataBean data=response.getData();
                            if(data==null){
                                if(pageIndex==1){
                                    callback.onError3(3);
                                }else {
                                    callback.onError3(4);
                                }
                                return;
                            }
                            List<ApplyListBean.DataBean.ResultBean> list=data.getList();
                            // isEmpty here and size()>0 in queryTripList make the same test.
                            if(list!=null&&!list.isEmpty()){
                                if(pageIndex==1){
                                    callback.onData(response,1);
                                }else {
                                    callback.onData(response,2);
                                }
                            }else {
                                if(pageIndex>1){
                                    callback.onError3(4);
                                }else {
                                    callback.onError3(3);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Searches trips by type, date and text. callType is sent as listType, searchDate as dateCount
     * and searchString as searchContext, next to the page fields.
     */
    public void searchTrips(final String callType,final int pageIndex, String searchDate, String searchString){
        JSONObject object=new JSONObject();
        boolean isParaError=false;
        try{
            object.put("usePage","1");
            object.put("listType",callType);
            object.put("pageIndex",pageIndex);
            object.put("dateCount",searchDate);
            object.put("searchContext",searchString);
        }catch (Exception e){
            isParaError=true;
            LogUtils2.logStackTrace(e);
        }

        // A body error reports -1 immediately and sends nothing. This code lies outside the
        // page-based codes used by the handlers.
        if(isParaError){
            callback.onError3(-1);
            return;
        }

        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(ApplyListBean.class)
                .setUrl(ServerConfig.apiBaseUrl+"dt/biztripinfo/apiSearchNew")
                .setContent(object.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<ApplyListBean>() {
                    @Override
                    public void onError(Exception e, int requestCode, String msg) {
                        handleException(e);
                        if(pageIndex>1){
                            callback.onError3(4);
                        }else {
                            callback.onError3(6);
                        }

                        if(listener!=null){
                            listener.onStateChanged2(isOffline(),requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(ApplyListBean response, int requestCode) {
                        if(!checkResponse(response)){
                            ApplyListBean.DataBean data=response.getData();
                            // A null data object yields a null list, so it falls into the same
                            // empty-result branch as an empty list.
                            List<ApplyListBean.DataBean.ResultBean> list=data==null?null:data.getList();
                            if(list!=null&&list.size()>0){
                                if(pageIndex==1){
                                    callback.onData(response,1);
                                }else {
                                    callback.onData(response,2);
                                }
                            }else {
                                if(pageIndex>1){
                                    callback.onError3(4);
                                }else {
                                    callback.onError3(3);
                                }
                            }
                         }else {
                            // A rejection uses the same codes as an empty result: 4 for later
                            // pages and 3 for the first page.
                            if(pageIndex>1){
                                callback.onError3(4);
                            }else {
                                callback.onError3(3);
                            }
                         }
                    }
                });
    }
}
