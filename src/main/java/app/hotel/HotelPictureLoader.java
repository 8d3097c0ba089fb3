/*
 * Fetches further photos of one hotel. getMorePictures posts the stored city code and the given
 * hotel code as JSON to the more-pictures endpoint under id 2. It hands the parsed
 * HotelDetailsImglistBean, or a failure code, to the inherited callback.
 */
package app.hotel;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.tmc.hotel.bean.HotelDetailsImglistBean;

import java.util.HashMap;
import java.util.Map;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import network.HeaderProvider;
import hotel.ApiUrls;

public class HotelPictureLoader extends BaseModel2 {

    /**
     * 加载更多图片
     */
    public void getMorePictures(String hotelCode) {
        // cityCode comes from the shared HotelSearchStore rather than from a parameter, so it must
        // be set there before this call.
        Map<String, String> param = new HashMap<>();
        param.put("cityCode", HotelSearchStore.getCityCode());
        param.put("hotelCode", hotelCode);
        String requestBody = (new Gson()).toJson(param);
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders()).setClazz(HotelDetailsImglistBean.class).setId(2)
                .setUrl(ApiUrls.buildUrl("api/hotelData/getMorePicturesOfHotels")).setContent(requestBody)
                .asBuilder().request(new SimpleResponseCallback<HotelDetailsImglistBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        handleError(e, msg);
                        callback.onError3(errorCode);

                    }

                    @Override
                    public void onSuccess(HotelDetailsImglistBean entity, int httpCode) {
                        // A reply rejected by hasError is reported with the HTTP status, while a
                        // transport failure above uses its own error code instead.
                        if (hasError(entity)) {
                            callback.onError3(httpCode);
                        } else {
                            callback.onData(entity, httpCode);
                        }
                    }
                });
    }

    public HotelPictureLoader(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }
}
