/*
 * Fetches the details of one room type and routes the reply to the inherited callback field. The
 * caller supplies the request body already serialized, and the model only sends it and dispatches
 * the result.
 */
package app.hotel;

import android.content.Context;

import com.evtevia.tmc.hotel.bean.HotelHouseDetailsInitBean;

import adapter.ClientFactory;
import network.HeaderProvider;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import hotel.ApiUrls;

public class RoomDetailModel extends BaseModel2 {


    /**
     * 获取房型详情
     */
    public void queryRoomDetail(String body) {
        ClientFactory.getInstance().createStandardClientB().setId(1)
                .setUrl(ApiUrls.getUrl("api/order/queryRoomDetail"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(body)
                .setClazz(HotelHouseDetailsInitBean.class).asBuilder()
                .request(new SimpleResponseCallback<HotelHouseDetailsInitBean>() {
            @Override
            public void onError(Exception e, int requestType, String msg) {
                // handleError runs before the callback is told of the failure.
                handleError(e, msg);
                callback.onError3(requestType);
            }

            @Override
            public void onSuccess(HotelHouseDetailsInitBean bean, int requestType) {
                // Uses the one-argument isError, unlike the two-argument form in the other models.
                // An error bean goes to onError3.
                if (isError(bean)) {
                    callback.onError3(requestType);
                } else {
                    callback.onData(bean, requestType);
                }
            }
        });

    }

    /**
     * No callback is kept here; the one passed in goes to the base class, whose callback field the
     * request uses.
     */
    public RoomDetailModel(Context context, DataCallback myView) {
        super(context, myView);
    }
}
