package app.order;

import android.content.Context;

import app.approval.HotelModel;
import app.callback.ResultListener;
import callback.DataCallback;
import client.StatusListener;

/**
 * Hotel self-recommendations of the user: list, detail, save and delete (example/hotel/* through
 * HotelModel). Outcomes go to a ResultListener under the model's request codes; whether a list
 * came back with rows goes to the StatusListener set.
 */
public class HotelRecommendPresenter {

    private final HotelModel model;

    public HotelRecommendPresenter(Context context, final ResultListener listener) {
        model = new HotelModel(context, new DataCallback() {
            @Override
            public void onError3(int id) {
                listener.onFailure2(id);
            }

            @Override
            public void onData(Object data, int id) {
                listener.onSuccess2(data, id);
            }
        });
    }

    public void setListener(final StatusListener statusListener) {
        model.setListener(statusListener == null ? null : statusListener::onStatusChanged);
    }

    public void loadHotelList() {
        model.loadRecommendList();
    }

    public void loadDetail(String id) {
        model.loadRecommendDetail(id);
    }

    public void submit(String cityName, String street, String customerPhone, String reason,
                       String roomType, String price, String name, String pictures, String id) {
        model.saveHotelRecommend(cityName, street, customerPhone, reason, roomType, price, name, pictures, id);
    }

    public void deleteHotel(String id) {
        model.deleteHotel(id);
    }
}
