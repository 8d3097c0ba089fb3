/*
 * Sends the hotel recommendation requests (list, detail, save and delete) plus a city lookup by
 * parent code, and reports the results to the DataCallback inherited from BaseModel. Each request
 * has a fixed id: 1 list, 2 delete, 3 save, 4 detail, 5 cities. Methods that take parameters fill
 * their JSONObject with put inside a try block; if put throws, the stack trace is logged, onError3
 * gets the same id the request would have used, and nothing is sent. Every transport error passes
 * through handleException before onError3, and the list and city requests also notify the optional
 * StateListener with isOffline().
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.HotelCityListBean;
import com.daltaza.fkb.saas.android.bean.HotelRecommendDetailBean;
import com.android.sgcc.hotel.bean.HotelRecommendListBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店推荐相关请求
 */

public class HotelModel extends BaseModel {
    /**
     * Null until setListener is called; only loadRecommendList and loadCityList use it, and both
     * null-check it first.
     */
    private StateListener listener;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public HotelModel(Context context, DataCallback callback) {
        super(context, callback);
    }


    /**
     * 推荐列表.
     */

    public void loadRecommendList(){
        // Sends an empty JSON object with id 1, so the list is not filtered or paged from the
        // client side.
        JSONObject json = new JSONObject();
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(HotelRecommendListBean.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "example/hotel/get")
                .setContent(json.toString())
                .asBuilder().request(new SimpleResponseCallback<HotelRecommendListBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                handleException(error);
                callback.onError3(requestCode);
                if (listener != null) {
                    // isOffline() is read after handleException has processed the error, and the
                    // listener gets the same request code that onError3 received.
                    listener.onStateChanged2(isOffline(), requestCode);
                }
            }
            @Override
            public void onSuccess(HotelRecommendListBean entity, int requestCode) {
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                } else {
                    callback.onError3(requestCode);
                }
            }
        });
    }

    /**
     * 推荐详情.
     *
     * @param id 推荐 id
     */
    public void loadRecommendDetail(String id) {
        JSONObject json = new JSONObject();
        // The error flag carries a failure out of the catch block so the early return can report
        // it. For example, a failing put makes the caller receive onError3(4), the same code a
        // failed detail request would deliver, and no request is sent.
        boolean error = false;
        try {
            json.put("id", id);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            error = true;
        }
        if (error) {
            callback.onError3(4);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(HotelRecommendDetailBean.class)
                .setId(4)
                .setUrl(ServerConfig.apiBaseUrl + "example/hotel/select")
                .setContent(json.toString())
                .asBuilder().request(new SimpleResponseCallback<HotelRecommendDetailBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                handleException(error);
                callback.onError3(requestCode);
            }
            @Override
            public void onSuccess(HotelRecommendDetailBean entity, int requestCode) {
                // Only a passing check reaches the callback; a reply that fails checkResponse ends
                // here with neither onData nor onError3.
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }
            }
        });
    }

    /**
     * 编辑推荐.
     */

    public void saveHotelRecommend(String cityName, String street,
                                   String customerPhone,String reason,
                                   String roomType,String price,
                                   String name,String base64,
                                   String id) {
        JSONObject json = new JSONObject();
        boolean error = false;
        try {
            // Parameter-to-key mapping: cityName to city, street to address, customerPhone to
            // hotelContact, reason to recommendedReason, roomType to hotelRoomType, price to
            // hotelPrice, name to hotelName, base64 to submitPhoto, and id to id. All of them are
            // strings, so price is not sent as a number.
            json.put("city", cityName);
            json.put("address", street);
            json.put("hotelContact", customerPhone);
            json.put("recommendedReason", reason);
            json.put("hotelRoomType", roomType);
            json.put("hotelPrice", price);
            json.put("hotelName", name);
            json.put("submitPhoto", base64);
            json.put("id", id);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            error = true;
        }
        if (error) {
            // Reports code 3, which matches setId(3) below, so a body-building failure and a
            // failed save look the same to the caller.
            callback.onError3(3);
            return;
        }

        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(3)
                .setUrl(ServerConfig.apiBaseUrl + "example/hotel/save")
                .setContent(json.toString())
                .asBuilder().request(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                handleException(error);
                callback.onError3(requestCode);
            }
            @Override
            public void onSuccess(BaseBean entity, int requestCode) {
                // checkResponse returning true sends only the code 3 to onError3; otherwise the
                // BaseBean reaches onData.
                if (checkResponse(entity)) {
                    callback.onError3(requestCode);
                } else {
                    callback.onData(entity, requestCode);
                }
            }
        });
    }



    /**
     * 获取城市.
     *
     * @param code 上级城市编码
     */
    public void loadCityList(String code) {
        JSONObject json = new JSONObject();
        boolean error = false;
        try {
            // The parent city code is the only field sent; the reply is parsed as
            // HotelCityListBean under id 5.
            json.put("code", code);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            error = true;
        }
        if (error) {
            callback.onError3(5);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(HotelCityListBean.class)
                .setId(5)
                .setUrl(ServerConfig.apiBaseUrl + "user/cities/findByParentCode")
                .setContent(json.toString())
                .asBuilder().request(new SimpleResponseCallback<HotelCityListBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                handleException(error);
                callback.onError3(requestCode);
                if (listener != null) {
                    listener.onStateChanged2(isOffline(), requestCode);
                }
            }
            @Override
            public void onSuccess(HotelCityListBean entity, int requestCode) {
                // As in loadRecommendDetail, a reply that fails checkResponse produces no
                // callback; only a passing one reaches onData.
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }
            }
        });
    }


    /**
     * 删除酒店推荐
     *
     * @param id 推荐 id
     */
    public void deleteHotel(String id) {
        JSONObject json = new JSONObject();
        boolean error = false;
        try {
            json.put("id", id);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            error = true;
        }
        if (error) {
            // A failure while building the body reports code 2, the same id the delete request
            // uses.
            callback.onError3(2);
            return;
        }
        ClientFactory.getInstance().createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(BaseBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + "example/hotel/delete")
                .setContent(json.toString())
                .asBuilder().request(new SimpleResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception error, int requestCode, String desc) {
                handleException(error);
                callback.onError3(requestCode);
            }
            @Override
            public void onSuccess(BaseBean entity, int requestCode) {
                // Delete success reaches onData with the BaseBean; a failing check produces no
                // callback.
                if (!checkResponse(entity)) {
                    callback.onData(entity, requestCode);
                }
            }
        });
    }
}
